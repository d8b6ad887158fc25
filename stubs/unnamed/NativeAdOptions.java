package unnamed;

/** Stand-in for the Google Mobile Ads SDK (not available here): no ad ever loads. */
public class NativeAdOptions {
    public static class NativeAdOptionsBuilder {
        public NativeAdOptionsBuilder setAdRequest(AdRequest request) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
