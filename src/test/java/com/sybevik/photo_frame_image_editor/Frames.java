package com.sybevik.photo_frame_image_editor;

import frames.FramesServer;

import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** Test help: the frames stand-in server on this machine, and waiting on the app's threads. */
final class Frames {
    private static FramesServer server;

    private Frames() {
    }

    /** Starts the stand-in once and points the app's `frames.server` setting at it. */
    static synchronized String serve() throws Exception {
        // Started once and shared by every test in this JVM. synchronized keeps parallel callers
        // from starting two.
        if (server == null) {
            server = new FramesServer(Paths.get("stubs/frames-server"), 0);
            server.start();
        }
        // Set on every call so a test that changed the property gets it back.
        System.setProperty("frames.server", server.address());
        return server.address();
    }

    /** Runs the main looper until condition holds, for 15 s at most. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 300 rounds, each sleeping 20 ms and advancing the looper 30 ms.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(30, TimeUnit.MILLISECONDS);
        }
        // Checked once more, so a condition that became true in the last round still passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
