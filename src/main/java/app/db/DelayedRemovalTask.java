package app.db;

import app.convert.dialog.SelectedVideoListDialog;
import app.convert.list.SelectedItemsAdapter;

/**
 * Posted by SelectedVideoListDialog.removeItem (kind 4) a second after a row is removed: the rows
 * take taps again and rebind, so each shows its new position.
 */
public final class DelayedRemovalTask implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedRemovalTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        SelectedItemsAdapter adapter = ((SelectedVideoListDialog) target).adapter;
        if (adapter != null) {
            adapter.enabled = true;
            adapter.notifyDataSetChanged();
        }
    }
}
