package com.startapp.android.publish.ads.nativead;

/** Stand-in for the StartApp SDK (not available here): it never fills an ad. */
public class NativeAdPreferences {
    public NativeAdPreferences setAdsNumber(int count) {
        return this;
    }

    public NativeAdPreferences setAutoBitmapDownload(boolean download) {
        return this;
    }

    public NativeAdPreferences setPrimaryImageSize(int size) {
        return this;
    }
}
