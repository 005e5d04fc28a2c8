/*
 * Concrete binding for a video-details layout. A static table maps nine view ids to slots 1 to 9,
 * and the public constructor passes it with a count of 10 to x0. The private constructor casts the
 * slots for VideoInfoBaseBinding's nine-view constructor. A long flag word under this object's
 * lock tracks pending work: b0 sets it to 1 and calls K0, N returns true while it is nonzero, and
 * g resets it to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import dalbezo.videoconverter.videotomp3converter.R;

public class VideoInfoBinding
  extends VideoInfoBaseBinding
{
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags = -1L;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    localSparseIntArray.put(R.id.txtinfo, 1);
    sViewsWithIds.put(R.id.txtfilename, 2);
    sViewsWithIds.put(R.id.txtfilelocation, 3);
    sViewsWithIds.put(R.id.txtfilesize, 4);
    sViewsWithIds.put(R.id.txtfiledate, 5);
    sViewsWithIds.put(R.id.txtfileformate, 6);
    sViewsWithIds.put(R.id.txtfilelength, 7);
    sViewsWithIds.put(R.id.txtfileresolution, 8);
    sViewsWithIds.put(R.id.txtok, 9);
  }
  
  public VideoInfoBinding(t0.b_2 paramDataBindingComponent, View paramView)
  {
    // 10 is the highest slot (9) plus one.
    this(paramDataBindingComponent, paramView, ViewDataBinding.x0(paramDataBindingComponent, paramView, 10, null, sViewsWithIds));
  }
  
  // bindings holds the views mapped from the layout; index 0 is the root.
  private VideoInfoBinding(t0.b_2 paramDataBindingComponent, View paramView, Object[] bindings)
  {
    // Arguments follow the superclass parameter order, so slot 5 (txtfiledate) comes first and
    // slot 9 (txtok) comes last as the MaterialButton.
    super(paramDataBindingComponent, paramView, 0, (TextView)bindings[5], (TextView)bindings[6], (TextView)bindings[7], (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[8], (TextView)bindings[4], (TextView)bindings[1], (MaterialButton)bindings[9]);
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
