/*
 * Keeps a button enabled only while the trimmed text of editText is non-empty and does not end
 * with the adapter's outputExtension. Only afterTextChanged does any work; the other two callbacks
 * are empty.
 */
package app.convert.list;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.button.MaterialButton;

/**
 * Enable button if suffix is not present in edit text
 */
public final class ExtensionInputWatcher implements TextWatcher {

    public final EditText editText;
    public final ConvertListAdapter suffixSource;
    public final MaterialButton button;

    public ExtensionInputWatcher(
            EditText editText, ConvertListAdapter suffixSource, MaterialButton button) {
        this.editText = editText;
        this.suffixSource = suffixSource;
        this.button = button;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is read from editText rather than from s, so the watcher must be attached to
        // that same field.
        String name = editText.getText().toString();

        // After trimming, input of only spaces becomes empty and disables the button.
        name = name.trim();

        // If suffix is already present don't enable button
        if (!TextUtils.isEmpty(name) && !name.endsWith(suffixSource.outputExtension)) {
                        button.setEnabled(true);
        }
        else {
            button.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
