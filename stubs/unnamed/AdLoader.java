/*
 * loadAd reports ERROR_CODE_NO_FILL during the call and ignores the native and content listeners,
 * whereas the Google Mobile Ads loader answers asynchronously.
 */
package unnamed;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK (not available here): no ad ever loads. */
public class AdLoader {
    private final AdEventCallback listener;

    private AdLoader(AdEventCallback listener) {
        this.listener = listener;
    }

    public void loadAd(AdConfiguration configuration) {
        if (listener != null) {
            listener.onAdFailedToLoad(AdManager.ERROR_CODE_NO_FILL);
        }
    }

    public static class AdLoaderBuilder {
        private AdEventCallback listener;

        public AdLoaderBuilder(Context context, String adUnitId) {
        }

        public AdLoaderBuilder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            return this;
        }

        public AdLoaderBuilder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            return this;
        }

        public AdLoaderBuilder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoaderBuilder withAdListener(AdEventCallback listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
