/*
 * Forwards a tap on the list dialog's action text to its SelectedVideoListener as onMergeClick.
 * The same callback fires whether the text reads convert or merge.
 */
package app.convert.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedVideoMergeClickListener implements View.OnClickListener {
    public final SelectedVideoListDialog dialog;

    @Override
    public void onClick(View view) {
        // The listener is read at click time; when it is null, the tap does nothing.
        if (this.dialog.listener != null) {
            SelectedVideoListDialog.SelectedVideoListener selectedListener = this.dialog.listener;
            Intrinsics.checkNotNull(selectedListener);
            selectedListener.onMergeClick();
        }

    }

    public SelectedVideoMergeClickListener(SelectedVideoListDialog dialog) {
        this.dialog = dialog;
    }
}
