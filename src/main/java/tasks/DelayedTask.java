/*
 * Runnable to be posted with a delay from the splash; when run, it starts Home from that activity.
 */
package tasks;

import android.content.Intent;

import com.sybevik.photo_frame_image_editor.activity.HomeActivity;
import com.sybevik.photo_frame_image_editor.activity.SplashActivity;

/** The splash's hand-over: opens Home and closes the splash. */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final SplashActivity activity;

    public DelayedTask(int kind, SplashActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, HomeActivity.class));
        // Finishing after starting keeps the splash off the back stack, so Back from Home does not
        // return to it.
        activity.finish();
    }
}
