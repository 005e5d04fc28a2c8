/*
 * Callback for ConverterActivity.loadMediaInfo. It keeps the adapter, row position and file
 * holder. When the media information arrives, it runs app.fileinfo.BackgroundTask with them on the
 * UI thread. That class is a Runnable with the same simple name as
 * app.convert.list.BackgroundTask, but it is a different class.
 */
package app.convert.list;

import callback.Evaluator;
import converter.ConverterActivity;
import app.fileinfo.BackgroundTask;
import java.io.File;
import kotlin.jvm.internal.Ref;
import com.arthenica.ffmpegkit.MediaInformation;

public final class ProgressCallback implements Evaluator {
    public final ConvertListAdapter adapter;
    public final int position;
    public final Ref.ObjectRef<File> file;

    public ProgressCallback(ConvertListAdapter adapter, int position, Ref.ObjectRef<File> file) {
        this.adapter = adapter;
        this.position = position;
        this.file = file;
    }

    @Override
    public final void onResult(int i, String str, MediaInformation mediaFile) {
        ConvertListAdapter adapter = this.adapter;
        int i2 = this.position;
        Ref.ObjectRef<File> fileRef = this.file;
        ((ConverterActivity) adapter.context).runOnUiThread(new BackgroundTask(adapter, i2, mediaFile, fileRef));
    }
}
