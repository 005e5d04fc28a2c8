/*
 * Binds an inflated ad layout, a MoPub banner inside a ConstraintLayout root, to the fields of
 * AdViewBinding. The public constructor has mapBindings fill a view array, and the private
 * constructor casts its slots. invalidateAll, hasPendingBindings and executeBindings share the
 * mDirtyFlags bitmask under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import dalbezo.videoconverter.videotomp3converter.R;

public class AdViewBannerBinding extends AdViewBinding {
  /**
   * Maps the banner_mopubview id to slot 1 of the array mapBindings fills. Slot 0 always holds the
   * root.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.banner_mopubview, 1);
  }

  public AdViewBannerBinding(DataBindingComponent bindingComponent, View root) {
    // The array size is 2: the root plus the one mapped banner.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private AdViewBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The banner comes from slot 1 and the root from slot 0, in the superclass's parameter order.
    super(bindingComponent, root, 0
        , (com.mopub.mobileads.MoPubView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    this.rootLayout.setTag(null);
    // Registers this binding on the root under R.id.dataBinding after the root's plain tag is
    // cleared.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 0, so hasPendingBindings reports true until executeBindings runs. requestRebind
        // then schedules that run.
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
        // Only clears the flags; no view value is written here.
        mDirtyFlags = 0;
    }
  }

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
