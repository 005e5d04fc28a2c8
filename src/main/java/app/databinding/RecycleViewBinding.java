/*
 * Wraps a layout holding one RecyclerView. mapBindings fills two slots, the root at 0 and the view
 * with the recycleview ID at 1, and the private constructor hands slot 1 to the base class. After
 * tagging the root, the binding invalidates itself. executeBindings only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import binding.BindingComponent;

public class RecycleViewBinding extends RecycleViewBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.recycleview, 1);
    }
    public long mDirtyFlags = -1L;

    public RecycleViewBinding(BindingComponent bindingComponent, View root) {
        // 2 slots cover the root plus one ID. The null argument means no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // Receives the views that mapBindings found in the layout
    private RecycleViewBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding later.
        root.setTag(dalbezo.videoconverter.videotomp3converter.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // hasPendingBindings reports true until executeBindings clears this value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing bound by expression, resetting the flags is the entire pass.
            mDirtyFlags = 0;
        }
    }
}
