/*
 * Forwards a tap on the advance dialog's apply button to the dialog's AdvanceListener as onApply,
 * and does nothing while no listener is set.
 */
package app.convert.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AdvanceApplyClickListener implements View.OnClickListener {
    public final AdvanceDialog dialog;

    @Override
    public void onClick(View view) {
        // The listener is read at click time, so one assigned after the view was built is still
        // used.
        if (this.dialog.listener != null) {
            AdvanceDialog.AdvanceListener advanceListener = this.dialog.listener;
            Intrinsics.checkNotNull(advanceListener);
            advanceListener.onApply();
        }

    }

    public AdvanceApplyClickListener(AdvanceDialog dialog) {
        this.dialog = dialog;
    }
}
