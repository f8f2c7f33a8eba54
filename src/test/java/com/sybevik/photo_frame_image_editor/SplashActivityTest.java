/*
 * Robolectric tests of the launch screen. The first launches SplashActivity with Robolectric's
 * default network and checks that it hands over to HomeActivity between 3.9 and 4.1 seconds of
 * simulated time. The second removes the active network and checks that a dialog that can't be
 * cancelled holds the screen until its OK button finishes the activity.
 */
package com.sybevik.photo_frame_image_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;


import androidx.appcompat.app.AlertDialog;

import com.sybevik.photo_frame_image_editor.activity.HomeActivity;
import com.sybevik.photo_frame_image_editor.activity.SplashActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void launcherShowsLogoAndTitleThenHandsOverToHomeAfterFourSeconds() {
        // Robolectric's clock is simulated. Any time that passes while setup() runs the main
        // looper is measured here, so the waits below still count from launch.
        long start = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        long elapsed = SystemClock.uptimeMillis() - start;
        assertEquals("Photo Frame Editor", splash.titleText.getText().toString());
        assertTrue(splash.logoAnimation.hasStarted());
        assertTrue(splash.textAnimation.hasStarted());
        // AdLoadCallback.answerNoFill writes an Ads log line on every load, so any entry means an
        // app-open ad was requested.
        assertTrue("an app-open ad was asked for", ShadowLog.getLogsForTag("Ads").size() > 0);

        // With elapsed 0 this idles to 3900 ms, before the 4000 ms hand-over, so nothing may have
        // started yet. The next 200 ms reaches 4100 ms, which is past it. A start that comes too
        // early or too late fails one of the two checks.
        ShadowLooper.idleMainLooper(3900 - elapsed, TimeUnit.MILLISECONDS);
        // getNextStartedActivity removes the intent it returns, so the next call sees only a start
        // made after this point.
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutNetworkTheDialogBlocksAndItsOkClosesTheApp() {
        Context app = RuntimeEnvironment.getApplication();
        // With a null active network the app sees no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The cast selects the Dialog overload of shadowOf, whose shadow reports whether the
        // dialog can be cancelled.
        assertFalse(shadowOf((android.app.Dialog) dialog).isCancelable());
        
        // Five seconds is past the four-second hand-over, so if nothing has started, the dialog is
        // blocking it.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted before isFinishing is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
    }
}
