/*
 * Static helpers that show alert dialogs with the platform's OK and Cancel labels and enable an
 * app component. They also keep at most one loading dialog in the shared loadingDialog field,
 * which showLoading replaces and hideLoading clears.
 */
package dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's dialogs: confirm and alert dialogs, the loading dialog, and the last alert dialog shown.
 */
public final class DialogHelper {
    public static AlertDialog alertDialog;
    /**
     * Null whenever no loading dialog is held; only showLoading sets it and only hideLoading
     * resets it.
     */
    public static ProgressDialog loadingDialog;

    public static void setComponentState(PackageManager packageManager, ComponentName component, int flags) {
        // Always asks for the enabled state; flags pass straight through, e.g.
        // PackageManager.DONT_KILL_APP to keep the app's process running.
        packageManager.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, flags);
    }

    public static void showConfirmDialog(Context context, String title, String message,
                                         DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        // A null listener still lets its button close the dialog, with nothing else run.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, positive)
                .setNegativeButton(android.R.string.cancel, negative).show();
    }

    public static void showAlertDialog(Context context, String title, String message, DialogInterface.OnClickListener positive) {
        // Not cancelable, so the back key and outside taps leave it open; only OK closes it.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setCancelable(false).setPositiveButton(android.R.string.ok, positive).show();
    }

    public static void showLoading(Activity activity, String text) {
        // Closes any earlier loading dialog first, so a second call doesn't leave it on screen
        // with no reference left to close it.
        hideLoading();
        // No title, an indeterminate spinner, and not cancelable: the user can't close it, only
        // hideLoading can.
        loadingDialog = ProgressDialog.show(activity, null, text, true, false);
    }

    public static void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared even when dismiss was skipped, so the next call starts from nothing.
        loadingDialog = null;
    }
}
