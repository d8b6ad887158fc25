/*
 * setNativeAd does nothing here, whereas in Google Mobile Ads it registers the ad with the views
 * set on it.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import unnamed.NativeContentAd;

/** Stand-in for the Google Mobile Ads SDK (not available here): no ad ever fills this view. */
public class NativeContentAdView extends FrameLayout {
    private View headline, image, body, callToAction, logo, advertiser;

    public NativeContentAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) { headline = view; }
    public View getHeadlineView() { return headline; }
    public void setImageView(View view) { image = view; }
    public View getImageView() { return image; }
    public void setBodyView(View view) { body = view; }
    public View getBodyView() { return body; }
    public void setCallToActionView(View view) { callToAction = view; }
    public View getCallToActionView() { return callToAction; }
    public void setLogoView(View view) { logo = view; }
    public View getLogoView() { return logo; }
    public void setAdvertiserView(View view) { advertiser = view; }
    public View getAdvertiserView() { return advertiser; }
    public void setNativeAd(NativeContentAd ad) { }
}
