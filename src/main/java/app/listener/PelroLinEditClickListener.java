/*
 * Opens a new AdvanceDialog on the fragment's child fragment manager, seeded with its ConvertPojo.
 * On apply, PelroLinFormatDialogListener writes the dialog's frequency, channel and volume back
 * into that pojo.
 */
package app.listener;

import android.view.View;

import app.convert.dialog.AdvanceDialog;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.PelroLinFragment;

public final class PelroLinEditClickListener implements View.OnClickListener {
    public final PelroLinFragment fragment;

    public PelroLinEditClickListener(PelroLinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.advanceDialog = new AdvanceDialog();
        // Each click replaces the stored dialog, so later listener calls reach only the newest
        // instance.
        fragment.getAdvanceDialog().convertItem = fragment.getConvertPojo();
        fragment.getAdvanceDialog().listener = new PelroLinFormatDialogListener(fragment);
        fragment.getAdvanceDialog().show(fragment.getChildFragmentManager(), fragment.getAdvanceDialog().getTag());
    }

}
