/*
 * Creates one app-open ad manager when the process starts and keeps it on the Application, so
 * every activity uses the same ad and flags. The manager is its own load callback, so load results
 * update its fields directly.
 */
package com.sybevik.photo_frame_image_editor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import ads.AdCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.appopen.AppOpenAdLoadCallback;

/** The app: holds the app-open ad that the splash shows when one is loaded. */
public class MyApplication extends Application {
    public AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenAdManager = new AppOpenAdManager();
    }

    /** Loads one app-open ad at a time and shows it when asked, if it is there. */
    public static final class AppOpenAdManager extends AppOpenAdLoadCallback {
        public static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
        public AppOpenAd appOpenAd;
        public boolean isLoadingAd;
        public boolean isShowingAd;

        public void loadAd(Context context) {
            // A load already in flight or an ad already held blocks a new request, so at most one
            // ad is kept.
            if (isLoadingAd || appOpenAd != null) {
                return;
            }
            isLoadingAd = true;
            AppOpenAd.load(context, AD_UNIT_ID, new AdRequest.Builder().build(), this);
        }

        @Override
        public void onAdLoaded(AppOpenAd ad) {
            appOpenAd = ad;
            isLoadingAd = false;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            // Only the loading flag is cleared, so the next loadAd or showAdIfAvailable call asks
            // again.
            isLoadingAd = false;
        }

        public void showAdIfAvailable(Activity activity) {
            if (isShowingAd) {
                return;
            }
            if (appOpenAd == null) {
                // With no ad yet, this call starts a load and shows nothing; a later call can show
                // the ad once it has loaded.
                loadAd(activity);
                return;
            }
            // Set before showing, so overlapping calls return early; nothing in this class sets it
            // back to false.
            isShowingAd = true;
            appOpenAd.setFullScreenContentCallback(new AdCallback(0, this, activity, null));
            appOpenAd.show(activity);
        }
    }
}
