/*
 * Drives one launch end to end. It serves the frames data, builds the splash, advances the main
 * looper past its hand-over and rebuilds whichever activity the splash asked for. It then pumps
 * the looper for a while so background loads can post their results, and finally dumps that
 * screen's texts and a PNG of its decor view.
 */
package com.sybevik.photo_frame_image_editor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sybevik.photo_frame_image_editor.activity.SplashActivity;

import frames.FramesServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric, the Android host here: the launcher activity with the frames
 * stand-in server from stubs/ behind it, lets the splash hand over, then prints the visible texts
 * of the screen reached and saves its picture to target/screens/. Run it with the README's start
 * command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        FramesServer server = new FramesServer(Paths.get("stubs/frames-server"), 0);
        server.start();
        // Set before any activity is built, so the app's code already sees the server address when
        // it first reads it.
        System.setProperty("frames.server", server.address());
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Advancing four seconds of looper time runs the splash's delayed hand-over.
            // Robolectric only records the started intent and does not open the activity.
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
            Intent next = shadowOf(splash).getNextStartedActivity();
            Activity screen = splash;
            // If the splash started nothing, the splash itself stays the screen that is reported.
            if (next != null) {
                // The class comes from the intent's component, and the activity is built with the
                // intent itself, so its extras reach the new screen.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
            }
            // 60 rounds of 50 ms real sleep plus 100 ms of looper time give worker threads about 3
            // s to finish, and run their posted results on the main thread.
            for (int i = 0; i < 60; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
            View root = screen.getWindow().getDecorView();
            System.out.println("Screen reached: " + screen.getClass().getSimpleName());
            printTexts(root);
            File out = new File("target/screens/" + screen.getClass().getSimpleName() + ".png");
            out.getParentFile().mkdirs();
            // The decor view's size after setup() gives the picture its dimensions; drawing into
            // the canvas renders the whole window.
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            try (FileOutputStream stream = new FileOutputStream(out)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("Picture saved to " + out);
        } finally {
            // The server is stopped even when building, drawing or saving throws.
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // isShown also checks ancestors, so a hidden subtree is skipped whole and only visible
        // text is printed.
        if (!view.isShown()) {
            return;
        }
        // Empty TextViews are skipped; a text view that is also a group still has its children
        // walked below.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
