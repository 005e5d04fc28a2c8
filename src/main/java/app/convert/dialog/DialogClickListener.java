/*
 * One click handler shared by several unrelated fragments; the action code given at construction
 * decides both how the stored owner is cast and what the click does. Each case casts owner to one
 * fixed type, so a wrong pairing of fragment and code throws ClassCastException on the first click
 * rather than at construction. Depending on the code, a click forwards to a listener, dismisses a
 * dialog, opens a confirmation or theme chooser, or launches an image picker.
 */
package app.convert.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.convert.dialog.EditTagDialog.EditTagListener;
import app.convert.list.DismissListener;
import app.image.ImagePickFragment;
import app.listener.ListSelectionConfirmListener;
import app.listener.SettingThemeDialogListener;
import dialog.DialogHelper;
import kotlin.jvm.internal.Intrinsics;
import dalbezo.videoconverter.videotomp3converter.R;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.ListFileFragment;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.MultiConvertingFragment;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.SettingFragment;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Held as Object and cast in each case, which lets one class serve five fragment types.
     */
    public final Object owner;

    public DialogClickListener(Fragment fragment, int action) {
        this.action = action;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                EditTagDialog dialog = (EditTagDialog) this.owner;
                int code = EditTagDialog.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                EditTagListener listener = dialog.listener;
                // With no EditTagListener set, the delete click is silently ignored.
                if (listener != null) {
                    listener.onDelete();
                }
                return;
            }
            case 1: {
                DialogFragment fragment = (RateDialog) this.owner;
                RateDialog.Companion companion = RateDialog.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // getDialog is null when the fragment is not shown as a dialog; checkNotNull then
                // throws instead of dismissing.
                Dialog dialog = fragment.getDialog();
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                return;
            }
            case 2: {
                ListFileFragment fragment = (ListFileFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                String title = fragment.getString(R.string.labl_delete_file);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.labl_delete_file)");
                String message = fragment.getString(R.string.labl_delete_confirmation);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.labl_delete_confirmation)");
                // The fragment goes to ListSelectionConfirmListener for the confirm action, and
                // DISMISS_AND_REFRESH is passed as the remaining listener argument.
                DialogHelper.showConfirmDialog(activity, title, message, new ListSelectionConfirmListener(fragment), DismissListener.DISMISS_AND_REFRESH);
                return;
            }
            case 3: {
                MultiConvertingFragment fragment = (MultiConvertingFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showBackgroundDialog();
                return;
            }
            case 4: {
                SettingFragment fragment = (SettingFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The labels must stay in the order that getThemeMode indexes, because its value
                // is used as the preselected position; for example, a mode of 2 checks the third
                // label.
                String[] themes = {fragment.getString(R.string.labl_dark_auto), fragment.getString(R.string.labl_dark_mode1),
                        fragment.getString(R.string.labl_dark_mode2)};
                new AlertDialog.Builder(fragment.requireActivity()).setTitle(fragment.getString(R.string.settings_theme))
                        .setSingleChoiceItems(themes, fragment.getThemeMode(), new SettingThemeDialogListener(fragment)).show();
                return;
            }
            // Every code above 4 ends up here, so the owner must then be an ImagePickFragment.
            default: {
                ImagePickFragment fragment = (ImagePickFragment) this.owner;
                int code = ImagePickFragment.CODE_DEFAULT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // ACTION_PICK on the external image collection lets the user choose a gallery
                // image. The result comes back through the launcher's registered callback, not
                // through this method.
                Intent intent = new Intent("android.intent.action.PICK",
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                fragment.pickImageLauncher.launch(intent, null);
                return;
            }
        }
    }
}
