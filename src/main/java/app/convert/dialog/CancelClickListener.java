package app.convert.dialog;

import android.view.View;

/**
 * Bound to okButton. It forwards to onCancel, which copies the tags, and does nothing while no
 * listener is set.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final EditTagDialog owner;

    public CancelClickListener(EditTagDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onClick(View view) {
        EditTagDialog.EditTagListener tagListener = owner.listener;

        if (tagListener != null) {
            tagListener.onCancel();
        }
    }
}
