package unnamed;

import java.util.List;

/** Stand-in for the Google Mobile Ads SDK (not available here): no ad ever loads. */
public abstract class NativeContentAd {
    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }

    public abstract CharSequence getHeadline();

    public abstract CharSequence getBody();

    public abstract CharSequence getCallToAction();

    public abstract CharSequence getAdvertiser();

    public abstract List<NativeAdImage.NativeAdImageInfo> getImages();

    public abstract NativeAdImage.NativeAdImageInfo getLogo();
}
