// Stand-in for androidx.databinding.ViewDataBinding (data-binding runtime, not served here): the base of the
// generated bindings. It finds a layout's views by the root's "layout/<name>_0" tag and by id, binds included
// layouts, keeps the binding on the root's tag R.id.dataBinding and runs pending bindings on the main thread.
// Some bindings call the runtime under shortened names (h, n, x0, c_2, b0, N, g, K0, p): each is the same member
// under its second name.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import dalbezo.videoconverter.videotomp3converter.R;

public abstract class ViewDataBinding {
  /** The root view, as the bindings' callers read it. */
  public final View h;
  /** The binding that includes this one, or null. */
  public ViewDataBinding n;
  private boolean mPendingRebind;
  private final Runnable mRebindRunnable = () -> {
    synchronized (this) {
      mPendingRebind = false;
    }
    executePendingBindings();
  };

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    h = root;
  }

  public View getRoot() {
    return h;
  }

  // Each concrete binding overrides one name of each pair; the other name calls it.
  public void invalidateAll() {
    b0();
  }

  public void b0() {
    invalidateAll();
  }

  public boolean hasPendingBindings() {
    return N();
  }

  public boolean N() {
    return hasPendingBindings();
  }

  protected void executeBindings() {
    g();
  }

  public void g() {
    executeBindings();
  }

  protected void K0() {
    requestRebind();
  }

  /** Runs this binding's own pending work (an included binding, called by the one that includes it). */
  public void p() {
    executeBindingsOn(this);
  }

  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  protected void setContainedBinding(ViewDataBinding included) {
    if (included != null) {
      included.n = this;
    }
  }

  protected void requestRebind() {
    if (n != null) {
      n.requestRebind();
      return;
    }
    synchronized (this) {
      if (mPendingRebind) {
        return;
      }
      mPendingRebind = true;
    }
    new Handler(Looper.getMainLooper()).post(mRebindRunnable);
  }

  public void executePendingBindings() {
    if (n != null) {
      n.executePendingBindings();
    } else if (hasPendingBindings()) {
      executeBindings();
    }
  }

  protected static void executeBindingsOn(ViewDataBinding other) {
    if (other.hasPendingBindings()) {
      other.executeBindings();
    }
  }

  static ViewDataBinding getBinding(View view) {
    Object binding = view == null ? null : view.getTag(R.id.dataBinding);
    return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
  }

  protected static Object[] mapBindings(Object bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings((DataBindingComponent) bindingComponent, root, bindings, includes, viewsWithIds, true);
    return bindings;
  }

  protected static Object[] x0(Object bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    return mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  private static void mapBindings(DataBindingComponent component, View view, Object[] bindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
    if (getBinding(view) != null) {
      return;
    }
    Object tag = view.getTag();
    int includesIndex = -1;
    boolean bound = false;
    if (isRoot && tag instanceof String && ((String) tag).startsWith("layout")) {
      String layoutTag = (String) tag;
      int index = Integer.parseInt(layoutTag.substring(layoutTag.lastIndexOf('_') + 1));
      if (bindings[index] == null) {
        bindings[index] = view;
      }
      includesIndex = includes == null ? -1 : index;
      bound = true;
    }
    if (!bound && viewsWithIds != null) {
      int index = viewsWithIds.get(view.getId(), -1);
      if (index >= 0 && bindings[index] == null) {
        bindings[index] = view;
      }
    }
    if (!(view instanceof ViewGroup)) {
      return;
    }
    ViewGroup group = (ViewGroup) view;
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      int include = includesIndex < 0 ? -1 : includes.find(includesIndex, child.getTag());
      if (include >= 0) {
        int index = includes.indexes[includesIndex][include];
        if (bindings[index] == null) {
          bindings[index] = DataBindingUtil.bind(component, child, includes.layoutIds[includesIndex][include]);
        }
      } else {
        mapBindings(component, child, bindings, includes, viewsWithIds, false);
      }
    }
  }

  /** The layouts included directly under the bound views, per the index of the view that holds them. */
  public static class IncludedLayouts {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    public IncludedLayouts(int bindingCount) {
      layouts = new String[bindingCount][];
      indexes = new int[bindingCount][];
      layoutIds = new int[bindingCount][];
    }

    public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
      this.layouts[index] = layouts;
      this.indexes[index] = indexes;
      this.layoutIds[index] = layoutIds;
    }

    /** The position of the include whose root carries the tag "layout/<name>_0", or -1. */
    int find(int index, Object tag) {
      if (layouts[index] == null || !(tag instanceof String)) {
        return -1;
      }
      for (int i = 0; i < layouts[index].length; i++) {
        if (tag.equals("layout/" + layouts[index][i] + "_0")) {
          return i;
        }
      }
      return -1;
    }
  }

  public static class c_2 extends IncludedLayouts {
    public c_2(int bindingCount) {
      super(bindingCount);
    }

    public void a(int index, String[] layouts, int[] indexes, int[] layoutIds) {
      setIncludes(index, layouts, indexes, layoutIds);
    }
  }
}
