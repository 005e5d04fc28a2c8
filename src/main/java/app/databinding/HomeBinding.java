/*
 * Binds the home screen, a CoordinatorLayout root with a collapsing toolbar, decorative images and
 * a ViewPager: eleven ids map to slots 1 to 11 of a twelve-slot array, and the constructor passes
 * them to ViewPagerBindingBase in its parameter order. After construction the binding is attached
 * to the root view and its flags are set by b0; N, b0 and g then read, set and clear those flags
 * under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import dalbezo.videoconverter.videotomp3converter.R;

public class HomeBinding extends ViewPagerBindingBase {

    public static final SparseIntArray idToIndex;


    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.collapsetoolbar, 1);
        idToIndex.put(R.id.rlcornerback, 2);
        idToIndex.put(R.id.rlhomemain, 3);
        idToIndex.put(R.id.txttitle, 4);
        idToIndex.put(R.id.imghomemain, 5);
        idToIndex.put(R.id.relativeLayout, 6);
        idToIndex.put(R.id.imghalfcircle1, 7);
        idToIndex.put(R.id.imghalfcircle2, 8);
        idToIndex.put(R.id.imghalfcircle3, 9);
        idToIndex.put(R.id.imghalfcircle4, 10);
        idToIndex.put(R.id.viewpager, 11);
    }

    public long mDirtyFlags;

    public HomeBinding(t0.b_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, idToIndex));
    }

    private HomeBinding(t0.b_2 bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: the four half-circle images in
        // slots 7 to 10 come before the main image in slot 5.
        super(bindingComponent, root, 0
                , (CollapsingToolbarLayout) bindings[1]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (ImageView) bindings[10]
                , (ImageView) bindings[5]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[3]
                , (CoordinatorLayout) bindings[0]
                , (TextView) bindings[4]
                , (ViewPager) bindings[11]);
        this.mDirtyFlags = -1L;
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        b0();
    }

    @Override
    public boolean N() {
        synchronized (this) {
            // The flag is read inside the lock but the result is returned outside it, so it can be
            // out of date if another thread calls b0 or g straight after.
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
