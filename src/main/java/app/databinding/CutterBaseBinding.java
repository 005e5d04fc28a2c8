/*
 * Abstract binding base for the trimming screen. The constructor passes the object, root view and
 * int to ViewDataBinding and stores view arguments in public final fields. It also stores the
 * bindings of two included layouts, a TrimBinding and an AdViewBinding. CutterBinding2 fills it
 * positionally from its slot array.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import dalbezo.videoconverter.videotomp3converter.model.utility.rangebarutils.RangeSeekBarView;
import dalbezo.videoconverter.videotomp3converter.model.utility.rangebarutils.TimeLineView;

public abstract class CutterBaseBinding
  extends ViewDataBinding
{
  public final AppCompatImageView fabPlay;
  /**
   * Holds a nested binding object rather than a view, so that object's own flags and methods are
   * reached through this field. CutterBinding2 calls them from its N, b0 and g.
   */
  public final TrimBinding cutterLayout;
  public final AppCompatImageView imgConvert;
  public final AppCompatImageView imgDone;
  public final RelativeLayout layout;
  public final RangeSeekBarView rangeSeekBarView;
  public final AdViewBinding adView;
  public final ConstraintLayout rootLayout;
  public final TimeLineView timeLineView;
  public final Toolbar toolbar;
  public final VideoView videoView;
  
  /**
   * The three AppCompatImageView parameters map by position to fabPlay, imgConvert and imgDone,
   * and the first RelativeLayout maps to layout. A reordered argument of the same type compiles
   * but binds the wrong view.
   */
  public CutterBaseBinding(Object paramObject, View paramView, int paramInt, AppCompatImageView paramAppCompatImageView1, Guideline paramGuideline1, Guideline paramGuideline2, Guideline paramGuideline3, AppCompatImageView paramAppCompatImageView2, AppCompatImageView paramAppCompatImageView3, RelativeLayout paramRelativeLayout1, TrimBinding paramCommonCutterLayoutBinding, RangeSeekBarView paramRangeSeekBarView, AdViewBinding paramAdviewBinding, ConstraintLayout paramConstraintLayout, RelativeLayout paramRelativeLayout2, TimeLineView paramTimeLineView, Toolbar paramToolbar, TextView paramTextView, VideoView paramVideoView)
  {
    super(paramObject, paramView, paramInt);
    fabPlay = paramAppCompatImageView1;
    imgConvert = paramAppCompatImageView2;
    imgDone = paramAppCompatImageView3;
    layout = paramRelativeLayout1;
    cutterLayout = paramCommonCutterLayoutBinding;
    rangeSeekBarView = paramRangeSeekBarView;
    adView = paramAdviewBinding;
    rootLayout = paramConstraintLayout;
    timeLineView = paramTimeLineView;
    toolbar = paramToolbar;
    videoView = paramVideoView;
  }
}
