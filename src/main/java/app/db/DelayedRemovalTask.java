package app.db;

import app.convert.dialog.SelectedVideoListDialog;
import app.convert.list.SelectedItemsAdapter;

/**
 * Posted a second after a row leaves the selected list (kind 4): once the removal animation has
 * run, the rows are bound again with their new positions and taps are taken again.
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
