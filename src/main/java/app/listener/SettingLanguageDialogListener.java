/*
 * Applies a language picked in the settings dialog. The clicked row picks a locale, and its
 * language code is saved twice to preferences. The process default locale and the resources are
 * then switched, and HomeActivity is restarted while the current activity finishes.
 */
package app.listener;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

import app.prefs.AppPrefs;
import kotlin.jvm.internal.Intrinsics;
import dalbezo.videoconverter.videotomp3converter.model.pojo.VideoListInfo;
import dalbezo.videoconverter.videotomp3converter.view.application.ApplicationLoader;
import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.SettingFragment;

public final class SettingLanguageDialogListener implements DialogInterface.OnClickListener {

    public final SettingFragment fragment;

    public SettingLanguageDialogListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ApplicationLoader loader = ApplicationLoader.EMPTY_INSTANCE;
        // i is the clicked row, used directly as an index into supportedLocales, so the list order
        // must match the dialog's items. For example, row 2 takes the third locale.
        Locale locale2 = ApplicationLoader.supportedLocales.get(i);
        Context context = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(context, "requireActivity()");
        // Only the language code is kept and any country is dropped; for example, a French-Canada
        // locale yields "fr".
        String language = locale2.getLanguage();
        SharedPreferences sharedPreferences = context.getSharedPreferences("videoToMp3Convertor", 0);
        Intrinsics.checkNotNull(sharedPreferences);
        // AppPrefs.editor is a shared static. It is replaced with a new editor on the
        // "videoToMp3Convertor" file before use.
        AppPrefs.editor = sharedPreferences.edit();
        SharedPreferences.Editor prefsEditor = AppPrefs.editor;
        Intrinsics.checkNotNull(prefsEditor);
        prefsEditor.putString("langage", language);
        SharedPreferences.Editor prefsEditor2 = AppPrefs.editor;
        Intrinsics.checkNotNull(prefsEditor2);
        // commit() writes synchronously, so "langage" is stored before the restart below.
        prefsEditor2.commit();
        Context context2 = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(context2, "requireActivity()");
        String selectedLanguage = locale2.getLanguage();
        // The same code is saved again in the same file under a second key. apply() writes this
        // one in the background.
        SharedPreferences.Editor editor = context2.getSharedPreferences("videoToMp3Convertor", 0).edit();
        editor.putString("Locale.Helper.Selected.Language", selectedLanguage);
        editor.apply();

        // On API 24 and later the locale goes through Configuration.setLocale. Older versions
        // assign the locale field and push the configuration into the resources with
        // updateConfiguration.
        if (Build.VERSION.SDK_INT >= 24) {
            Locale locale = new Locale(selectedLanguage);
            // Locale.setDefault changes the default for the whole process, not just this screen.
            Locale.setDefault(locale);
            Configuration configuration = context2.getResources().getConfiguration();
            configuration.setLocale(locale);
            configuration.setLayoutDirection(locale);
            Intrinsics.checkNotNullExpressionValue(context2.createConfigurationContext(configuration),
                    "context.createConfigurationContext(configuration)");
        } else {
            Locale locale = new Locale(selectedLanguage);
            Locale.setDefault(locale);
            Resources resources = context2.getResources();
            Configuration configuration = resources.getConfiguration();
            configuration.locale = locale;
            configuration.setLayoutDirection(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }

        Intent intent = new Intent(fragment.getActivity(), HomeActivity.class);
        VideoListInfo videoListInfo = HomeActivity.videoListInfo;
        intent.putExtra("positionPager", 1);
        intent.putExtra("homeposition", 2);
        fragment.requireActivity().startActivity(intent);
        // overridePendingTransition(0, 0) turns off the switch animation, so the restart shows no
        // transition.
        fragment.requireActivity().overridePendingTransition(0, 0);
        Intrinsics.checkNotNull(dialogInterface);
        dialogInterface.dismiss();
        // finish() runs after the new activity is started. Because the old screen leaves the back
        // stack, back does not return to it.
        fragment.requireActivity().finish();
    }
}
