/*
 * Wraps a layout with an image view and a count text view: a static id map gives each id a slot in
 * the array that mapBindings fills, and the private constructor casts those slots to the
 * superclass's views. A dirty-flag field, guarded by the instance lock, is set by b0, cleared by g
 * and tested by N.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import dalbezo.videoconverter.videotomp3converter.R;

public class CountItemBinding extends VideoInfoBaseBinding {

    /**
     * Slot 0 holds the root RelativeLayout, so the ids start at 1; two ids plus the root give the
     * array size of 3 passed to mapBindings.
     */
    public static final SparseIntArray idToIndex;


    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.imgfirstimage, 1);
        idToIndex.put(R.id.txtcount, 2);
    }

    public long mDirtyFlags;

    public CountItemBinding(t0.b_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, idToIndex));
    }

    private CountItemBinding(t0.b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        b0();
    }

    @Override
    public boolean N() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void b0() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        K0();
    }

    @Override
    public void g() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
