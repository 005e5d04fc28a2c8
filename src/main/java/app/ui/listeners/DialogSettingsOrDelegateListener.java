/*
 * Dialog button handler whose payload type depends on kind. Kind 0 expects a Context and opens the
 * system screen for managing this app's write-settings permission. Any other kind expects another
 * DialogInterface.OnClickListener and forwards the click to it.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import dialog.DialogHelper;

public final class DialogSettingsOrDelegateListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object payload;

    public DialogSettingsOrDelegateListener(Object obj, int kind) {
        this.kind = kind;
        this.payload = obj;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                // A payload that is not a Context throws ClassCastException here.
                Context context = (Context) payload;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$mContext");
                Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                // The data URI is "package:" plus the package name, which points the settings
                // screen at this app.
                intent.setData(Uri.parse(kotlin.jvm.internal.Intrinsics.stringPlus("package:", context.getPackageName())));
                context.startActivity(intent);
                return;
            default:
                DialogInterface.OnClickListener onClickListener = (DialogInterface.OnClickListener) payload;

                AlertDialog alertDialog = DialogHelper.alertDialog;
                // A null delegate fails here, before the click is forwarded with the same dialog
                // and which values.
                kotlin.jvm.internal.Intrinsics.checkNotNull(onClickListener);
                onClickListener.onClick(dialog, which);
                return;
        }
    }
}
