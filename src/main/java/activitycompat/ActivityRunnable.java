package activitycompat;

import com.google.android.gms.ads.MobileAds;
import com.sybevik.photo_frame_image_editor.activity.HomeActivity;

/** Runs off the main thread: starts the ads SDK for Home once consent allows ads. */
public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final HomeActivity activity;

    public ActivityRunnable(int kind, HomeActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        // kind is not read; every run initializes the ads SDK with the Home activity.
        MobileAds.initialize(activity);
    }
}
