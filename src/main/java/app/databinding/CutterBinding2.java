/*
 * Concrete binding for the trimming layout, which includes two other layouts. Static tables assign
 * the includes to slots 1 and 2 and thirteen view ids to slots 3 to 15. The public constructor
 * passes both tables to x0 with a count of 16. The private constructor casts the slots into
 * CutterBaseBinding, links each include back to this binding and marks everything pending. N, b0
 * and g each act on this binding's own flag word and then forward to the two included bindings, so
 * pending state spans all three.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import dalbezo.videoconverter.videotomp3converter.R;
import dalbezo.videoconverter.videotomp3converter.model.utility.rangebarutils.RangeSeekBarView;
import dalbezo.videoconverter.videotomp3converter.model.utility.rangebarutils.TimeLineView;

public class CutterBinding2
  extends CutterBaseBinding
{
  public static final ViewDataBinding.c_2 sIncludes;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;
  
  static
  {
    ViewDataBinding.c_2 localIncludes = new ViewDataBinding.c_2(16);
    sIncludes = localIncludes;
    // The names, slots and layout resources are parallel arrays: common_cutter_layout goes to slot
    // 1 and adview to slot 2. This matches the TrimBinding and AdViewBinding casts in the private
    // constructor, so the entries must keep the same order.
    localIncludes.a(0, new String[] { "common_cutter_layout", "adview" }, new int[] { 1, 2 }, new int[] { R.layout.common_cutter_layout, R.layout.adview });
    sViewsWithIds.put(R.id.glleft, 3);
    sViewsWithIds.put(R.id.glright, 4);
    // The toolbar id comes from a library's R class, not the app's own.
    sViewsWithIds.put(com.mopub.mobileads.facebookaudiencenetwork.R.id.toolbar, 5);
    sViewsWithIds.put(R.id.toolbartitle, 6);
    sViewsWithIds.put(R.id.imgdone, 7);
    sViewsWithIds.put(R.id.imgconvert, 8);
    sViewsWithIds.put(R.id.glvideo, 9);
    sViewsWithIds.put(R.id.rlvideoview, 10);
    sViewsWithIds.put(R.id.videoview, 11);
    sViewsWithIds.put(R.id.fabplay, 12);
    sViewsWithIds.put(R.id.layout, 13);
    sViewsWithIds.put(R.id.timeLineView, 14);
    sViewsWithIds.put(R.id.rangeSeekBarView, 15);
  }
  
  public CutterBinding2(t0.b_2 paramDataBindingComponent, View paramView)
  {
    // 16 is the highest slot (15) plus one, covering the root, both includes and the thirteen
    // mapped views.
    this(paramDataBindingComponent, paramView, ViewDataBinding.x0(paramDataBindingComponent, paramView, 16, sIncludes, sViewsWithIds));
  }
  
  // bindings holds the views mapped from the layout; index 0 is the root, 1 and 2 the included layouts.
  private CutterBinding2(t0.b_2 paramDataBindingComponent, View paramView, Object[] bindings)
  {
    super(paramDataBindingComponent, paramView, 2, (AppCompatImageView)bindings[12], (Guideline)bindings[3], (Guideline)bindings[4], (Guideline)bindings[9], (AppCompatImageView)bindings[8], (AppCompatImageView)bindings[7], (RelativeLayout)bindings[13], (TrimBinding)bindings[1], (RangeSeekBarView)bindings[15], (AdViewBinding)bindings[2], (ConstraintLayout)bindings[0], (RelativeLayout)bindings[10], (TimeLineView)bindings[14], (Toolbar)bindings[5], (TextView)bindings[6], (VideoView)bindings[11]);
    ViewDataBinding localViewDataBinding = cutterLayout;
    if (localViewDataBinding != null) {
      localViewDataBinding.n = this;
    }
    localViewDataBinding = adView;
    if (localViewDataBinding != null) {
      localViewDataBinding.n = this;
    }
    rootLayout.setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    b0();
  }
  
  @Override
  public void g()
  {
    synchronized (this)
    {
      mDirtyFlags = 0L;
    }
    cutterLayout.p();
    adView.p();
  }
  
  @Override
  public boolean N()
  {
    synchronized (this)
    {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // This check is reached only when this binding's own flags are zero. The included bindings are
    // asked in order, and the first true answer ends the check. For example, own flags 0,
    // cutterLayout false and adView true give true.
    if (cutterLayout.N()) {
      return true;
    }
    if (adView.N()) {
      return true;
    }
    return false;
  }
  
  @Override
  public void b0()
  {
    synchronized (this)
    {
      // Set to 4 here, rather than 1 as in the single-layout bindings; N treats any nonzero value
      // as pending.
      mDirtyFlags = 4L;
    }
    // The included bindings are called after the synchronized block ends, so this binding's lock
    // isn't held while they run.
    cutterLayout.b0();
    adView.b0();
    K0();
  }
}
