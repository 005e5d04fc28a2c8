/*
 * Concrete binding for the conversion options layout. A static table maps fourteen view ids to
 * slots 1 to 14, and the public constructor passes that table with a slot count of 15 to
 * ViewDataBinding.x0. The private constructor casts each slot of the result to its view type and
 * hands them to ConvertOptionsBaseBinding. A long flag word, guarded by this object's lock,
 * records pending work: b0 sets it and then calls K0, N reports whether it is nonzero, and g
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import dalbezo.videoconverter.videotomp3converter.R;

public class ConvertOptionsBinding
  extends ConvertOptionsBaseBinding
{
  public static final SparseIntArray sViewsWithIds;
  /**
   * Starts at -1, but the constructor's b0 call sets it to 1 before the constructor returns. N
   * only distinguishes zero from nonzero.
   */
  public long mDirtyFlags = -1L;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    localSparseIntArray.put(R.id.viewhome, 1);
    sViewsWithIds.put(R.id.txttitlemain, 2);
    sViewsWithIds.put(R.id.llfreq, 3);
    sViewsWithIds.put(R.id.txtfrequencty, 4);
    sViewsWithIds.put(R.id.spnfreq, 5);
    sViewsWithIds.put(R.id.llchannel, 6);
    sViewsWithIds.put(R.id.txtchannel, 7);
    sViewsWithIds.put(R.id.spnchannel, 8);
    sViewsWithIds.put(R.id.llvolme, 9);
    sViewsWithIds.put(R.id.txtvolume, 10);
    sViewsWithIds.put(R.id.seekbarvolume, 11);
    sViewsWithIds.put(R.id.txtprogress, 12);
    sViewsWithIds.put(R.id.txtcancel, 13);
    sViewsWithIds.put(R.id.txtok, 14);
  }
  
  public ConvertOptionsBinding(t0.b_2 paramDataBindingComponent, View paramView)
  {
    // 15 is the highest slot in sViewsWithIds (14) plus one, so the count covers slots 0 through
    // 14.
    this(paramDataBindingComponent, paramView, ViewDataBinding.x0(paramDataBindingComponent, paramView, 15, null, sViewsWithIds));
  }
  
  // bindings holds the views mapped from the layout; index 0 is the root.
  private ConvertOptionsBinding(t0.b_2 paramDataBindingComponent, View paramView, Object[] bindings)
  {
    super(paramDataBindingComponent, paramView, 0, (LinearLayout)bindings[6], (LinearLayout)bindings[3], (LinearLayout)bindings[9], (AppCompatSeekBar)bindings[11], (AppCompatSpinner)bindings[8], (AppCompatSpinner)bindings[5], (TextView)bindings[13], (TextView)bindings[7], (TextView)bindings[4], (MaterialButton)bindings[14], (TextView)bindings[12], (TextView)bindings[2], (TextView)bindings[10], (RelativeLayout)bindings[1]);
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
