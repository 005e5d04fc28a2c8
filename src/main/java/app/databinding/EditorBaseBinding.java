/*
 * Abstract binding base for the editor screen. Its constructor passes the object, root view and
 * int to ViewDataBinding and stores view arguments in public final fields, including the binding
 * of one included ad layout. The parameter order is the contract that a subclass's positional
 * super call must follow.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EditorBaseBinding
  extends ViewDataBinding
{
  public final AdViewBinding adView;
  public final MaterialButton btnOk;
  /**
   * Filled from the third spinner parameter, although it is declared before bitrateSpinner.
   */
  public final AppCompatSpinner channelSpinner;
  public final AppCompatSpinner bitrateSpinner;
  public final TextInputEditText fileNameEdit;
  public final AppCompatImageView imgLeft;
  public final AppCompatImageView imgRight;
  public final TextInputLayout inputLayout;
  public final RelativeLayout layoutFirst;
  public final RelativeLayout layoutSecond;
  public final AppCompatSpinner formatSpinner;
  public final AppCompatSeekBar seekBar;
  public final AppCompatImageView imgAction;
  public final TextView titleText;
  public final AppCompatTextView txtDuration;
  public final TextView txtStatus;
  public final Toolbar toolbar;
  public final VideoView videoView;
  
  /**
   * Fields are matched by position among same-typed parameters. The first TextView becomes
   * titleText and the seventh becomes txtStatus. The third, fourth and fifth AppCompatImageViews
   * become imgLeft, imgRight and imgAction. The first and second RelativeLayouts become
   * layoutFirst and layoutSecond. The three spinners become formatSpinner, bitrateSpinner and
   * channelSpinner in turn. Swapping two arguments of one type compiles yet binds the wrong view.
   */
  public EditorBaseBinding(Object paramObject, View paramView, int paramInt, TextView paramTextView1, TextInputEditText paramTextInputEditText, Guideline paramGuideline, ImageView paramImageView, AppCompatImageView paramAppCompatImageView1, AppCompatImageView paramAppCompatImageView2, AppCompatImageView paramAppCompatImageView3, AppCompatImageView paramAppCompatImageView4, TextInputLayout paramTextInputLayout, LinearLayout paramLinearLayout1, LinearLayout paramLinearLayout2, LinearLayout paramLinearLayout3, AppCompatImageView paramAppCompatImageView5, AdViewBinding paramAdviewBinding, RelativeLayout paramRelativeLayout1, ConstraintLayout paramConstraintLayout, RelativeLayout paramRelativeLayout2, AppCompatTextView paramAppCompatTextView1, AppCompatSeekBar paramAppCompatSeekBar, AppCompatSpinner paramAppCompatSpinner1, AppCompatSpinner paramAppCompatSpinner2, AppCompatSpinner paramAppCompatSpinner3, Toolbar paramToolbar, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, TextView paramTextView5, MaterialButton paramMaterialButton, TextView paramTextView6, TextView paramTextView7, TextView paramTextView8, TextView paramTextView9, VideoView paramVideoView)
  {
    super(paramObject, paramView, paramInt);
    titleText = paramTextView1;
    fileNameEdit = paramTextInputEditText;
    imgLeft = paramAppCompatImageView3;
    imgRight = paramAppCompatImageView4;
    inputLayout = paramTextInputLayout;
    imgAction = paramAppCompatImageView5;
    adView = paramAdviewBinding;
    layoutFirst = paramRelativeLayout1;
    layoutSecond = paramRelativeLayout2;
    txtDuration = paramAppCompatTextView1;
    seekBar = paramAppCompatSeekBar;
    formatSpinner = paramAppCompatSpinner1;
    bitrateSpinner = paramAppCompatSpinner2;
    channelSpinner = paramAppCompatSpinner3;
    toolbar = paramToolbar;
    btnOk = paramMaterialButton;
    txtStatus = paramTextView7;
    videoView = paramVideoView;
  }
}
