/*
 * Opens the genre spinner's dropdown when the read-only genre field is tapped, by calling
 * performClick through the owning dialog's binding.
 */
package app.convert.dialog;

import android.view.View;

import app.databinding.EditSongInfoBaseBinding;

public final class GenreClickListener implements View.OnClickListener {
    public final EditTagDialog owner;

    @Override
    public void onClick(View view) {
        EditSongInfoBaseBinding b = owner.binding;
        b.genreSpinner.performClick();
    }

    public GenreClickListener(EditTagDialog dialog) {
        super();
        owner = dialog;
    }
}
