package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Facebook Audience Network SDK (its build needs Google Play services, which this host lacks): it never fills an ad. */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Loads an interstitial: there is never one, so a listener hears of the failure. */
    public void loadAd() {
        if (listener != null) {
            listener.onError(this, new AdError());
        }
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }
}
