/*
 * Concrete binding for a video list item: mapBindings gathers 11 views, slot 0 being the root
 * ConstraintLayout and slots 1 to 10 the ids in sViewsWithIds, and the constructor passes them to
 * VideoItemBindingBase. Afterwards it clears the root's lookup tag, stores itself under
 * R.id.dataBinding on the root, and requests the first rebind. Having no variables or observed
 * fields, its bindings only set and clear dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import dalbezo.videoconverter.videotomp3converter.R;

public class VideoItemBinding extends VideoItemBindingBase {
  // View ids mapped to their index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.cardimg, 1);
    sViewsWithIds.put(R.id.imgfirstimage, 2);
    sViewsWithIds.put(R.id.rldetailview, 3);
    sViewsWithIds.put(R.id.txtname, 4);
    sViewsWithIds.put(R.id.txtsizebitrate, 5);
    sViewsWithIds.put(R.id.progressbar, 6);
    sViewsWithIds.put(R.id.rloptiontail, 7);
    sViewsWithIds.put(R.id.imgmore, 8);
    sViewsWithIds.put(R.id.checkdelete, 9);
    sViewsWithIds.put(R.id.viewdevider, 10);
  }

  public long dirtyFlags = -1;

  public VideoItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private VideoItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (android.widget.ProgressBar) bindings[6]
        , (android.widget.RelativeLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[10]
        );
    // The root has no id entry and was found through its tag; the tag is cleared once mapping is
    // done.
    this.mboundView0.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Called last so the first rebind is requested only after every view field is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
