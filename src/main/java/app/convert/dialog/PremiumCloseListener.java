/*
 * Forwards a click to the premium dialog's PremiumDialogListener.onClose; PremiumDialog attaches
 * this to the watch-ad button. Without a listener, the click does nothing.
 */
package app.convert.dialog;

import android.view.View;

import app.convert.dialog.PremiumDialog.PremiumDialogListener;
import kotlin.jvm.internal.Intrinsics;

public final class PremiumCloseListener implements View.OnClickListener {
    public final PremiumDialog owner;

    public PremiumCloseListener(PremiumDialog premiumDialog) {
        this.owner = premiumDialog;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.listener != null) {
            PremiumDialogListener premiumDialogListener = this.owner.listener;
            Intrinsics.checkNotNull(premiumDialogListener);
            premiumDialogListener.onClose();
        }
    }
}
