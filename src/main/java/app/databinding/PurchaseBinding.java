/*
 * Builds a PurchaseBaseBinding from a layout with five slots. mapBindings fills slots 1 to 4 from
 * the ID table and slot 0 with the root. The private constructor casts and forwards those views,
 * then tags the root and marks the binding dirty. executeBindings only clears mDirtyFlags, because
 * nothing is bound by expression.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import binding.BindingComponent;

public class PurchaseBinding extends PurchaseBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.img_icon, 1);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.txt_price, 2);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.txtwatchad, 3);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.txt_go, 4);
    }
    public long mDirtyFlags = -1L;

    public PurchaseBinding(BindingComponent bindingComponent, View root) {
        // 5 slots cover the root plus four IDs. The null argument means there are no included
        // layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Receives the views that mapBindings found in the layout
    private PurchaseBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: goButton receives bindings[4], the view with R.id.txt_go, and watchAdButton
        // receives bindings[3]. After this call, slot 0 is cast to CardView, so the layout's root
        // element must be a CardView or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            );
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        // Storing this binding as a keyed tag lets DataBindingUtil.getBinding(root) return this
        // instance.
        root.setTag(dalbezo.videoconverter.videotomp3converter.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Defers the actual pass to executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction (0x1) until executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all this pass does; hasPendingBindings then returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
