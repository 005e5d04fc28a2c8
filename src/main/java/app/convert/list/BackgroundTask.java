package app.convert.list;

import android.net.Uri;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Callable;

import app.media.convert.MediaUtils;
import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo;
import pelrolin.list.PelroLinListFragment;

/**
 * Callable with two jobs chosen by kind. Kind 0 stops a conversion for a ConvertListAdapter; any
 * other kind refreshes a PelroLinListFragment's file list.
 */
public final class BackgroundTask implements Callable {
    public final int kind;
    public final Object target;

    public BackgroundTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                // Cancel the running conversion, drop its record and delete its partial output
                ConvertListAdapter adapter = (ConvertListAdapter) this.target;
                // The record is reloaded by id before deletion, so the returned pojo carries the
                // stored executionId and outputUri. A null id throws.
                adapter.lastConvertPojo = adapter.database.convertDao().findById(Objects.requireNonNull(adapter.lastConvertPojo.dataId));
                adapter.database.convertDao().deleteById(Objects.requireNonNull(adapter.lastConvertPojo.dataId));
                ConvertPojo lastConvertPojo = adapter.lastConvertPojo;
                // The FFmpeg session is cancelled only after its database row is gone.
                FFmpegKitConfig.nativeFFmpegCancel(lastConvertPojo.executionId);
                if (lastConvertPojo.outputUri != null) {
                    // Partial output is deleted only when an output URI was recorded.
                    adapter.context.getContentResolver().delete(Uri.parse(lastConvertPojo.outputUri), null, null);
                }
                return adapter.lastConvertPojo;
            default:
                PelroLinListFragment fragment = (PelroLinListFragment) this.target;
                int i = PelroLinListFragment.NO_POSITION;
                ArrayList arrayList = new ArrayList();
                try {
                    // The PelroLin folder is the default. Modes 3, 2 and 4 replace it with the
                    // cutter or merge folders, and any other mode keeps it.
                    fragment.files = MediaUtils.listFilesMatching("VideoToMp3/VideoToAudio", 10);
                    int i2 = fragment.mode;
                    ArrayList matchingFiles;
                    if (i2 == 3) {
                        matchingFiles = MediaUtils.listFilesMatching("VideoToMp3/AudioCutter", 10);
                    } else if (i2 == 2) {
                        matchingFiles = MediaUtils.listFilesMatching("VideoToMp3/VideoCutter", 11);
                    } else {
                        if (i2 != 4) {
                            // The returned list is always empty; results reach the caller only
                            // through fragment.files.
                            return arrayList;
                        }
                        matchingFiles = MediaUtils.listFilesMatching("VideoToMp3/AudioMerge", 10);
                    }
                    fragment.files = matchingFiles;
                } catch (Exception e) {
                    // On failure fragment.files keeps whatever it held, possibly the default list.
                    e.printStackTrace();
                }
                return arrayList;
        }
    }
}
