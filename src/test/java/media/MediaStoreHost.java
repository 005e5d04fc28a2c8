package media;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import com.android.providers.media.MediaProvider;

import java.io.File;
import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * The host's part of the MediaStore, which Robolectric lacks: registers the stand-in provider over a folder, and
 * (named in robolectric.properties) answers MediaScannerConnection.scanFile with the row's URI, as a device does.
 */
@Implements(MediaScannerConnection.class)
public class MediaStoreHost {

    public static MediaProvider register(Context context, File folder) {
        // Each test is a new app process, so the event bus starts anew: the host empties the main looper between
        // tests, and a delivery it dropped would leave the old bus waiting for it.
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        MediaProvider provider = MediaProvider.install(context, folder);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, provider);
        return provider;
    }

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
            MediaScannerConnection.OnScanCompletedListener callback) {
        for (String path : paths) {
            Uri uri = null;
            Uri files = MediaStore.Files.getContentUri("external");
            try (Cursor cursor = context.getContentResolver().query(files, new String[] {"_id"}, "_data=?",
                    new String[] {path}, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    uri = Uri.withAppendedPath(files, cursor.getString(0));
                }
            }
            if (callback != null) {
                callback.onScanCompleted(path, uri);
            }
        }
    }
}
