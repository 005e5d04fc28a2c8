package app.listener;

import android.net.Uri;

import java.io.File;
import java.util.concurrent.Callable;

import app.media.convert.MediaUtils;
import app.result.DeleteResult;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.ListFileFragment;

/**
 * Deletes one selected file of the list screen: its media-store entry, then the file itself.
 * Returns whether the file is gone.
 */
public final class DeleteTask implements Callable<Boolean> {
    public final File file;
    public final DeleteResult result;
    public final ListFileFragment fragment;

    public DeleteTask(File file, DeleteResult result, ListFileFragment fragment) {
        this.file = file;
        this.result = result;
        this.fragment = fragment;
    }

    @Override
    public Boolean call() {
        try {
            Uri uri = MediaUtils.getUriByKey(file.getAbsolutePath());
            if (uri != null) {
                fragment.requireContext().getContentResolver().delete(uri, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return !file.exists() || file.delete();
    }
}
