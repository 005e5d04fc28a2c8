package app.prefs;

import android.content.SharedPreferences;

/**
 * The editor of the "videoToMp3Convertor" preferences that the screens last opened, shared between them.
 */
public final class AppPrefs {
    public static SharedPreferences.Editor editor;
}
