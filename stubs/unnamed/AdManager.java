package unnamed;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK (not available here): no ad ever loads. */
public class AdManager {
    /** The SDK's "no fill" error code. */
    static final int ERROR_CODE_NO_FILL = 3;
    private AdEventCallback listener;

    public AdManager(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdEventCallback listener) {
        this.listener = listener;
    }

    public void loadAd(AdConfiguration configuration) {
        if (listener != null) {
            listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
        }
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
