/*
 * Dialog button handler with three shared instances chosen by kind: kinds 0 and 1 dismiss the
 * dialog, and any other kind cancels it.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import dialog.DialogHelper;

import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.MultiConvertingFragment;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    /**
     * Reuse these instances; the kind passed to the constructor picks the branch in onClick.
     */
    public static final DialogButtonListener DISMISS_LISTENER = new DialogButtonListener(0);
    public static final DialogButtonListener DISMISS_CONVERTING_LISTENER = new DialogButtonListener(1);
    public static final DialogButtonListener CANCEL_LISTENER = new DialogButtonListener(2);
    public final int kind;

    public DialogButtonListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                AlertDialog alertDialog = DialogHelper.alertDialog;
                dialog.dismiss();
                return;
            }
            case 1: {
                int none = MultiConvertingFragment.NONE;
                dialog.dismiss();
                return;
            }
            // Unlike dismiss, cancel also notifies the dialog's cancel listener.
            default:
                dialog.cancel();
                return;
        }
    }
}
