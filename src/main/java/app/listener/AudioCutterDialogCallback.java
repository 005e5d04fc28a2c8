package app.listener;

import app.convert.dialog.AudioCutDialog;
import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.AudioCutterFragment;

/**
 * The audio cutter's format sheet: OK takes the name, format, bitrate and volume and exports; the
 * other two buttons close the sheet.
 */
public final class AudioCutterDialogCallback implements AudioCutDialog.AudioCutListener {
    public final AudioCutterFragment fragment;

    public AudioCutterDialogCallback(AudioCutterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onApply(ConvertPojo convertPojo) {
        fragment.convertPojo = convertPojo;
        fragment.getBottomSheetFragment().dismiss();
        fragment.exportAudio();
    }

    @Override
    public void onReset() {
        fragment.getBottomSheetFragment().dismiss();
    }

    @Override
    public void onCancel() {
        fragment.getBottomSheetFragment().dismiss();
    }
}
