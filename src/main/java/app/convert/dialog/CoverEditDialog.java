/*
 * Bottom-sheet fragment for editing a song cover. It inflates the cover layout, shows the source
 * file's name when a ConvertPojo with a source path is set, and gives each button to a small
 * listener class. Each of those classes either calls the public EditTagListener or rewrites the
 * binding. pojo must be assigned before onCreateView for the name to appear, while listener is
 * read only when a button is clicked. onCreateDialog attaches the shared show listener that
 * expands the sheet.
 */
package app.convert.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;

import app.convert.dialog.EditTagDialog.EditTagListener;
import app.databinding.SongItemBaseBinding;
import kotlin.jvm.internal.Intrinsics;
import dalbezo.videoconverter.videotomp3converter.R;
import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo;

public final class CoverEditDialog extends BottomSheetDialogFragment {
    public static final int CODE_DEFAULT = 0;
    public SongItemBaseBinding binding;
    public String fileName = "";
    public ConvertPojo pojo;
    public EditTagListener listener;
    public View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = (SongItemBaseBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_edit_cover, container, false);
        SongItemBaseBinding songItemBaseBinding = this.binding;
        Intrinsics.checkNotNull(songItemBaseBinding);
        this.view = songItemBaseBinding.h;
        ConvertPojo pojo = this.pojo;
        // Both null checks guard the File constructor, which throws on a null path; only the last
        // path segment from getName is displayed.
        if (pojo != null && pojo.sourcePath != null) {
            ConvertPojo pojo1 = this.pojo;
            Intrinsics.checkNotNull(pojo1);
            File file = new File(pojo1.sourcePath);
            SongItemBaseBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            binding.nameText.setText(file.getName());
        }

        SongItemBaseBinding songItemBaseBinding1 = this.binding;
        Intrinsics.checkNotNull(songItemBaseBinding1);
        // Wiring: cardImage resets via action 0, btnOk calls onCancel, homeView calls onSave,
        // btnEdit deletes via action 0, btnDelete clears the preview via action 1, and btnCancel
        // calls onSave via action 1.
        songItemBaseBinding1.cardImage.setOnClickListener(new CoverClickListener(this, 0));
        songItemBaseBinding1 = this.binding;
        Intrinsics.checkNotNull(songItemBaseBinding1);
        songItemBaseBinding1.btnOk.setOnClickListener(new CoverRemoveListener(this));
        songItemBaseBinding1 = this.binding;
        Intrinsics.checkNotNull(songItemBaseBinding1);
        songItemBaseBinding1.homeView.setOnClickListener(new CoverDoneListener(this));
        songItemBaseBinding1 = this.binding;
        Intrinsics.checkNotNull(songItemBaseBinding1);
        songItemBaseBinding1.btnEdit.setOnClickListener(new CoverResetListener(this, 0));
        songItemBaseBinding1 = this.binding;
        Intrinsics.checkNotNull(songItemBaseBinding1);
        songItemBaseBinding1.btnDelete.setOnClickListener(new CoverClickListener(this, 1));
        songItemBaseBinding1 = this.binding;
        Intrinsics.checkNotNull(songItemBaseBinding1);
        songItemBaseBinding1.btnCancel.setOnClickListener(new CoverResetListener(this, 1));
        return this.view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog. The show
        // listener is set each time a dialog is created, including after the fragment is
        // recreated.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(ExpandBottomSheetListener.Companion.getExpandOnShowSecond());
        return dialog;
    }
}
