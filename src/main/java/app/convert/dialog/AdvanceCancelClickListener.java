/*
 * Forwards a tap on the advance dialog's cancel text to the dialog's AdvanceListener as onCancel,
 * and does nothing while no listener is set.
 */
package app.convert.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AdvanceCancelClickListener implements View.OnClickListener {
    public final AdvanceDialog dialog;

    @Override
    public void onClick(View view) {
        // The listener is read at click time, so one assigned after the view was built is still
        // used.
        if (this.dialog.listener != null) {
            AdvanceDialog.AdvanceListener advanceListener = this.dialog.listener;
            Intrinsics.checkNotNull(advanceListener);
            advanceListener.onCancel();
        }

    }

    public AdvanceCancelClickListener(AdvanceDialog dialog) {
        this.dialog = dialog;
    }
}
