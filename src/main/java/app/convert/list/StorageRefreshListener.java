/*
 * When a media scan completes, asks the shared HomeActivity.storageViewModel to run storageTask,
 * if it exists; the scanned path and Uri are ignored. Exceptions are printed, not rethrown.
 */
package app.convert.list;

import android.media.MediaScannerConnection;
import android.net.Uri;

import media.MediaViewModel;

import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity;

public final class StorageRefreshListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String str, Uri uri) {
        try {
            MediaViewModel mediaViewModel = HomeActivity.storageViewModel;
            // The view model is static and may not be set yet, in which case the scan result is
            // dropped.
            if (mediaViewModel != null) {
                mediaViewModel.storageTask();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
