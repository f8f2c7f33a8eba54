package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads SDK's load error. */
public class LoadAdError extends AdError {
    public static final int NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
