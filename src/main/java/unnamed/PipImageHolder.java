package unnamed;

import android.graphics.Bitmap;

/**
 * The Pip editor's cropped photo: the front image and the one masked to the frame behind it.
 */
public class PipImageHolder {
    public static Bitmap foreground;
    public static Bitmap background;
}
