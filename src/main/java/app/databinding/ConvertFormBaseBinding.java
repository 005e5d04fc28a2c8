/*
 * Abstract data-binding base for a conversion form. Its constructor passes the object, root view
 * and int to ViewDataBinding and stores view arguments in public final fields that screen code
 * reads directly. Each field is matched to its parameter by position among parameters of the same
 * type, so the argument order in a subclass's super call decides which view each field refers to.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ConvertFormBaseBinding
  extends ViewDataBinding
{
  public final MaterialButton btnOk;
  public final TextInputEditText inputEdit;
  public final RelativeLayout layoutFooter;
  public final LinearLayout layoutVolume;
  public final AppCompatSeekBar seekBar;
  public final AppCompatSpinner spinnerFirst;
  public final AppCompatSpinner spinnerSecond;
  public final AppCompatSpinner spinnerThird;
  public final TextView txtOne;
  public final TextView txtThree;
  public final TextView txtTwo;
  
  /**
   * Same-typed parameters are told apart only by position. The three spinners go in order to
   * spinnerFirst, spinnerSecond and spinnerThird, and the first three TextViews to txtOne, txtTwo
   * and txtThree. The fourth LinearLayout becomes layoutVolume. Swapping two arguments of one type
   * still compiles but binds the wrong views.
   */
  public ConvertFormBaseBinding(Object paramObject, View paramView, int paramInt, TextInputEditText paramTextInputEditText, Guideline paramGuideline1, Guideline paramGuideline2, TextInputLayout paramTextInputLayout, LinearLayout paramLinearLayout1, LinearLayout paramLinearLayout2, LinearLayout paramLinearLayout3, LinearLayout paramLinearLayout4, AppCompatSeekBar paramAppCompatSeekBar, AppCompatSpinner paramAppCompatSpinner1, AppCompatSpinner paramAppCompatSpinner2, AppCompatSpinner paramAppCompatSpinner3, TextView paramTextView1, MaterialButton paramMaterialButton, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, RelativeLayout paramRelativeLayout)
  {
    super(paramObject, paramView, paramInt);
    inputEdit = paramTextInputEditText;
    layoutVolume = paramLinearLayout4;
    seekBar = paramAppCompatSeekBar;
    spinnerFirst = paramAppCompatSpinner1;
    spinnerSecond = paramAppCompatSpinner2;
    spinnerThird = paramAppCompatSpinner3;
    txtOne = paramTextView1;
    btnOk = paramMaterialButton;
    txtTwo = paramTextView2;
    txtThree = paramTextView3;
    layoutFooter = paramRelativeLayout;
  }
}
