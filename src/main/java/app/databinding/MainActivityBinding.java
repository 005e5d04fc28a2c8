/*
 * Concrete binding for the main screen layout: the constructor finds the views through
 * mapBindings, hands them to MainBindingBase, tags the root with this binding and schedules a
 * first rebind. The layout has no variables or observed fields. Because of that, the dirty-flag
 * cycle of invalidateAll, hasPendingBindings and executeBindings only sets and clears a flag and
 * writes to no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import dalbezo.videoconverter.videotomp3converter.R;

public class MainActivityBinding extends MainBindingBase {
  // View ids mapped to their index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.rltoolbar, 1);
    sViewsWithIds.put(R.id.txttitle, 2);
    sViewsWithIds.put(R.id.imgsetting, 3);
    sViewsWithIds.put(R.id.imgpremium, 4);
    sViewsWithIds.put(R.id.imgdelete, 5);
    sViewsWithIds.put(R.id.nav_host_fragment, 6);
    sViewsWithIds.put(R.id.bottom_navigation, 7);
  }

  /**
   * Starts with all bits set; invalidateAll narrows it to 1 and executeBindings clears it, each
   * under the instance lock.
   */
  public long dirtyFlags = -1;

  public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private MainActivityBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's order, not index order: bottom_navigation at index 7
    // comes first, and imgdelete at index 5 is cast to a check box.
    super(bindingComponent, root, 0
        , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[7]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.fragment.app.FragmentContainerView) bindings[6]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0.setTag(null);
    root.setTag(R.id.dataBinding, this);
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
