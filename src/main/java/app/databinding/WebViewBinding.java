/*
 * Builds a FileNameDialogBaseBinding for a layout with six slots, holding a WebView and a toolbar
 * with two images and a title. mapBindings fills slots 1 to 5 from the ID table and slot 0 with
 * the root. The private constructor casts and forwards those views, then tags the root and
 * invalidates. executeBindings only clears the dirty flag, since nothing is bound by expression.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import binding.BindingComponent;

public class WebViewBinding extends FileNameDialogBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.webview, 1);
        // The toolbar ID comes from a different R class than the rest. Its view fills slot 2 and
        // is cast to Toolbar.
        sViewsWithIds.put(com.mopub.mobileads.facebookaudiencenetwork.R.id.toolbar, 2);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.imgback, 3);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.txttoolbartitle, 4);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.imghome, 5);
    }
    public long mDirtyFlags = -1L;

    public WebViewBinding(BindingComponent bindingComponent, View root) {
        // 6 slots cover the root plus five IDs. The null argument means no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Receives the views that mapBindings found in the layout
    private WebViewBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: the WebView argument is bindings[1], the view with R.id.webview, and the first
        // ImageView is bindings[3] (R.id.imgback).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.webkit.WebView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The keyed tag lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(dalbezo.videoconverter.videotomp3converter.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the pending state until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
