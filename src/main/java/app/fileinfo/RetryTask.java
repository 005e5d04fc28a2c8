package app.fileinfo;

import android.media.MediaScannerConnection;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import java.io.File;

import app.convert.list.ConvertListAdapter;
import app.convert.list.MediaScanListener;
import dalbezo.videoconverter.videotomp3converter.model.pojo.VideoPojoConverting;
import kotlin.jvm.internal.Ref;

/**
 * Click on an item of a row's popup menu: the row's file is scanned first, so the chosen action
 * (MediaScanListener, then MenuActionRunnable) gets the file's media-store URI.
 */
public final class RetryTask implements PopupMenu.OnMenuItemClickListener {
    public final VideoPojoConverting model;
    public final ConvertListAdapter adapter;
    public final int position;

    public RetryTask(VideoPojoConverting model, ConvertListAdapter adapter, int position) {
        this.model = model;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Ref.ObjectRef<File> file = new Ref.ObjectRef<>();
        file.element = new File(model.path);
        String mimeType = model.endTime != 2 ? "audio/*" : "video/*";
        MediaScannerConnection.scanFile(adapter.context, new String[]{file.element.getAbsolutePath()},
                new String[]{mimeType}, new MediaScanListener(adapter, item, file, model, position));
        return true;
    }
}
