package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.graphics.Bitmap;

/** Stand-in for the StartApp SDK (not available here): it never fills an ad. */
public abstract class NativeAdDetails {
    public abstract void sendImpression(Context context);

    public abstract void sendClick(Context context);

    public abstract Bitmap getImageBitmap();

    public abstract String getTitle();
}
