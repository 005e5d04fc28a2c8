/*
 * Forwards a click on the cover dialog's home view to its EditTagListener.onSave. The listener is
 * read at click time, so one assigned after construction is still used, and nothing happens when
 * none is set.
 */
package app.convert.dialog;

import android.view.View;

import app.convert.dialog.EditTagDialog.EditTagListener;
import kotlin.jvm.internal.Intrinsics;

public final class CoverDoneListener implements View.OnClickListener {
    public final CoverEditDialog owner;

    public CoverDoneListener(CoverEditDialog coverEditDialog) {
        this.owner = coverEditDialog;
    }

    @Override
    public void onClick(View view) {
        EditTagListener editTagListener = this.owner.listener;
        if (editTagListener != null) {
            Intrinsics.checkNotNull(editTagListener);
            editTagListener.onSave();
        }
    }
}
