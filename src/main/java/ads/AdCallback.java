package ads;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.sybevik.photo_frame_image_editor.MyApplication;

import app.ui.listeners.SaveImageCallback;

/**
 * Full-screen ad events; kind 0 is the app-open ad of the splash, any other the interstitial shown
 * before a save, which runs the save once the ad is closed.
 */
public final class AdCallback extends FullScreenContentCallback {
    public final int kind;
    public final Object target;
    public final Activity activity;
    public final Object callback;

    public AdCallback(int kind, Object target, Activity activity, Object callback) {
        this.kind = kind;
        this.target = target;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0:
                // For kind 0, target must be the AppOpenAdManager. The ad and the showing flag are
                // cleared before the next load, so the new ad can be shown.
                MyApplication.AppOpenAdManager manager = (MyApplication.AppOpenAdManager) target;
                manager.appOpenAd = null;
                manager.isShowingAd = false;
                manager.loadAd(activity);
                break;
            default:
                ((SaveImageCallback) callback).saveImage();
                AdManager.loadedAd = null;
                AdManager.loadAd(activity);
                break;
        }
    }
}
