/*
 * Draws and drives a two-handle range selector. Thumb 0 on the left and thumb 1 on the right each
 * hold a pixel pos and a percent value, and the bar outside the span between them is shaded.
 * onMeasure sets width and range (width minus thumbWidth) and, on the first pass only, places the
 * thumbs at 0 and range with values 0 and maxValue. onTouchEvent picks a thumb on press, moves and
 * clamps it on drag, converts its pos to a value, and reports each phase to the listeners.
 * setThumbValue converts the other way, and onDraw reads pos for both the shading and the handles.
 */
package dalbezo.videoconverter.videotomp3converter.model.utility.rangebarutils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import app.rangeseekbar.listener.RangeThumbListener;

import thumb.Thumb;

import dalbezo.videoconverter.videotomp3converter.R;

public class RangeSeekBarView extends View {
    /**
     * Measured width set in onMeasure; the right thumb's shade ends at width minus thumbWidth.
     */
    public int width;
    /**
     * Holds exactly two thumbs, and each list position equals its Thumb.index. The touch code
     * relies on this when it turns a hit thumb's index back into a list position.
     */
    public List<Thumb> thumbs;
    public float thumbWidth;
    public float thumbHeight;
    public float maxValue;
    public int barHeight;
    /**
     * Pixel travel of a thumb, width minus thumbWidth. It is zero until the first measure, so
     * setThumbValue computes pos from zero before then, and the first onMeasure resets both thumbs
     * anyway.
     */
    public float range;
    public final Paint selectedPaint = new Paint();
    /**
     * Null until assigned from outside; every notification loop skips when it is null.
     */
    public List<RangeThumbListener> listeners;
    public final Paint linePaint = new Paint();
    public final Paint thumbPaint = new Paint();
    public final Paint bitmapPaint = new Paint();
    /**
     * Index of the thumb held by the current gesture, or -1 when the last press missed both
     * thumbs. Release does not reset it.
     */
    public int activeThumb = 0;
    /**
     * True until the first onMeasure has placed the thumbs.
     */
    public boolean needsInit;

    /**
     * Builds thumb 0 with the left arrow bitmap and thumb 1 with the right arrow bitmap.
     */
    public RangeSeekBarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Resources resources = getResources();

        Vector<Thumb> vector = new Vector<>();
        for (int i = 0; i < 2; i++) {
            Thumb thumb = new Thumb();
            thumb.index = i;
            Bitmap bitmap = BitmapFactory.decodeResource(resources, i == 0 ? R.drawable.ic_action_left : R.drawable.ic_action_right);
            thumb.bitmap = bitmap;
            thumb.widthBitmap = bitmap.getWidth();
            thumb.heightBitmap = thumb.bitmap.getHeight();
            vector.add(thumb);
        }
        this.thumbs = vector;
        // Only thumb 0's bitmap sets thumbWidth and thumbHeight, which then stand for both thumbs
        // in the position, value and hit-test math.
        this.thumbWidth = vector.get(0).widthBitmap;
        this.thumbHeight = this.thumbs.get(0).heightBitmap;
        this.maxValue = 100.0f;
        this.barHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.rangeseekbarheight);
        setFocusable(true);
        setFocusableInTouchMode(true);
        this.needsInit = true;
        int shadeColor = ContextCompat.getColor(getContext(), R.color.black_trans1);
        this.selectedPaint.setAntiAlias(true);
        this.selectedPaint.setColor(shadeColor);
        this.selectedPaint.setAlpha(190);
        int lineColor = ContextCompat.getColor(getContext(), R.color.line_color);
        this.linePaint.setAntiAlias(true);
        this.linePaint.setColor(lineColor);
        this.linePaint.setAlpha(200);
        this.thumbPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
    }

    /**
     * Converts a percent value to pixels. The base position range*value/100 is shifted back by up
     * to one thumbWidth for the left thumb and forward for the right thumb. With range 900,
     * thumbWidth 100 and value 50, the base is 450, giving left pos 400 and right pos 500; left at
     * value 0 sits at 0, and right at value 100 sits at range.
     */
    public void setThumbValue(int index, float value) {
        this.thumbs.get(index).value = value;
        if (index < this.thumbs.size() && !this.thumbs.isEmpty()) {
            Thumb thumb = this.thumbs.get(index);
            float position = this.range * thumb.value / 100.0f;
            if (index == 0) {
                thumb.pos = position - ((thumb.value * this.thumbWidth) / 100.0f);
            } else {
                thumb.pos = position + (((100.0f - thumb.value) * this.thumbWidth) / 100.0f);
            }
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Rect rect;
        super.onDraw(canvas);
        if (!this.thumbs.isEmpty()) {
            for (Thumb thumb : this.thumbs) {
                // The left shade runs from x = thumbWidth to pos plus left padding plus
                // thumbWidth. It is skipped when pos plus padding is not above zero, as for a
                // thumb at 0 with no padding.
                if (thumb.index == 0) {
                    float shadeEnd = thumb.pos + ((float) getPaddingLeft());
                    if (shadeEnd > 0.0f) {
                        rect = new Rect((int) this.thumbWidth, 0, (int) (shadeEnd + this.thumbWidth), this.barHeight);
                    } else {
                        continue;
                    }
                } else {
                    // The right shade runs from pos minus right padding to width minus thumbWidth.
                    // It is skipped once that start reaches range, as for a thumb at its right
                    // stop with no padding.
                    float shadeStart = thumb.pos - ((float) getPaddingRight());
                    if (shadeStart < this.range) {
                        rect = new Rect((int) shadeStart, 0, (int) (((float) this.width) - this.thumbWidth), this.barHeight);
                    } else {
                        continue;
                    }
                }
                canvas.drawRect(rect, this.selectedPaint);
            }
        }
        // Handle sizes and insets are read from dimension resources on every draw.
        int handleWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_20);
        int handleHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.rangeseekbarheight);
        int leftHandleInset = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_6);
        int leftIconInset = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_4);
        int rightIconInset = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_2);
        int iconOffset = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_10);
        float cornerRadius = getContext().getResources().getDimension(R.dimen.dp_4);
        if (!this.thumbs.isEmpty()) {
            for (Thumb thumb : this.thumbs) {
                int halfHeight = handleHeight / 2;
                if (thumb.index == 0) {
                    new Rect(((int) thumb.pos) + getPaddingLeft() + leftHandleInset, getPaddingTop(), ((int) thumb.pos) + getPaddingLeft() + leftHandleInset + handleWidth, getPaddingTop() + handleHeight);
                    // The left handle rounds only its top-left and bottom-left corners. Its arrow
                    // icon is drawn inside it at half the handle height minus iconOffset.
                    canvas.drawPath(createThumbPath((((float) ((int) thumb.pos)) + ((float) getPaddingLeft())) + ((float) leftHandleInset), (float) getPaddingTop(), ((float) ((int) thumb.pos)) + ((float) getPaddingLeft()) + ((float) leftHandleInset) + ((float) handleWidth), (float) (getPaddingTop() + handleHeight), cornerRadius, cornerRadius, true, false, false, true), this.thumbPaint);
                    canvas.drawBitmap(thumb.bitmap, ((float) (((int) thumb.pos) + getPaddingLeft() + leftIconInset)) + ((float) 0), (float) ((halfHeight) - iconOffset), this.bitmapPaint);
                } else {
                    new Rect(((int) thumb.pos) - getPaddingRight(), getPaddingTop(), ((int) thumb.pos) - getPaddingRight() + handleWidth, getPaddingTop() + handleHeight);
                    // The right handle rounds its top-right and bottom-right corners instead.
                    canvas.drawPath(createThumbPath((((float) ((int) thumb.pos)) + ((float) getPaddingRight())), (float) getPaddingTop(), ((float) ((int) thumb.pos)) - ((float) getPaddingRight()) + ((float) handleWidth), (float) (getPaddingTop() + handleHeight), cornerRadius, cornerRadius, false, true, true, false), this.thumbPaint);
                    canvas.drawBitmap(thumb.bitmap, ((float) (((int) thumb.pos) + getPaddingRight() - rightIconInset)) + ((float) 0), (float) ((halfHeight) - iconOffset), this.bitmapPaint);
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width is whatever the parent spec resolves from the padding and suggested minimum;
        // height fits thumbHeight plus barHeight plus vertical padding.
        this.width = View.resolveSizeAndState(getPaddingLeft() + getPaddingRight() + getSuggestedMinimumWidth(), widthMeasureSpec, 1);
        setMeasuredDimension(this.width, View.resolveSizeAndState(getPaddingBottom() + getPaddingTop() + ((int) this.thumbHeight) + this.barHeight, heightMeasureSpec, 1));
        // range must be set before the init block, which places thumb 1 at it.
        this.range = ((float) this.width) - this.thumbWidth;
        // Runs once. Thumb 0 gets value 0 at pos 0, and thumb 1 gets maxValue at pos range,
        // replacing any value set earlier. Listeners then get onThumbDragged for activeThumb,
        // which starts at 0.
        if (this.needsInit) {
            for (int i = 0; i < this.thumbs.size(); i++) {
                Thumb thumb = this.thumbs.get(i);
                thumb.value = (float) i;
                thumb.value *= this.maxValue;
                thumb.pos = this.range * (float) i;
            }
            int index = this.activeThumb;
            float value = this.thumbs.get(index).value;
            List<RangeThumbListener> list = this.listeners;
            if (list != null) {
                for (RangeThumbListener rangeThumbListener : list) {
                    rangeThumbListener.onThumbDragged(this, index, value);
                }
            }
            this.needsInit = false;
        }
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        int touched;
        float x = motionEvent.getX();
        int action = motionEvent.getAction();
        // The action codes are MotionEvent's: 0 is ACTION_DOWN, 1 is ACTION_UP and 2 is
        // ACTION_MOVE. Any other action, such as cancel, returns false without changing state.
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    return false;
                }
                Thumb thumb = this.thumbs.get(this.activeThumb);
                Thumb other = this.thumbs.get(this.activeThumb == 0 ? 1 : 0);
                // On a move, newPos is the thumb's pos plus the finger travel since lastTouchX.
                float newPos = thumb.pos + (x - thumb.lastTouchX);
                int index = this.activeThumb;
                if (index == 0) {
                    float thumbBitmapWidth = (float) thumb.widthBitmap;
                    // The left thumb stops one bitmap width before the right thumb's pos, and at
                    // 0. lastTouchX advances only on an unclamped move, so after a clamp the next
                    // delta is still measured from the last free point.
                    if (thumbBitmapWidth + newPos >= other.pos) {
                        thumb.pos = other.pos - thumbBitmapWidth;
                    } else if (newPos <= 0.0f) {
                        thumb.pos = 0.0f;
                    } else {
                        thumb.pos = newPos;
                        thumb.lastTouchX = x;
                    }
                } else {
                    float otherEnd = other.pos + ((float) other.widthBitmap);
                    // The right thumb stops one bitmap width after the left thumb's pos, and at
                    // range. For example, with left at 300 and a width of 100, a newPos of 350
                    // lies within 400 and snaps to 400.
                    if (newPos <= otherEnd) {
                        thumb.pos = other.pos + ((float) thumb.widthBitmap);
                    } else if (newPos >= this.range) {
                        thumb.pos = this.range;
                    } else {
                        thumb.pos = newPos;
                        thumb.lastTouchX = x;
                    }
                }
                this.thumbs.get(index).pos = thumb.pos;
                if (index < this.thumbs.size() && !this.thumbs.isEmpty()) {
                    Thumb moved = this.thumbs.get(index);
                    // Converts pixels to a percent, applying the thumbWidth correction in the
                    // opposite direction to setThumbValue. With range 900 and thumbWidth 100, left
                    // pos 400 gives 44.44 plus 4.94, about 49.38, and right pos 500 gives 55.56
                    // minus 4.94, about 50.62. The stops 0 and range map to 0 and 100.
                    float value = (moved.pos * 100.0f) / this.range;
                    if (index == 0) {
                        value += ((this.thumbWidth * value) / 100.0f) * 100.0f / this.range;
                    } else {
                        value -= ((100.0f - value) * this.thumbWidth) / 100.0f * 100.0f / this.range;
                    }
                    moved.value = value;
                    List<RangeThumbListener> list = this.listeners;
                    if (list != null) {
                        for (RangeThumbListener rangeThumbListener : list) {
                            rangeThumbListener.onThumbPressed(this, index, value);
                        }
                    }
                }
                invalidate();
                invalidate();
                return true;
            } else if (this.activeThumb == -1) {
                return false;
            } else {
                Thumb released = this.thumbs.get(this.activeThumb);
                notifyValueChanged(this, this.activeThumb, released.value);
                return true;
            }
        } else {
            // A press hit-tests each thumb's span from pos to pos plus thumbWidth; where spans
            // overlap, the later thumb, the right one, wins. Returning false on a miss means the
            // view gets no further events from that gesture.
            if (!this.thumbs.isEmpty()) {
                touched = -1;
                for (int i = 0; i < this.thumbs.size(); i++) {
                    float thumbEnd = this.thumbs.get(i).pos + this.thumbWidth;
                    if (x >= this.thumbs.get(i).pos && x <= thumbEnd) {
                        touched = this.thumbs.get(i).index;
                    }
                }
            } else {
                touched = -1;
            }
            this.activeThumb = touched;
            if (touched == -1) {
                return false;
            }
        }
        // Reached only from a press that hit a thumb. It records the starting x for the drag
        // deltas and reports the thumb's value through onThumbReleased.
        Thumb pressed = this.thumbs.get(this.activeThumb);
        pressed.lastTouchX = x;
        int index = this.activeThumb;
        float value = pressed.value;
        List<RangeThumbListener> list2 = this.listeners;
        if (list2 != null) {
            for (RangeThumbListener rangeThumbListener2 : list2) {
                rangeThumbListener2.onThumbReleased(this, index, value);
            }
        }
        return true;
    }

    /**
     * Builds a closed rectangle outline in which each corner is either rounded or square. It
     * starts on the right edge just below the top, then runs leftwards along the top, down the
     * left side, along the bottom and back up the right. Radii are clamped to zero and to half the
     * width and height, so innerWidth and innerHeight never go negative; for example, a width of
     * 20 with rx 15 clamps rx to 10 and innerWidth to 0.
     */
    public static Path createThumbPath(float left, float top, float right, float bottom, float rx, float ry, boolean roundTopLeft, boolean roundTopRight, boolean roundBottomRight, boolean roundBottomLeft) {
        Path path = new Path();
        if (rx < 0.0f) {
            rx = 0.0f;
        }
        if (ry < 0.0f) {
            ry = 0.0f;
        }
        float pathWidth = right - left;
        float pathHeight = bottom - top;
        float halfWidth = pathWidth / 2.0f;
        if (rx > halfWidth) {
            rx = halfWidth;
        }
        float halfHeight = pathHeight / 2.0f;
        if (ry > halfHeight) {
            ry = halfHeight;
        }
        float innerWidth = pathWidth - (rx * 2.0f);
        float innerHeight = pathHeight - (2.0f * ry);
        path.moveTo(right, top + ry);
        float negativeRy = -ry;
        if (roundTopRight) {
            // A rounded corner is one quadratic curve whose control point is the sharp corner; a
            // square corner is two straight lines through that corner.
            path.rQuadTo(0.0f, negativeRy, -rx, negativeRy);
        } else {
            path.rLineTo(0.0f, negativeRy);
            path.rLineTo(-rx, 0.0f);
        }
        path.rLineTo(-innerWidth, 0.0f);
        float negativeRx = -rx;
        if (roundTopLeft) {
            path.rQuadTo(negativeRx, 0.0f, negativeRx, ry);
        } else {
            path.rLineTo(negativeRx, 0.0f);
            path.rLineTo(0.0f, ry);
        }
        path.rLineTo(0.0f, innerHeight);
        if (roundBottomLeft) {
            path.rQuadTo(0.0f, ry, rx, ry);
        } else {
            path.rLineTo(0.0f, ry);
            path.rLineTo(rx, 0.0f);
        }
        path.rLineTo(innerWidth, 0.0f);
        if (roundBottomRight) {
            path.rQuadTo(rx, 0.0f, rx, -ry);
        } else {
            path.rLineTo(rx, 0.0f);
            path.rLineTo(0.0f, -ry);
        }
        path.rLineTo(0.0f, -innerHeight);
        path.close();
        return path;
    }

    /**
     * Passes the value to each listener's onThumbTapped; the release branch of onTouchEvent calls
     * this.
     */
    public final void notifyValueChanged(RangeSeekBarView rangeSeekBarView, int index, float value) {
        List<RangeThumbListener> list = this.listeners;
        if (list != null) {
            Iterator<RangeThumbListener> it = list.iterator();
            while (it.hasNext()) {
                it.next().onThumbTapped(rangeSeekBarView, index, value);
            }
        }
    }

    /**
     * Returns the live list, so a caller's changes to a thumb's pos move what the view draws.
     */
    public List<Thumb> getThumbs() {
        return this.thumbs;
    }

}
