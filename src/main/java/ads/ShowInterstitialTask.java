/*
 * Dismisses the progress dialog, then either saves at once when no interstitial is loaded or shows
 * the loaded one with an AdCallback of kind 1. That callback runs the save and starts the next
 * load once the ad is dismissed.
 */
package ads;

import android.app.ProgressDialog;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.sybevik.photo_frame_image_editor.activity.PhotoActivity;

import app.ui.listeners.SaveImageCallback;

/** Runs after the "ads will be shown" pause: shows the loaded interstitial, saving once it closes. */
public final class ShowInterstitialTask implements Runnable {
    public final ProgressDialog progressDialog;
    public final PhotoActivity activity;
    public final SaveImageCallback callback;
    public final int kind;

    public ShowInterstitialTask(ProgressDialog progressDialog, PhotoActivity activity, SaveImageCallback callback, int kind) {
        this.progressDialog = progressDialog;
        this.activity = activity;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        progressDialog.dismiss();
        InterstitialAd ad = AdManager.loadedAd;
        // With no ad loaded the save runs without delay, and no new load is started here.
        if (ad == null) {
            callback.saveImage();
            return;
        }
        ad.setFullScreenContentCallback(new AdCallback(1, ad, activity, callback));
        ad.show(activity);
    }
}
