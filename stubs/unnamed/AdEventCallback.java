package unnamed;

/** Stand-in for the Google Mobile Ads SDK (not available here): no ad ever loads. */
public abstract class AdEventCallback {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
