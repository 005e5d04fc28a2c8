/*
 * Abstract binding base for the conversion options panel. The constructor passes the object, root
 * view and int up to ViewDataBinding and keeps view arguments in public final fields. It also
 * finds one more button in the root view by id rather than taking it as a parameter.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import dalbezo.videoconverter.videotomp3converter.R;

public abstract class ConvertOptionsBaseBinding
  extends ViewDataBinding
{
  public final TextView cancelText;
  public final AppCompatSpinner channelSpinner;
  public final AppCompatSpinner frequencySpinner;
  public final MaterialButton okButton;
  public final TextView progressText;
  public final AppCompatSeekBar seekBar;
  public final RelativeLayout viewHome;
  /** The Reset button, not a bound view of the layout, so looked up by id. */
  public final MaterialButton btnReset;
  
  public ConvertOptionsBaseBinding(Object paramObject, View paramView, int paramInt, LinearLayout paramLinearLayout1, LinearLayout paramLinearLayout2, LinearLayout paramLinearLayout3, AppCompatSeekBar paramAppCompatSeekBar, AppCompatSpinner paramAppCompatSpinner1, AppCompatSpinner paramAppCompatSpinner2, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, MaterialButton paramMaterialButton, TextView paramTextView4, TextView paramTextView5, TextView paramTextView6, RelativeLayout paramRelativeLayout)
  {
    super(paramObject, paramView, paramInt);
    seekBar = paramAppCompatSeekBar;
    channelSpinner = paramAppCompatSpinner1;
    frequencySpinner = paramAppCompatSpinner2;
    cancelText = paramTextView1;
    okButton = paramMaterialButton;
    progressText = paramTextView4;
    viewHome = paramRelativeLayout;
    // findViewById searches paramView and its descendants and returns null when no view carries
    // that id, so btnReset is null for a layout without R.id.btnreset. ConvertOptionsBinding's id
    // table has no entry for that id, which is why this view never arrives through the
    // constructor's parameters.
    btnReset = paramView.findViewById(R.id.btnreset);
  }
}
