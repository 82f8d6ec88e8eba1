// Stand-in for Forge 47: loads and corrects the TOML config file.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    public void load(Path file) {
        // Keys not in the spec stay in the file here, while Forge's correction removes them.
        try (CommentedFileConfig config = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build()) {
            config.load();
            boolean corrected = false;
            for (ConfigValue<?> value : values) {
                corrected |= value.load(config);
            }
            if (corrected) {
                config.save();
            }
        }
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<String> comment = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        /**
         * Comments given before push go to the next value here; Forge attaches them to the
         * section.
         */
        public Builder comment(String... lines) {
            comment.addAll(List.of(lines));
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(), name, defaultValue, null, null);
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(), name, defaultValue, min, max);
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(), name, defaultValue, min, max);
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }

        private <T extends Comparable<T>, V extends ConfigValue<T>> V add(V value, String name, T defaultValue, T min, T max) {
            if (min != null) {
                comment.add("Range: " + min + " ~ " + max);
            }
            value.path = String.join(".", path) + "." + name;
            value.comment = String.join("\n", comment);
            value.defaultValue = defaultValue;
            value.min = min;
            value.max = max;
            comment.clear();
            values.add(value);
            return value;
        }
    }

    public abstract static class ConfigValue<T extends Comparable<T>> {
        String path;
        String comment;
        T defaultValue;
        T min;
        T max;
        private T value;

        public T get() {
            if (value == null) {
                throw new IllegalStateException("Config not loaded: " + path);
            }
            return value;
        }

        @SuppressWarnings("unchecked")
        private boolean load(CommentedConfig config) {
            Object raw = config.get(path);
            if (raw instanceof Number number && defaultValue instanceof Double) {
                raw = number.doubleValue();
            }
            boolean valid = defaultValue.getClass().isInstance(raw)
                    && (min == null || min.compareTo((T) raw) <= 0 && max.compareTo((T) raw) >= 0);
            value = valid ? (T) raw : defaultValue;
            if (!valid) {
                config.set(path, defaultValue);
            }
            config.setComment(path, comment);
            return !valid;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }

    public static class IntValue extends ConfigValue<Integer> {
    }

    public static class DoubleValue extends ConfigValue<Double> {
    }
}
