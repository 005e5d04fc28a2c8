/*
 * Forwards a click to the owning dialog's listener as onDelete, reading the listener at click
 * time, and does nothing while no listener is set.
 */
package app.convert.dialog;

import android.view.View;

public final class SaveClickListener implements View.OnClickListener {
    public final EditTagDialog owner;

    @Override
    public void onClick(View view) {
        EditTagDialog.EditTagListener tagListener = owner.listener;
        if (tagListener != null) {
            tagListener.onDelete();
        }
    }

    public SaveClickListener(EditTagDialog dialog) {
        super();
        owner = dialog;
    }
}
