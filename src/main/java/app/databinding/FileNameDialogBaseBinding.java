/*
 * Abstract base for the file name dialog binding that forwards the object, root view and int to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FileNameDialogBaseBinding extends ViewDataBinding {
    public FileNameDialogBaseBinding(Object obj, View view, int i, View textInputEditText, View textInputLayout, View materialButton, TextView textView, View materialButton2) {
        super(obj, view, i);
    }
}
