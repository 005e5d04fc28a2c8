/*
 * Abstract holder for a trim-time panel. It keeps start and end time layouts with minus and plus
 * step controls, a progress bar, and texts for the start, end, current time and difference. The
 * step controls are typed TextView. A subclass passes every view already cast, and the fields are
 * final.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TrimBinding extends ViewDataBinding {
  /**
   * Cast from slot 12 (llminusend) in TrimTimeBinding.
   */
  public final TextView minusEndButton;

  public final TextView minusStartButton;

  public final TextView plusEndButton;

  public final TextView plusStartButton;

  public final android.widget.ProgressBar progressBar;

  public final RelativeLayout timeEndLayout;

  public final RelativeLayout timeStartLayout;

  /**
   * The difference text comes from slot 8 (txtdiff).
   */
  public final TextView diffText;

  public final TextView currentTimeText;

  public final TextView endTimeText;

  public final TextView startTimeText;

  /**
   * Arguments are positional, with the end controls before the start controls. TrimTimeBinding's
   * casts must follow this order.
   */
  public TrimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView minusEndButton, TextView minusStartButton, TextView plusEndButton,
      TextView plusStartButton, LinearLayout timeBegin, LinearLayout timeEnd,
      android.widget.ProgressBar progressBar, RelativeLayout timeEndLayout,
      RelativeLayout timeStartLayout,
      TextView diffText, TextView currentTimeText, TextView endTimeText, TextView startTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.minusEndButton = minusEndButton;
    this.minusStartButton = minusStartButton;
    this.plusEndButton = plusEndButton;
    this.plusStartButton = plusStartButton;
    this.progressBar = progressBar;
    this.timeEndLayout = timeEndLayout;
    this.timeStartLayout = timeStartLayout;
    this.diffText = diffText;
    this.currentTimeText = currentTimeText;
    this.endTimeText = endTimeText;
    this.startTimeText = startTimeText;
  }
}
