/*
 * Receives the advance dialog's three outcomes for PelroLinFragment. On apply it copies the
 * selected frequency item, the selected channel item and the volume bar from the dialog's binding
 * into the fragment's ConvertPojo, then closes the dialog.
 */
package app.listener;

import android.widget.Spinner;

import app.convert.dialog.AdvanceDialog;
import app.databinding.ConvertOptionsBaseBinding;
import kotlin.jvm.internal.Intrinsics;
import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.PelroLinFragment;

/**
 * Only apply writes the dialog's choices into the ConvertPojo. Cancel and reset just close the
 * dialog.
 */
public final class PelroLinFormatDialogListener implements AdvanceDialog.AdvanceListener {
    public final PelroLinFragment fragment;

    public PelroLinFormatDialogListener(PelroLinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        fragment.getAdvanceDialog().dismiss();
    }

    @Override
    public void onApply() {
        ConvertPojo convertPojo = fragment.getConvertPojo();
        ConvertOptionsBaseBinding binding = fragment.getAdvanceDialog().binding;
        // A null binding makes this first check throw before any field is written, which leaves
        // the pojo unchanged.
        Intrinsics.checkNotNull(binding);
        Spinner frequencySpinner = binding.frequencySpinner;
        ConvertOptionsBaseBinding binding1 = fragment.getAdvanceDialog().binding;
        Intrinsics.checkNotNull(binding1);
        // Concatenating with "" stores the item as text. With no selection the position is -1,
        // getItemAtPosition gives null, and "null" is stored.
        convertPojo.advanceFrequency = "" + frequencySpinner.getItemAtPosition(binding1.frequencySpinner.getSelectedItemPosition());
        ConvertPojo convertPojo1 = fragment.getConvertPojo();
        ConvertOptionsBaseBinding binding2 = fragment.getAdvanceDialog().binding;
        Intrinsics.checkNotNull(binding2);
        Spinner channelSpinner = binding2.channelSpinner;
        ConvertOptionsBaseBinding binding3 = fragment.getAdvanceDialog().binding;
        Intrinsics.checkNotNull(binding3);
        convertPojo1.advanceChannel = "" + channelSpinner.getItemAtPosition(binding3.channelSpinner.getSelectedItemPosition());
        ConvertPojo convertPojo2 = fragment.getConvertPojo();
        ConvertOptionsBaseBinding binding4 = fragment.getAdvanceDialog().binding;
        Intrinsics.checkNotNull(binding4);
        // Volume is the seek bar's raw progress, from 0 to the bar's maximum; for example, a bar
        // at 80 stores 80.
        convertPojo2.advanceVolume = binding4.seekBar.getProgress();
        // The dialog is dismissed only after all three values have been read from its binding.
        fragment.getAdvanceDialog().dismiss();
    }

    @Override
    public void onReset() {
        fragment.getAdvanceDialog().dismiss();
    }
}
