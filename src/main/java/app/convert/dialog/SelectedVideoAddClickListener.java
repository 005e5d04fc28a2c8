/*
 * Forwards a tap on the list dialog's add button to its SelectedVideoListener as onAddClick, and
 * does nothing while no listener is set.
 */
package app.convert.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedVideoAddClickListener implements View.OnClickListener {
    public final SelectedVideoListDialog dialog;

    @Override
    public void onClick(View view) {
        // The listener is read at click time, so one assigned after the sheet was built is still
        // called.
        if (this.dialog.listener != null) {
            SelectedVideoListDialog.SelectedVideoListener selectedListener = this.dialog.listener;
            Intrinsics.checkNotNull(selectedListener);
            selectedListener.onAddClick();
        }

    }

    public SelectedVideoAddClickListener(SelectedVideoListDialog dialog) {
        this.dialog = dialog;
    }
}
