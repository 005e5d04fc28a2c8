/*
 * Handles the confirm button of the stop dialog for one row. Unless the row's startTime is 2, it
 * copies the row's convertInfo into adapter.lastConvertPojo and runs a kind-0 BackgroundTask
 * through an Observable. ConvertObserver then removes the row. The dialog closes only on the path
 * that tried the stop.
 */
package app.convert.list;

import android.content.DialogInterface;

import io.reactivex.Observable;

public final class ConfirmStopListener implements DialogInterface.OnClickListener {
    public final ConvertListAdapter adapter;
    public final int position;

    public ConfirmStopListener(ConvertListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ConvertListAdapter adapter = this.adapter;
        int i = this.position;
        try {
            // A row with startTime 2 is skipped entirely, and its dialog is left open.
            if (adapter.modelList.get(i).startTime != 2) {
                try {
                    adapter.lastConvertPojo = adapter.modelList.get(i).convertInfo;
                    // BackgroundTask reads lastConvertPojo.dataId, so a row without convertInfo
                    // skips the task.
                    if (adapter.lastConvertPojo != null) {
                        BackgroundTask task = new BackgroundTask(adapter, 0);
                        // No scheduler is set, so subscribe runs the callable and the observer
                        // callbacks on this thread before dialog.cancel() is reached.
                        Observable.fromCallable(task).subscribe(new ConvertObserver(adapter, i));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.cancel();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
