/*
 * Dialog button handler that cancels the dialog and, when finishActivity is true, sends a back
 * press to the context's activity.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

public final class DismissAndBackListener implements DialogInterface.OnClickListener {
    public final boolean finishActivity;
    public final Context context;

    public DismissAndBackListener(boolean condition, Context context) {
        this.finishActivity = condition;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        boolean condition = finishActivity;
        Context context = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
        // Cancel comes first, so the dialog is closed before the back press runs.
        dialog.cancel();
        // With the flag set, the context must be an Activity, or the cast throws
        // ClassCastException.
        if (condition) {
            ((Activity) context).onBackPressed();
        }
    }
}
