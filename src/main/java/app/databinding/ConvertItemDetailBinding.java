/*
 * Binds the convert detail item layout to ConvertItemBinding. The static sViewsWithIds table tells
 * mapBindings which array slot each view id goes to. The private constructor casts those slots in
 * the order the superclass expects. The three binding methods then track a single dirty bit in
 * mDirtyFlags under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import dalbezo.videoconverter.videotomp3converter.R;

public class ConvertItemDetailBinding extends ConvertItemBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Ids fill slots 1 to 8; slot 0 is reserved for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardimg, 1);
    sViewsWithIds.put(R.id.imgfirstimage, 2);
    sViewsWithIds.put(R.id.rldetailview, 3);
    sViewsWithIds.put(R.id.txtname, 4);
    sViewsWithIds.put(R.id.imgedit, 5);
    sViewsWithIds.put(R.id.txtvideosize, 6);
    sViewsWithIds.put(R.id.imgmore, 7);
    sViewsWithIds.put(R.id.viewdevider, 8);
  }

  public ConvertItemDetailBinding(DataBindingComponent bindingComponent, View root) {
    // The size is 9: the root plus eight mapped ids. The table above may not use a slot number
    // past 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private ConvertItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are chosen by id, not by position. For example, editButton takes slot 5 (imgedit) and
    // firstImage takes slot 2 (imgfirstimage), so renumbering the table means changing these
    // indexes too.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.RelativeLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[8]
        );
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Starts with a pending bind, so the first scheduled frame runs executeBindings.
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
      // A nonzero value means invalidateAll has run since the last executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Only resets the flags, which turns hasPendingBindings false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
