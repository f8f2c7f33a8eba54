/*
 * Receives the outcome of a consent step for the home screen and logs any error it carries. Once
 * the consent helper allows ad requests, it starts one background thread for initialization.
 */
package app.ui.listeners;

import activitycompat.ActivityRunnable;

import android.util.Log;

import com.sybevik.photo_frame_image_editor.activity.HomeActivity;

import consent.FormError;

import java.util.concurrent.atomic.AtomicBoolean;

public final class HomeUpdateHandler {
    public final HomeActivity activity;

    public HomeUpdateHandler(HomeActivity activity) {
        this.activity = activity;
    }

    public final void handleResult(FormError result) {
        HomeActivity activity = this.activity;
        if (result != null) {

            int i = HomeActivity.INITIAL_VALUE;
            activity.getClass();

            // Logged as a warning as "code: message"; the ad check below runs whether or not there
            // was an error.
            Log.w("ContentValues", result.code + ": " + result.message);

        }
        if (activity.consentHelper.canRequestAds()) {
            AtomicBoolean atomicBoolean = activity.initialized;
            // getAndSet flips the flag and returns its old value, so only the first call that sees
            // false starts the thread, even if this handler runs several times.
            if (!atomicBoolean.getAndSet(true)) {
                new Thread(new ActivityRunnable(12, activity)).start();
            }
        }
    }
}
