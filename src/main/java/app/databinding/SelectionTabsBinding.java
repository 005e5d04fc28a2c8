/*
 * Binds a layout holding a TabLayout, a selection bar and a ViewPager2 to TabLayoutBinding's
 * constructor. The selection bar has a count text, a size text, a delete icon and a check box.
 * mapBindings fills eight slots, and the private constructor casts them in the superclass's
 * parameter order and clears the ConstraintLayout root's tag. One dirty bit in mDirtyFlags,
 * guarded by the object's lock, records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import dalbezo.videoconverter.videotomp3converter.R;

public class SelectionTabsBinding extends TabLayoutBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers follow this table, not the constructor: the check box is slot 6 and the delete
    // icon slot 5, though the superclass takes them first.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tabs, 1);
    sViewsWithIds.put(R.id.rlselectdelete, 2);
    sViewsWithIds.put(R.id.txtselectedcount, 3);
    sViewsWithIds.put(R.id.txtselectedsize, 4);
    sViewsWithIds.put(R.id.imgdelete, 5);
    sViewsWithIds.put(R.id.checkdelete, 6);
    sViewsWithIds.put(R.id.viewpager, 7);
  }

  public SelectionTabsBinding(DataBindingComponent bindingComponent, View root) {
    // The size is 8: the root plus seven mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private SelectionTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass order is check box, delete icon, selection bar, tabs, count text, size text,
    // pager. That is slots 6, 5, 2, 1, 3, 4, 7.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (android.widget.RelativeLayout) bindings[2]
        , (com.google.android.material.tabs.TabLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.viewpager2.widget.ViewPager2) bindings[7]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Leaves one flag set so the first frame runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 0; requestRebind then schedules the bind.
        mDirtyFlags = 0x1L;
    }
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
        // Resets the flags without writing any view value.
        mDirtyFlags = 0;
    }
  }

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
