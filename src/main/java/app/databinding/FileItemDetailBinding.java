/*
 * Binds the file item layout to FileItemBinding's fields. mapBindings collects the root and six
 * id-mapped views into a 7-slot array. The private constructor casts each slot into the
 * superclass's parameter order. invalidateAll, hasPendingBindings and executeBindings coordinate
 * through mDirtyFlags under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import dalbezo.videoconverter.videotomp3converter.R;

public class FileItemDetailBinding extends FileItemBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // imgchk takes slot 1 although it is the second constructor parameter; the cast below picks it
    // by index.
    sViewsWithIds.put(R.id.imgchk, 1);
    sViewsWithIds.put(R.id.cardimg, 2);
    sViewsWithIds.put(R.id.imgfirstimage, 3);
    sViewsWithIds.put(R.id.imgerror, 4);
    sViewsWithIds.put(R.id.txtduratione, 5);
    sViewsWithIds.put(R.id.txtname, 6);
  }

  public FileItemDetailBinding(DataBindingComponent bindingComponent, View root) {
    // The size is 7: the root in slot 0 plus six mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private FileItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Runs after the root's plain tag has been cleared, so lookups go through R.id.dataBinding.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 0; requestRebind then schedules executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings, and again after each
      // invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clears every flag without touching any view.
        mDirtyFlags = 0;
    }
  }

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
