/*
 * Click handler for a row's views, where mode selects the job. Mode 0 either asks before stopping
 * an active item or opens the popup menu. Any other mode flips the row's finished flag, redraws
 * the list and forwards the click to the adapter's optional ItemClickListener.
 */
package app.convert.list;

import android.content.Context;
import android.view.View;

import dialog.DialogHelper;
import dalbezo.videoconverter.videotomp3converter.R;

public final class ItemActionListener implements View.OnClickListener {

    public final int mode;
    public final ConvertListAdapter adapter;
    public final int position;

    public ItemActionListener(ConvertListAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Only mode 0 is special. Every other value runs the toggle branch.
        switch (mode) {
            case 0:
                ConvertListAdapter adapter = this.adapter;
                int i = this.position;
                try {
                    // Items still converting or queued ask before stopping; finished ones open the menu
                    if (adapter.modelList.get(i).startTime == 0 || adapter.modelList.get(i).startTime == 1) {
                        Context context = adapter.context;
                        String string = context.getString(R.string.labl_stop);
                        String string1 = adapter.context.getString(R.string.labl_stop_confirmation);
                        // Confirming runs ConfirmStopListener for this position. The negative
                        // button uses the shared CANCEL instance, which only closes the dialog.
                        DialogHelper.showConfirmDialog(context, string, string1, new ConfirmStopListener(adapter, i), DismissListener.CANCEL);
                    } else {
                        // The clicked view is passed so showPopupMenu has the row's view to work
                        // with.
                        adapter.showPopupMenu(i, view);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                ConvertListAdapter adapter2 = this.adapter;
                int i2 = this.position;
                // Each click inverts the flag, so two clicks return the row to its starting state.
                adapter2.modelList.get(i2).finished = !adapter2.modelList.get(i2).finished;
                // notifyDataSetChanged rebinds every row, not just this one.
                adapter2.notifyDataSetChanged();
                ConvertListAdapter.ItemClickListener itemClickListener = adapter2.listener;
                // The listener is optional. When it is null, only the flag and the redraw happen.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, i2);
                }
                break;
        }
    }
}
