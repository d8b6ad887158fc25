package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Facebook Audience Network SDK (not available here): it never fills an ad. */
public class j implements a {
    private m listener;

    public j(Context context, String placementId) {
    }

    public void a(m listener) {
        this.listener = listener;
    }

    /** Loads an interstitial: there is never one, so a listener hears of the failure. */
    public void a() {
        if (listener != null) {
            listener.a(this, new c());
        }
    }

    public boolean b() {
        return false;
    }

    public void c() {
    }
}
