/*
 * Handles a click in one of two ways depending on mode. Mode 0 treats target as an
 * AudioFolderAdapter and forwards the click to its listener's onItemClick. Any other mode treats
 * target as a SelectedItemsAdapter and calls onItemSelect, but only while enabled is true. The
 * position is fixed when the listener is built during binding.
 */
package app.convert.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemClickListener2 implements View.OnClickListener {
    /**
     * It must match the type of the adapter passed in, because each branch casts target without
     * checking it.
     */
    public final int mode;
    public final Object target;

    public ItemClickListener2(RecyclerView.Adapter folderListAdapter, int i, int i2) {
        this.mode = i2;
        this.target = folderListAdapter;
        this.position = i;
    }

    /**
     * Fixed at bind time, so if items move without a rebind the stale position is reported.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                final AudioFolderAdapter audioFolderAdapter = (AudioFolderAdapter) target;
                int i = position;
                AudioFolderAdapter.OnAudioFolderClickListener onAudioFolderClickListener = audioFolderAdapter.listener;
                if (onAudioFolderClickListener != null) {
                    onAudioFolderClickListener.onItemClick(view, i);
                    return;
                }
                return;
            default:
                // Every mode other than 0 lands here, so passing a value other than 0 with any
                // other adapter type throws ClassCastException.
                SelectedItemsAdapter selectedItemsAdapter = (SelectedItemsAdapter) target;
        int i2 = position;
        // While enabled is false the click is consumed with no callback.
        if (selectedItemsAdapter.enabled) {
            SelectedItemsAdapter.OnSelectedItemListener selectedItemListener = selectedItemsAdapter.listener;
            if (selectedItemListener != null) {
                selectedItemListener.onItemSelect(view, i2);
            }
        }
        return;
        }
    }
}
