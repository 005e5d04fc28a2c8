/*
 * Bridges the selected-items adapter's callbacks to the list dialog's SelectedVideoListener.
 * onItemClick goes to onItemClick and onItemSelect goes to onItemLongClick, each passing the same
 * view and position.
 */
package app.convert.dialog;

import android.view.View;

import app.convert.list.SelectedItemsAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SelectedVideoItemListener implements SelectedItemsAdapter.OnSelectedItemListener {
    public final SelectedVideoListDialog dialog;

    @Override
    public void onItemClick(View itemLayoutView, int position) {
        // The listener is looked up on each event, so a null listener simply drops the event.
        if (this.dialog.listener != null) {
            SelectedVideoListDialog.SelectedVideoListener selectedListener = this.dialog.listener;
            Intrinsics.checkNotNull(selectedListener);
            // checkNotNull throws if the adapter passes a null view, so the dialog's listener is
            // never given null.
            Intrinsics.checkNotNull(itemLayoutView);
            selectedListener.onItemClick(itemLayoutView, position);
        }

    }

    @Override
    public void onItemSelect(View view, int position) {
        if (this.dialog.listener != null) {
            SelectedVideoListDialog.SelectedVideoListener selectedListener = this.dialog.listener;
            Intrinsics.checkNotNull(selectedListener);
            // The same null check applies here before the event is passed on as a long click.
            Intrinsics.checkNotNull(view);
            selectedListener.onItemLongClick(view, position);
        }

    }

    public SelectedVideoItemListener(SelectedVideoListDialog dialog) {
        this.dialog = dialog;
    }
}
