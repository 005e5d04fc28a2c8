/*
 * Forwards a click on the premium dialog's go button to its PremiumDialogListener.onBuy. The
 * listener is read at click time, and the click is ignored while it is null.
 */
package app.convert.dialog;

import android.view.View;

import app.convert.dialog.PremiumDialog.PremiumDialogListener;
import kotlin.jvm.internal.Intrinsics;

public final class PremiumBuyListener implements View.OnClickListener {
    public final PremiumDialog owner;

    public PremiumBuyListener(PremiumDialog premiumDialog) {
        this.owner = premiumDialog;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.listener != null) {
            PremiumDialogListener premiumDialogListener = this.owner.listener;
            Intrinsics.checkNotNull(premiumDialogListener);
            premiumDialogListener.onBuy();
        }
    }
}
