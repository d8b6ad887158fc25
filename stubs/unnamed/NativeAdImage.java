package unnamed;

import android.graphics.drawable.Drawable;

/** Stand-in for the Google Mobile Ads SDK (not available here): no ad ever loads. */
public class NativeAdImage {
    public abstract static class NativeAdImageInfo {
        public abstract Drawable getDrawable();
    }
}
