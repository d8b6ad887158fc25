package unnamed;

import java.util.List;

/** Stand-in for the Google Mobile Ads SDK (not available here): no ad ever loads. */
public abstract class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    public abstract VideoController getVideoController();

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract NativeAdImage.NativeAdImageInfo getIcon();

    public abstract List<NativeAdImage.NativeAdImageInfo> getImages();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract Double getStarRating();
}
