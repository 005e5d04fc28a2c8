/*
 * Click handler owned by EditTagDialog, with the action code choosing one of two behaviours. Code
 * 0 forwards to the dialog's EditTagListener.onReset if one is set. Any other code hides the cover
 * image block and shows the add-cover button in its place. Both branches read the dialog's public
 * fields at click time.
 */
package app.convert.dialog;

import android.view.View;

import app.convert.dialog.EditTagDialog.EditTagListener;
import app.databinding.EditSongInfoBaseBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CoverDialogListener implements View.OnClickListener {
    public final int action;

    public final EditTagDialog owner;

    public CoverDialogListener(EditTagDialog editTagDialog, int action) {
        this.action = action;
        this.owner = editTagDialog;
    }

    @Override
    public final void onClick(View view) {
        EditTagDialog dialog;
        switch(this.action) {
            case 0:
                dialog = this.owner;
                int code = EditTagDialog.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                EditTagListener listener = dialog.listener;
                if(listener != null) {
                    listener.onReset();
                }

                return;
            default:
                dialog = this.owner;
                code = EditTagDialog.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                EditSongInfoBaseBinding binding = dialog.binding;
                Intrinsics.checkNotNull(binding);
                // 8 is View.GONE and 0 is View.VISIBLE, so the two views trade places; a non-zero
                // click on a dialog without an inflated binding throws at checkNotNull.
                binding.coverImageLayout.setVisibility(8);
                binding = dialog.binding;
                Intrinsics.checkNotNull(binding);
                binding.btnAddCover.setVisibility(0);
                return;
        }
    }
}
