/*
 * Shows a bottom-sheet form for a converted file's title, artist, album and genre. onCreateView
 * inflates the binding, fills the fields from convertPojo when it is set, makes the genre field a
 * read-only front for a spinner, and wires each button to a small listener class that holds this
 * dialog. Those listeners read the public listener field only at click time, so it may be set
 * after the view exists. convertPojo, hideCover and format are read once while the view is built
 * and must be set before that.
 */
package app.convert.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import androidx.databinding.DataBindingUtil;
import app.databinding.EditSongInfoBaseBinding;
import kotlin.text.StringsKt;
import dalbezo.videoconverter.videotomp3converter.R;
import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo;

public final class EditTagDialog extends BottomSheetDialogFragment {
    public static final int DEFAULT_FLAGS;
    public EditSongInfoBaseBinding binding;
    public ConvertPojo convertPojo;
    public boolean hideCover;
    public String filePath;
    /** The chosen output extension. */
    public String format;
    /** The chosen cover image's path. */
    public String fileName = "";
    public View rootView;
    public String str = "";
    /**
     * A click on okButton calls onCancel and a click on homeView calls onDelete; while this is
     * null, either click does nothing.
     */
    public EditTagListener listener;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_edittag, container, false);
        view = binding.getRoot();
        rootView = view;

        if (this.convertPojo != null) {
            // The cover section appears only when covers are not hidden and format ends with
            // ".mp3", compared case-sensitively (the false argument); "song.mp3" qualifies,
            // "song.MP3" and "song.m4a" do not.
            if (!hideCover && StringsKt.endsWith(format, ".mp3", false)) {
                binding.coverLayout.setVisibility(View.VISIBLE);
            }
            binding.titleEdit.setText(convertPojo.tagTitle);
            binding.artistEdit.setText(convertPojo.tagArtist);
            binding.albumEdit.setText(convertPojo.tagAlbum);

            // With no key listener the genre text can't be typed, so its value comes only from the
            // spinner through GenreSelectionListener.
            binding.genreEdit.setKeyListener(null);

            binding.genreEdit.setOnClickListener(new GenreClickListener(this));

            binding.genreEdit.setOnFocusChangeListener(new GenreFocusListener(this));

            binding.genreSpinner.setOnItemSelectedListener(new GenreSelectionListener(this));

            // TextUtils.isEmpty is true for null as well as for an empty string, so a missing
            // genre skips the search and leaves the spinner at its default entry.
            if (!TextUtils.isEmpty(convertPojo.tagGenre)) {
                String[] genres = getResources().getStringArray(R.array.genre_array);
                int len = genres.length;
                int j = 1;

                // Select the spinner entry that matches the stored genre.
                if (j <= len) {
                    // j runs from 1 to len and indexes genres[j - 1], so a match selects position
                    // k - 1; with genres {"Blues", "Rock"} and tagGenre "Rock", j = 2 matches and
                    // position 1 is selected. The first case-sensitive match wins, and no match
                    // leaves the selection unchanged.
                    do {
                        String genre = genres[j - 1];
                        int k = j;
                        j++;
                        if (genre.equals(convertPojo.tagGenre)) {
                            binding.genreSpinner.setSelection(k - 1);
                            break;
                        }
                    } while (j <= len);
                }
            }
        }

        view = binding.okButton;
        view.setOnClickListener(new CancelClickListener(this));

        view = binding.homeView;
        view.setOnClickListener(new SaveClickListener(this));

        view = binding.btnAddCover;
        // The add-cover and delete buttons share CoverDialogListener and differ only in the int
        // passed with this dialog, 0 and 1.
        view.setOnClickListener(new CoverDialogListener(this, 0));

        view = binding.btnEdit;
        view.setOnClickListener(new DialogClickListener(this, 0));

        view = binding.btnDelete;
        view.setOnClickListener(new CoverDialogListener(this, 1));

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Dialog dialog1 = (BottomSheetDialog) dialog;
        // BottomSheetDialogFragment builds a BottomSheetDialog, so the cast holds; the show
        // listener is attached before the dialog is returned, so it applies from the first show.
        dialog1.setOnShowListener(ExpandBottomSheetListener.Companion.getExpandOnShowSecond());
        return dialog1;
    }

    public interface EditTagListener {
        void onCancel();

        void onDelete();

        void onReset();

        void onSave();
    }
}
