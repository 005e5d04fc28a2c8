/*
 * When a media scan completes, calls storageTask on HomeActivity.storageViewModel when that static
 * field is set; the path and Uri arguments are not used. Any exception is caught and printed.
 */
package app.convert.list;

import android.media.MediaScannerConnection;
import android.net.Uri;

import media.MediaViewModel;

import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity;

public final class StorageScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String str, Uri uri) {
        try {
            MediaViewModel mediaViewModel = HomeActivity.storageViewModel;
            // The field is read once into a local, so the null check and the call use the same
            // instance.
            if (mediaViewModel != null) {
                mediaViewModel.storageTask();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
