package thumb;

import android.graphics.Bitmap;

/** One handle of RangeSeekBarView: its icon, its value in percent and its position in pixels. */
public class Thumb {
  public int index;
  public float value;
  public float pos;
  public Bitmap bitmap;
  public int widthBitmap;
  public int heightBitmap;
  public float lastTouchX;
}
