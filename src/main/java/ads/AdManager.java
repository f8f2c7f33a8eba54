/*
 * Keeps at most one loaded interstitial in the static loadedAd: ShowInterstitialTask reads it, and
 * AdCallback clears it and calls loadAd again after each dismissal. Each load uses a fresh
 * AdManager as its callback; success fills the slot and failure empties it.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** Keeps the interstitial ad shown before a save, once one is loaded. */
public final class AdManager extends InterstitialAdLoadCallback {
    public static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/1111111111";
    /**
     * Null before the first successful load, after a failed load and after a shown ad is
     * dismissed.
     */
    public static InterstitialAd loadedAd;

    public static void loadAd(Activity activity) {
        InterstitialAd.load(activity, AD_UNIT_ID, new AdRequest.Builder().build(), new AdManager());
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        loadedAd = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        loadedAd = null;
    }
}
