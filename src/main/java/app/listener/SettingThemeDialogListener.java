/*
 * Saves the picked theme row to preferences, closes the dialog, and replaces the current activity
 * with a new HomeActivity.
 */
package app.listener;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import app.prefs.AppPrefs;
import kotlin.jvm.internal.Intrinsics;
import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.SettingFragment;

public final class SettingThemeDialogListener implements DialogInterface.OnClickListener {
    public final SettingFragment fragment;

    public SettingThemeDialogListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Context context = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(context, "requireActivity()");
        SharedPreferences sharedPreferences = context.getSharedPreferences("videoToMp3Convertor", 0);
        Intrinsics.checkNotNull(sharedPreferences);
        AppPrefs.editor = sharedPreferences.edit();
        SharedPreferences.Editor prefsEditor = AppPrefs.editor;
        Intrinsics.checkNotNull(prefsEditor);
        // The row index itself is stored; for example, the second option stores 1. The dialog's
        // item order therefore defines the saved values.
        prefsEditor.putInt("darktheme", i);
        SharedPreferences.Editor prefsEditor2 = AppPrefs.editor;
        Intrinsics.checkNotNull(prefsEditor2);
        // commit() writes synchronously, so the value is stored before the new activity starts.
        prefsEditor2.commit();
        Intrinsics.checkNotNull(dialogInterface);
        dialogInterface.dismiss();
        // finish() only schedules teardown, so requireActivity() and startActivity() below still
        // work. The new HomeActivity takes this one's place.
        fragment.requireActivity().finish();
        Intent intent = new Intent(fragment.requireActivity(), HomeActivity.class);
        intent.addFlags(67108864);
        fragment.startActivity(intent);
    }
}
