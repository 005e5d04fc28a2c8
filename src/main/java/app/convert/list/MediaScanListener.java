/*
 * Waits for a media scan of one file to finish and then performs the chosen menu action. It holds
 * everything the action needs: menu item, file holder, row data and position. On completion it
 * passes these, together with the scanned Uri, to a MenuActionRunnable posted to the activity's UI
 * thread.
 */
package app.convert.list;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.MenuItem;

import java.io.File;

import kotlin.jvm.internal.Ref;

import dalbezo.videoconverter.videotomp3converter.model.pojo.VideoPojoConverting;

/**
 * The Ref holder is shared rather than copied, so the runnable sees whatever File it holds at run
 * time.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final ConvertListAdapter adapter;
    public final MenuItem menuItem;
    public final Ref.ObjectRef<File> file;
    public final VideoPojoConverting data;
    public final int position;

    public MediaScanListener(ConvertListAdapter adapter, MenuItem menuItem, Ref.ObjectRef<File> file, VideoPojoConverting data, int position) {
        this.adapter = adapter;
        this.menuItem = menuItem;
        this.file = file;
        this.data = data;
        this.position = position;
    }

    /**
     * The Uri is null when the scan fails, and it is passed on unchanged. runOnUiThread is needed
     * because the runnable shows dialogs and navigates, and the adapter's context must be an
     * Activity.
     */
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        ConvertListAdapter adapter = this.adapter;
        MenuItem menuItem = this.menuItem;
        Ref.ObjectRef<File> fileRef = this.file;
        VideoPojoConverting videoPojoConverting = this.data;
        int i = this.position;
        ((Activity) adapter.context).runOnUiThread(new MenuActionRunnable(menuItem, fileRef, adapter, videoPojoConverting, i, uri));
    }
}
