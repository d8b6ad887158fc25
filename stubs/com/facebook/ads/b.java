package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the Facebook Audience Network SDK (not available here): it never fills an ad. */
public class b extends View {
    public b(Context context, p ad, boolean expandable) {
        super(context);
    }
}
