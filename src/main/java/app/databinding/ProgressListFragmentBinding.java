/*
 * Binds the progress-list layout, which includes an ad layout, to ProgressListBinding. sIncludes
 * and sViewsWithIds tell mapBindings where the included binding and each id-mapped view go in a
 * 14-slot array. The constructor casts the slots and links the ad binding as a child.
 * invalidateAll, hasPendingBindings and executeBindings each handle this binding's mDirtyFlags and
 * then pass the same call to adView, so the child stays in step with the parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dalbezo.videoconverter.videotomp3converter.R;

public class ProgressListFragmentBinding extends ProgressListBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Sized to the same 14 slots that mapBindings fills below.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    // Inside the view in slot 0 (the root), the include tagged "adview" is bound with
    // R.layout.adview, and its binding is stored in slot 1. The three arrays are matched by
    // position.
    sIncludes.setIncludes(0, 
        new String[] {"adview"},
        new int[] {1},
        new int[] {R.layout.adview});
    sViewsWithIds = new SparseIntArray();
    // Ids fill slots 2 to 13. Slot 1 belongs to the include, so no id maps there.
    sViewsWithIds.put(com.mopub.mobileads.facebookaudiencenetwork.R.id.toolbar, 2);
    sViewsWithIds.put(R.id.imgback1, 3);
    sViewsWithIds.put(R.id.txttoolbartitle, 4);
    sViewsWithIds.put(R.id.imghome, 5);
    sViewsWithIds.put(R.id.rlprogress, 6);
    sViewsWithIds.put(R.id.ltprogress, 7);
    sViewsWithIds.put(R.id.progresscircle, 8);
    sViewsWithIds.put(R.id.txtsizebitrate, 9);
    sViewsWithIds.put(R.id.imgback, 10);
    sViewsWithIds.put(R.id.recycleview, 11);
    sViewsWithIds.put(R.id.guideline5, 12);
    sViewsWithIds.put(R.id.guideline6, 13);
  }

  public ProgressListFragmentBinding(DataBindingComponent bindingComponent, View root) {
    // The size is 14: the root, the included binding and twelve mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ProgressListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 1 as the local field count, unlike 0 in the other bindings here. Slot 1 is cast to
    // AdViewBinding because mapBindings stores the included layout's binding there, not a view.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.Guideline) bindings[12]
        , (androidx.constraintlayout.widget.Guideline) bindings[13]
        , (com.google.android.material.button.MaterialButton) bindings[10]
        , (android.widget.ImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (com.airbnb.lottie.LottieAnimationView) bindings[7]
        , (android.widget.ProgressBar) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (AdViewBinding) bindings[1]
        , (android.widget.RelativeLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[4]
        );
    // Must follow super(), which is where adView is stored. It links the child to this binding as
    // its container.
    setContainedBinding(this.adView);
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 0x2 rather than 0x1, but any nonzero value marks the bind as pending.
        mDirtyFlags = 0x2L;
    }
    // Invalidates the child too, so a full refresh reaches the ad layout.
    adView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the ad binding counts as pending for this one.
    if (adView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs the child's bindings after the parent's flags are cleared.
    executeBindingsOn(adView);
  }

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
