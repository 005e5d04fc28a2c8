package ui;

import android.content.DialogInterface;

import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.MultiConvertingFragment;

/**
 * "Convert in the background": the progress screen is left while the service goes on.
 */
public final class BackgroundDialogListener implements DialogInterface.OnClickListener {
    public final MultiConvertingFragment fragment;
    public final int kind;

    public BackgroundDialogListener(MultiConvertingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.requireActivity().onBackPressed();
    }
}
