package unnamed;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK (not available here): no ad ever loads. */
public class AdSdkInitializer {
    public static void initialize(Context context, String appId) {
    }
}
