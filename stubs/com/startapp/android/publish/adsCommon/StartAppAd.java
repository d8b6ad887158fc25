package com.startapp.android.publish.adsCommon;

import android.content.Context;

/** Stand-in for the StartApp SDK (not available here): it never fills an ad. */
public class StartAppAd extends Ad {
    public static void disableSplash() {
    }

    public static void showAd(Context context) {
    }
}
