/*
 * Binds the main screen layout to CollapsingHeaderBinding's first constructor. The layout has a
 * CoordinatorLayout root, a collapsing toolbar, a container and three tab rows of icon plus label.
 * mapBindings fills 15 slots from the id table, and the private constructor casts them into that
 * constructor's parameter order. The root cast is then used again to clear its tag. mDirtyFlags
 * tracks one pending bind under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import dalbezo.videoconverter.videotomp3converter.R;

public class MainActivityBinding2 extends CollapsingHeaderBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Ids fill slots 1 to 14. Each tab takes three slots in row, icon, label order: lltab1 6,
    // imghome 7, txttabhome 8; tab 2 is 9 to 11; tab 3 is 12 to 14.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.collapsetoolbar, 1);
    sViewsWithIds.put(R.id.rlhomemain, 2);
    sViewsWithIds.put(R.id.imghomemain, 3);
    sViewsWithIds.put(R.id.container, 4);
    sViewsWithIds.put(R.id.rladdview, 5);
    sViewsWithIds.put(R.id.lltab1, 6);
    sViewsWithIds.put(R.id.imghome, 7);
    sViewsWithIds.put(R.id.txttabhome, 8);
    sViewsWithIds.put(R.id.lltab2, 9);
    sViewsWithIds.put(R.id.imgyourfile, 10);
    sViewsWithIds.put(R.id.txttabfile, 11);
    sViewsWithIds.put(R.id.lltab3, 12);
    sViewsWithIds.put(R.id.imgsetting, 13);
    sViewsWithIds.put(R.id.txttabsetting, 14);
  }

  public MainActivityBinding2(DataBindingComponent bindingComponent, View root) {
    // The size is 15: the root plus 14 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }
  private MainActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 must be cast to CoordinatorLayout and sent to the rootView parameter, because the
    // cast of this.rootView below relies on it. The other slots follow the superclass's parameter
    // order.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[2]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[14]
        );
    ((androidx.coordinatorlayout.widget.CoordinatorLayout) this.rootView).setTag(null);
    // Runs after the root's plain tag is cleared, so the binding is found through
    // R.id.dataBinding.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 0 so hasPendingBindings turns true until the scheduled executeBindings runs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A nonzero value means invalidateAll has run since the last bind.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clears the flags only; no view content is set.
        mDirtyFlags = 0;
    }
  }

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
