package dalbezo.videoconverter.videotomp3converter.view.ui.fragment;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's media scanner: as on a device, a scan reports each path with its media-store URI (Robolectric's own
 * scanner never calls back).
 */
@Implements(MediaScannerConnection.class)
public class DeviceMediaScanner {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        for (String path : paths) {
            Uri uri = find(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, path);
            if (uri == null) uri = find(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, path);
            if (callback != null) callback.onScanCompleted(path, uri);
        }
    }

    private static Uri find(Context context, Uri collection, String path) {
        try (Cursor cursor = context.getContentResolver().query(collection, null, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                if (path.equals(cursor.getString(cursor.getColumnIndexOrThrow("_data")))) {
                    return ContentUris.withAppendedId(collection, cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
                }
            }
        }
        return null;
    }
}
