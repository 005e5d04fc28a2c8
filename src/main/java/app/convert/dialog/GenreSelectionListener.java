/*
 * Copies the spinner's selected entry into the genre text field whenever a selection happens. It
 * reads the spinner's current selected position rather than the callback's position argument, and
 * stringPlus turns the item into its string form; clearing the selection changes nothing.
 */
package app.convert.dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;

import app.databinding.EditSongInfoBaseBinding;
import kotlin.jvm.internal.Intrinsics;

public final class GenreSelectionListener implements AdapterView.OnItemSelectedListener {
    public final EditTagDialog owner;

    @Override
    @SuppressLint("SetTextI18n")
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        EditSongInfoBaseBinding b = owner.binding;
        b.genreEdit.setText(Intrinsics.stringPlus("", b.genreSpinner.getItemAtPosition(b.genreSpinner.getSelectedItemPosition())));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    public GenreSelectionListener(EditTagDialog dialog) {
        super();
        this.owner = dialog;
    }
}
