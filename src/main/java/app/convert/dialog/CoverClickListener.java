/*
 * Click handler that CoverEditDialog attaches to two views, with the action code given at
 * construction choosing the behaviour. Action 0 forwards to the dialog's EditTagListener.onReset
 * when a listener is set. Any other code resets the cover preview in the dialog's binding to an
 * empty add-photo state. It reads the dialog's public listener and binding fields at click time,
 * so the binding must be inflated before a non-zero click arrives, or checkNotNull throws.
 */
package app.convert.dialog;

import android.view.View;

import app.convert.dialog.EditTagDialog.EditTagListener;
import app.databinding.SongItemBaseBinding;
import kotlin.jvm.internal.Intrinsics;
import dalbezo.videoconverter.videotomp3converter.R;

public final class CoverClickListener implements View.OnClickListener {
    public final int action;

    public final CoverEditDialog owner;

    public CoverClickListener(CoverEditDialog coverEditDialog, int action) {
        this.action = action;
        this.owner = coverEditDialog;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is handled on its own; the 1 that CoverEditDialog passes for btnDelete, and any
        // other value, falls to the default branch.
        switch(this.action) {
            case 0:
                CoverEditDialog dialog = this.owner;
                int code = CoverEditDialog.CODE_DEFAULT;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                EditTagListener listener = dialog.listener;
                if(listener != null) {
                    listener.onReset();
                }
                break;
            default:
                dialog = this.owner;
                code = CoverEditDialog.CODE_DEFAULT;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                SongItemBaseBinding binding = dialog.binding;
                Intrinsics.checkNotNull(binding);
                // 8 is View.GONE, so hiding both delete and edit leaves only the placeholder image
                // showing.
                binding.btnDelete.setVisibility(8);
                binding = dialog.binding;
                Intrinsics.checkNotNull(binding);
                binding.btnEdit.setVisibility(8);
                binding = dialog.binding;
                Intrinsics.checkNotNull(binding);
                binding.coverImage.setImageResource(R.drawable.outline_add_photo_alternate_24);
                binding = dialog.binding;
                Intrinsics.checkNotNull(binding);
                binding.btnOk.setEnabled(false);
                binding = dialog.binding;
                Intrinsics.checkNotNull(binding);
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the image shrinks to the
                // placeholder's own size. The closing requestLayout is needed because editing the
                // params object in place does not start a new layout pass.
                binding.coverImage.getLayoutParams().height = -2;
                binding = dialog.binding;
                Intrinsics.checkNotNull(binding);
                binding.coverImage.getLayoutParams().width = -2;
                binding = dialog.binding;
                Intrinsics.checkNotNull(binding);
                binding.coverImage.requestLayout();
        }
    }
}
