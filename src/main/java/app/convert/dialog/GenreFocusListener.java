/*
 * Opens the genre spinner when the genre field gains focus, so reaching it by keyboard acts like a
 * tap; losing focus does nothing.
 */
package app.convert.dialog;

import android.view.View;

import app.databinding.EditSongInfoBaseBinding;

public final class GenreFocusListener implements View.OnFocusChangeListener {
    public final EditTagDialog owner;

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            EditSongInfoBaseBinding b = owner.binding;
            b.genreSpinner.performClick();
        }
    }

    public GenreFocusListener(EditTagDialog dialog) {
        super();
        owner = dialog;
    }
}
