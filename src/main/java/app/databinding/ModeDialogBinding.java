/*
 * Concrete binding for the mode dialog layout, built on ModeOptionsBinding. The public constructor
 * passes the view, 13 and viewIds to x0, and the private constructor casts the returned slots into
 * the twelve view arguments the base constructor expects. The root ConstraintLayout sits in slot 0
 * and has its plain tag cleared. The binding then stores itself on the view under R.id.dataBinding
 * and calls b0, so a new instance starts with dirtyFlags at 1 until g resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import component.BindingComponent;
import dalbezo.videoconverter.videotomp3converter.R;

public class ModeDialogBinding extends ModeOptionsBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // Slots 1 and 2 hold the two Guidelines.
        viewIds.put(R.id.glleft, 1);
        viewIds.put(R.id.glright, 2);
        viewIds.put(R.id.viewhome, 3);
        viewIds.put(R.id.txttitlemain, 4);
        viewIds.put(R.id.inputname, 5);
        viewIds.put(R.id.edtname, 6);
        viewIds.put(R.id.txtmode, 7);
        viewIds.put(R.id.llradiofast, 8);
        viewIds.put(R.id.radiofast, 9);
        viewIds.put(R.id.llradiostable, 10);
        // For example, R.id.radiostable maps to 11, and objArr[11] becomes the second RadioButton,
        // stored as radioStable.
        viewIds.put(R.id.radiostable, 11);
        viewIds.put(R.id.txtok, 12);
    }

    public ModeDialogBinding(BindingComponent dataBindingComponent, View view) {
        // 13 is one more than the highest slot, 12, which is the txtok button.
        this(dataBindingComponent, view, ViewDataBinding.x0(dataBindingComponent, view, 13, null, viewIds));
    }

    private ModeDialogBinding(BindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (TextInputEditText) objArr[6], (Guideline) objArr[1], (Guideline) objArr[2], (TextInputLayout) objArr[5], (LinearLayout) objArr[8], (LinearLayout) objArr[10], (RadioButton) objArr[9], (RadioButton) objArr[11], (TextView) objArr[7], (MaterialButton) objArr[12], (TextView) objArr[4], (RelativeLayout) objArr[3]);
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Lets code holding only the view fetch this binding with getTag(R.id.dataBinding).
        view.setTag(R.id.dataBinding, this);
        b0();
    }

    /**
     * Any non-zero flag, including the initial -1, reports pending work.
     */
    @Override
    public boolean N() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets the flag to 1 under the lock, then calls K0 outside the lock.
     */
    @Override
    public void b0() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        K0();
    }

    /**
     * Resets the flag, so N is false until the next b0.
     */
    @Override
    public void g() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
