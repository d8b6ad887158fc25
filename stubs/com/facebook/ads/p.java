package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import java.util.List;

/** Stand-in for the Facebook Audience Network SDK (not available here): it never fills an ad. */
public class p implements a {
    private s listener;

    public p(Context context, String placementId) {
    }

    public void a(s listener) {
        this.listener = listener;
    }

    /** Loads an ad: there is never one, so the listener hears of the failure. */
    public void h() {
        if (listener != null) {
            listener.a(this, new c());
        }
    }

    public boolean i() {
        return false;
    }

    public void r() {
    }

    public String k() {
        return null;
    }

    public String l() {
        return null;
    }

    public String m() {
        return null;
    }

    public String n() {
        return null;
    }

    public void a(View view, MediaView media, ImageView icon, List<View> clickable) {
    }
}
