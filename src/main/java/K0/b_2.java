package K0;

import android.app.ProgressDialog;

import ads.AdCallback;
import ads.AdManager;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.sybevik.photo_frame_image_editor.activity.PhotoActivity;

import h1.D_2;

/** Runs after the "ads will be shown" pause: shows the loaded interstitial, saving once it closes. */
public final class b_2 implements Runnable {
    public final ProgressDialog progressDialog;
    public final PhotoActivity activity;
    public final D_2 callback;
    public final int kind;

    public b_2(ProgressDialog progressDialog, PhotoActivity activity, D_2 callback, int kind) {
        this.progressDialog = progressDialog;
        this.activity = activity;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        progressDialog.dismiss();
        InterstitialAd ad = AdManager.loadedAd;
        if (ad == null) {
            callback.C();
            return;
        }
        ad.setFullScreenContentCallback(new AdCallback(1, ad, activity, callback));
        ad.show(activity);
    }
}
