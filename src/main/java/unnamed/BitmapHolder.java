package unnamed;

import android.graphics.Bitmap;

/**
 * The front and background photos the Heart and Blur editors picked, kept for the blur slider.
 */
public class BitmapHolder {
    public static Bitmap frontBitmap;
    public static Bitmap backgroundBitmap;
}
