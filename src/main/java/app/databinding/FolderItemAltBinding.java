/*
 * Binds a folder list row: four ids map to slots 1 to 4 of a five-slot array, slot 0 being the
 * root ConstraintLayout, and the constructor passes the card, image and two text views to the
 * superclass in that order. The dirty-flag field is set to 0x1 by b0, cleared by g and checked by
 * N, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import dalbezo.videoconverter.videotomp3converter.R;

public class FolderItemAltBinding extends FolderItemLayoutBinding {

    public static final SparseIntArray idToIndex;


    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.cardimg, 1);
        idToIndex.put(R.id.imgfirstimage, 2);
        idToIndex.put(R.id.txtfoldername, 3);
        idToIndex.put(R.id.txtvideocount, 4);
    }

    public long mDirtyFlags;

    public FolderItemAltBinding(t0.b_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, idToIndex));
    }

    private FolderItemAltBinding(t0.b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]);
        // The -1 start value is overwritten by the b0 call at the end of the constructor, so a new
        // binding holds 0x1 and N returns true until g runs.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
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
