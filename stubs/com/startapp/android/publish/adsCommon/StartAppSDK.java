package com.startapp.android.publish.adsCommon;

import android.content.Context;

/** Stand-in for the StartApp SDK (not available here): it never fills an ad. */
public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
