/*
 * View click handler that dismisses a given AlertDialog. Mode 0 dismisses directly; any other mode
 * dismisses inside a try block that prints and swallows any exception.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog alertDialog, int mode) {
        this.mode = mode;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                AlertDialog alertDialog = dialog;
                // Fails fast with a Kotlin null check if no dialog was given.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                alertDialog.dismiss();
                return;
            default:
                AlertDialog alertDialog2 = dialog;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alertDialog2, "$alertDialog");
                // Exceptions from dismiss are printed rather than thrown to the click dispatcher.
                try {
                    alertDialog2.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
