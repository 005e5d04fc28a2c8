/*
 * Concrete binding for the file name dialog layout. The public constructor gets a view array from
 * x0 using viewIds, and the private constructor casts slots 1 to 5 for the base class, clears the
 * root's plain tag, stores itself as the view's keyed tag and calls b0. dirtyFlags is set to 1 by
 * b0, cleared by g and tested by N.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import component.BindingComponent;
import dalbezo.videoconverter.videotomp3converter.R;

public class FileNameDialogBinding extends FileNameDialogBaseBinding {
    /**
     * Each id's number is its array slot; for example, R.id.edtname maps to 3, and objArr[3] is
     * cast to TextInputEditText.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.txtfilename, 1);
        viewIds.put(R.id.inputname, 2);
        viewIds.put(R.id.edtname, 3);
        viewIds.put(R.id.txtcancel, 4);
        viewIds.put(R.id.txtok, 5);
    }

    public FileNameDialogBinding(BindingComponent dataBindingComponent, View view) {
        // 6 is one more than the highest slot here, covering root slot 0 plus slots 1 to 5.
        this(dataBindingComponent, view, ViewDataBinding.x0(dataBindingComponent, view, 6, null, viewIds));
    }

    private FileNameDialogBinding(BindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (TextInputEditText) objArr[3], (TextInputLayout) objArr[2], (MaterialButton) objArr[4], (TextView) objArr[1], (MaterialButton) objArr[5]);
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Lets code holding only the view fetch this binding with getTag(R.id.dataBinding).
        view.setTag(R.id.dataBinding, this);
        b0();
    }

    /**
     * Treats any non-zero flag as pending, including the starting -1.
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
     * Flags the binding under the lock before calling K0.
     */
    @Override
    public void b0() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        K0();
    }

    /**
     * Clears the flag so N returns false until b0 runs again.
     */
    @Override
    public void g() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
