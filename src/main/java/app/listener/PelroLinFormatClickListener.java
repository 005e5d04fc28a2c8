/*
 * Opens an EditTagDialog for the item being converted. It is seeded with the fragment's
 * ConvertPojo, the output format text read from a spinner in the editor binding, and the
 * isReturn() flag as hideCover. ConvertOptionsListener receives the dialog's result.
 */
package app.listener;

import android.view.View;
import android.widget.Spinner;

import app.convert.dialog.EditTagDialog;
import app.databinding.EditorBaseBinding;
import kotlin.jvm.internal.Intrinsics;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.PelroLinFragment;

public final class PelroLinFormatClickListener implements View.OnClickListener {
    public final PelroLinFragment fragment;

    public PelroLinFormatClickListener(PelroLinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.editTagDialog = new EditTagDialog();
        // If getMbinding() returns null, these checks throw before any dialog is created or shown.
        EditorBaseBinding selectedText = fragment.getMbinding();
        Intrinsics.checkNotNull(selectedText);
        Spinner spinner = selectedText.bitrateSpinner;
        EditorBaseBinding binding = fragment.getMbinding();
        Intrinsics.checkNotNull(binding);

        // The selected output extension (the spnformat spinner) as text. String concatenation turns a null item into "null".
        String format = "" + spinner.getItemAtPosition(binding.bitrateSpinner.getSelectedItemPosition());
        EditTagDialog editTagDialog = fragment.getEditTagDialog();
        Intrinsics.checkNotNullParameter(format, "format");
        editTagDialog.convertPojo = fragment.getConvertPojo();
        editTagDialog.format = format;
        editTagDialog.hideCover = fragment.isReturn();
        fragment.getEditTagDialog().listener = new ConvertOptionsListener(fragment);
        // All fields are set before show(), so they are in place when the dialog opens. A new,
        // unshown dialog has a null tag.
        fragment.getEditTagDialog().show(fragment.getChildFragmentManager(), fragment.getEditTagDialog().getTag());
    }
}
