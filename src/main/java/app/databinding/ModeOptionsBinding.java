/*
 * Abstract base that keeps the mode dialog's name field, the two radio rows and their radio
 * buttons, the OK button and the home container as final fields. Subclasses supply every view
 * through the constructor, which forwards the object, view and int to ViewDataBinding and assigns
 * the fields once.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ModeOptionsBinding extends ViewDataBinding {
    public final TextInputEditText edtName;
    public final LinearLayout llRadioFast;
    public final LinearLayout llRadioStable;
    public final RadioButton radioFast;
    public final RadioButton radioStable;
    public final MaterialButton txtOk;
    public final RelativeLayout viewHome;

    /**
     * The constructor's parameter order must match the casts in ModeDialogBinding, which passes
     * the first RadioButton as radioFast and the second as radioStable.
     */
    public ModeOptionsBinding(Object obj, View view, int i, TextInputEditText textInputEditText, Guideline guideline, Guideline guideline2, TextInputLayout textInputLayout, LinearLayout linearLayout, LinearLayout linearLayout2, RadioButton radioButton, RadioButton radioButton2, TextView textView, MaterialButton materialButton, TextView textView2, RelativeLayout relativeLayout) {
        super(obj, view, i);
        this.edtName = textInputEditText;
        this.llRadioFast = linearLayout;
        this.llRadioStable = linearLayout2;
        this.radioFast = radioButton;
        this.radioStable = radioButton2;
        this.txtOk = materialButton;
        this.viewHome = relativeLayout;
    }
}
