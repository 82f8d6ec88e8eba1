package com.nordevik.lobotomizedexplosions.client;

/** Coordinates the visual and audio effect once an explosion is detected. */
public final class ClientLobotomyHandler {
    private ClientLobotomyHandler() {
    }

    /**
     * Both effects take the same pitch, so the flash length tracks the sound's speed.
     */
    public static void trigger(float pitch) {
        FlashbangOverlay.trigger(pitch);
        LobotomySoundManager.play(pitch);
    }
}
