/*
 * Click handler for CoverEditDialog with two behaviours chosen by action. Code 0 calls the
 * EditTagListener's onDelete and then disables the OK button; any other code calls onSave.
 */
package app.convert.dialog;

import android.view.View;

import app.convert.dialog.EditTagDialog.EditTagListener;
import app.databinding.SongItemBaseBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CoverResetListener implements View.OnClickListener {
    public final int action;

    public final CoverEditDialog owner;

    public CoverResetListener(CoverEditDialog coverEditDialog, int action) {
        this.action = action;
        this.owner = coverEditDialog;
    }

    @Override
    public final void onClick(View view) {
        // CoverEditDialog passes 0 for btnEdit and 1 for btnCancel.
        switch(this.action) {
            case 0:
                CoverEditDialog dialog = this.owner;
                int code = CoverEditDialog.CODE_DEFAULT;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                EditTagListener listener = dialog.listener;
                if(listener != null) {
                    listener.onDelete();
                }

                // The OK button is disabled even when no listener is set, and this needs an
                // inflated binding or checkNotNull throws.
                SongItemBaseBinding binding = dialog.binding;
                Intrinsics.checkNotNull(binding);
                binding.btnOk.setEnabled(false);
                break;
            default:
                dialog = this.owner;
                code = CoverEditDialog.CODE_DEFAULT;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                listener = dialog.listener;
                if(listener != null) {
                    listener.onSave();
                }
        }
    }
}
