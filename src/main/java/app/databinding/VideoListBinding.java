/*
 * Concrete binding for the video list layout: mapBindings gathers 7 views, the root
 * ConstraintLayout at slot 0 and six id-mapped views at 1 to 6, which the constructor passes to
 * VideoListBindingBase. With no variables or observed fields, rebinding only moves dirtyFlags
 * between set and cleared states.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import dalbezo.videoconverter.videotomp3converter.R;

public class VideoListBinding extends VideoListBindingBase {
  // View ids mapped to their index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.glleft, 1);
    sViewsWithIds.put(R.id.glright, 2);
    sViewsWithIds.put(R.id.viewhome, 3);
    sViewsWithIds.put(R.id.txtcountselected, 4);
    sViewsWithIds.put(R.id.recycleviewvideolist, 5);
    sViewsWithIds.put(R.id.txtconvert, 6);
  }

  public long dirtyFlags = -1;

  public VideoListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private VideoListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Unlike the other bindings here, the root at bindings[0] is not passed up; the base class has
    // no field for it.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.RelativeLayout) bindings[3]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Storing this under R.id.dataBinding lets the binding be fetched back from the root view.
    root.setTag(R.id.dataBinding, this);
    // Sets dirtyFlags to 1 and requests a rebind, so hasPendingBindings reports true until
    // executeBindings runs.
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
