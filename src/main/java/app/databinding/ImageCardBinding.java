/*
 * Binds a layout of a MaterialCardView holding an ImageView, under a RelativeLayout root, to
 * VideoInfoBaseBinding. The root is cast only to clear its tag and is not passed to the
 * superclass. Dirty tracking uses one bit in mDirtyFlags, guarded by the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import dalbezo.videoconverter.videotomp3converter.R;

public class ImageCardBinding extends VideoInfoBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardmain, 1);
    sViewsWithIds.put(R.id.imageview, 2);
  }

  public ImageCardBinding(DataBindingComponent bindingComponent, View root) {
    // The size is 3: the root, cardmain in slot 1 and imageview in slot 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private ImageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass gets the card from slot 1 first, then the image from slot 2.
    super(bindingComponent, root, 0
        , (com.google.android.material.card.MaterialCardView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        );
    ((android.widget.RelativeLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Leaves bit 0 set so the first frame runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules the bind after the flag is set, so the scheduled run sees it as pending.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A nonzero value means a bind is owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only resets the flags.
        mDirtyFlags = 0;
    }
  }

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
