/*
 * Binds the trim-time layout to TrimBinding. sViewsWithIds lists thirteen view ids with their
 * slots. mapBindings puts each matched view, plus the root in slot 0, into a 14-slot array, and
 * the private constructor casts those slots in TrimBinding's order. The three binding methods
 * share one dirty bit in mDirtyFlags, read and written under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import dalbezo.videoconverter.videotomp3converter.R;

public class TrimTimeBinding extends TrimBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // The start controls take slots 3 to 7, the difference text takes 8, and the end controls take
    // 9 to 13.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progressbar, 1);
    sViewsWithIds.put(R.id.txttimecurrent, 2);
    sViewsWithIds.put(R.id.rltimestart, 3);
    sViewsWithIds.put(R.id.lltimestart, 4);
    sViewsWithIds.put(R.id.txttimestart, 5);
    sViewsWithIds.put(R.id.llminusstart, 6);
    sViewsWithIds.put(R.id.llplusstart, 7);
    sViewsWithIds.put(R.id.txtdiff, 8);
    sViewsWithIds.put(R.id.rltimeend, 9);
    sViewsWithIds.put(R.id.lltimeend, 10);
    sViewsWithIds.put(R.id.txttimeend, 11);
    sViewsWithIds.put(R.id.llminusend, 12);
    sViewsWithIds.put(R.id.llplusend, 13);
  }

  public TrimTimeBinding(DataBindingComponent bindingComponent, View root) {
    // The size is 14: the root plus 13 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }
  private TrimTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The minus and plus controls use the llminus and llplus ids but are cast to TextView, so
    // those ids must sit on TextViews in the layout. For example, the first argument,
    // minusEndButton, is slot 12 (llminusend).
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.ProgressBar) bindings[1]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[5]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Starts with a pending bind so the first frame runs executeBindings.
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
      // True until the scheduled bind clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only resets the flags; no view text is set here.
        mDirtyFlags = 0;
    }
  }

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
