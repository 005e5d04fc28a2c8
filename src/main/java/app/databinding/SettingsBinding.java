/*
 * Concrete binding for the settings layout. Twelve view ids map to slots 1 to 12, and the public
 * constructor passes that table with a count of 13 to x0. The private constructor casts the slots
 * to a CardView, a RelativeLayout, a SwitchCompat and TextViews for SettingsBaseBinding. A long
 * flag word under this object's lock records pending work: b0 sets it to 1 and then calls K0, N
 * returns true while it is nonzero, and g sets it back to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import dalbezo.videoconverter.videotomp3converter.R;

public class SettingsBinding
  extends SettingsBaseBinding
{
  public static final SparseIntArray sViewsWithIds;
  /**
   * The -1 start value is replaced by 1 in the constructor's b0 call.
   */
  public long mDirtyFlags = -1L;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    localSparseIntArray.put(R.id.relswitch, 1);
    sViewsWithIds.put(R.id.switch_premium, 2);
    sViewsWithIds.put(R.id.txtscreenshot, 3);
    sViewsWithIds.put(R.id.txttheme, 4);
    sViewsWithIds.put(R.id.txtlanguage, 5);
    sViewsWithIds.put(R.id.txtfeedback, 6);
    sViewsWithIds.put(R.id.txtrate, 7);
    sViewsWithIds.put(R.id.txtshare, 8);
    sViewsWithIds.put(R.id.txtprivacy, 9);
    sViewsWithIds.put(R.id.txtpremium, 10);
    sViewsWithIds.put(R.id.cardpremium, 11);
    sViewsWithIds.put(R.id.txtpremium1, 12);
  }
  
  public SettingsBinding(t0.b_2 paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.x0(paramDataBindingComponent, paramView, 13, null, sViewsWithIds));
  }
  
  // bindings holds the views mapped from the layout; index 0 is the root.
  private SettingsBinding(t0.b_2 paramDataBindingComponent, View paramView, Object[] bindings)
  {
    // Arguments follow SettingsBaseBinding's parameter order, not slot order: slot 11
    // (cardpremium) comes first and slot 1 (relswitch) second.
    super(paramDataBindingComponent, paramView, 0, (CardView)bindings[11], (RelativeLayout)bindings[1], (SwitchCompat)bindings[2], (TextView)bindings[6], (TextView)bindings[5], (TextView)bindings[10], (TextView)bindings[12], (TextView)bindings[9], (TextView)bindings[7], (TextView)bindings[3], (TextView)bindings[8], (TextView)bindings[4]);
    ((ConstraintLayout)bindings[0]).setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    b0();
  }
  
  @Override
  public boolean N()
  {
    synchronized (this)
    {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void b0()
  {
    synchronized (this)
    {
      mDirtyFlags = 1L;
    }
    K0();
  }
  
  @Override
  public void g()
  {
    synchronized (this)
    {
      mDirtyFlags = 0L;
      return;
    }
  }
}
