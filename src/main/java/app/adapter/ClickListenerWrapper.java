package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.convert.list.FolderListAdapter;
import app.convert.list.SelectedItemsAdapter;

/**
 * A row tap forwarded to its adapter's listener with the position from bind time: mode 1 for
 * FolderListAdapter, any other mode for SelectedItemsAdapter. With no listener the tap is dropped.
 */
public final class ClickListenerWrapper implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final int mode;

    public ClickListenerWrapper(RecyclerView.Adapter adapter, int position, int mode) {
        this.adapter = adapter;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (this.mode == 1) {
            FolderListAdapter.OnFolderClickListener listener = ((FolderListAdapter) this.adapter).listener;
            if (listener != null) {
                listener.onItemClick(view, this.position);
            }
            return;
        }
        SelectedItemsAdapter.OnSelectedItemListener listener = ((SelectedItemsAdapter) this.adapter).listener;
        if (listener != null) {
            listener.onItemClick(view, this.position);
        }
    }
}
