package thumb;

import android.graphics.Bitmap;

/**
 * One handle of RangeSeekBarView: its index (0 left, 1 right), icon and icon size, value as a
 * percentage, pos in pixels, and the x of the last free touch while it is dragged.
 */
public class Thumb {
    public int index;
    public Bitmap bitmap;
    public int widthBitmap;
    public int heightBitmap;
    public float value;
    public float pos;
    public float lastTouchX;
}
