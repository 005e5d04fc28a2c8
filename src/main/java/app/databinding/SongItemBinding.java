/*
 * Builds a SongItemBaseBinding from a layout with eleven slots. The static table maps ten view IDs
 * to slots 1 to 10, and mapBindings fills those plus the root in slot 0. The private constructor
 * casts each slot into the base constructor's order, then tags the root with the binding and marks
 * it dirty. executeBindings has no expressions to apply, so it only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import binding.BindingComponent;

public class SongItemBinding extends SongItemBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must stay unique and below 11, the array length passed to mapBindings.
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.viewhome, 1);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.txttitlemain, 2);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.txtfiletitle, 3);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.txtname, 4);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.cardimg, 5);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.imgcover, 6);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.btndelete, 7);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.btnedit, 8);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.btncancel, 9);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.btnok, 10);
    }
    /**
     * Overwritten with 0x1 by the constructor's invalidateAll. Zero means no pending work.
     */
    public long mDirtyFlags = -1L;

    public SongItemBinding(BindingComponent bindingComponent, View root) {
        // 11 slots cover the root plus ten IDs. The null argument means no other binding layouts
        // are included.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    // Receives the views that mapBindings found in the layout
    private SongItemBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order. btnCancel, the first view argument, is
        // bindings[9] (R.id.btncancel), while btnOk, the fourth, is bindings[10]. When adding a
        // view, keep this list aligned with the base constructor.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The keyed tag lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(dalbezo.videoconverter.videotomp3converter.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks work as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock that invalidateAll and executeBindings use for their
            // writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the pending state, so hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
