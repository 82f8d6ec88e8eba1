// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.phys;

public class Vec3 {
    public final double f_82479_;
    public final double f_82480_;
    public final double f_82481_;

    public Vec3(double x, double y, double z) {
        f_82479_ = x;
        f_82480_ = y;
        f_82481_ = z;
    }

    public double m_82531_(double x, double y, double z) {
        double dx = f_82479_ - x;
        double dy = f_82480_ - y;
        double dz = f_82481_ - z;
        return dx * dx + dy * dy + dz * dz;
    }
}
