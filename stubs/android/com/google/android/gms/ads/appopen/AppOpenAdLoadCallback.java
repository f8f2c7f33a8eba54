package com.google.android.gms.ads.appopen;

import com.google.android.gms.ads.AdLoadCallback;

/** Stand-in for the Mobile Ads SDK's AppOpenAd load callback. */
public abstract class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
}
