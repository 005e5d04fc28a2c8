/*
 * Wraps one of two background jobs in a Callable so they can be submitted to an executor. In mode
 * 0 it runs an FFmpeg command synchronously and returns its integer return code. In any other mode
 * it returns the items that the convert database gives for argument 2. The mode decides which type
 * arg must have.
 */
package media.tasks;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.arthenica.ffmpegkit.FFmpegSession;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import converter.ConverterActivity;
import dalbezo.videoconverter.videotomp3converter.model.pojo.VideoListInfo;
import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity;

public final class CommandOrVideoListTask implements Callable {
    // Selects the task: 0 runs an FFmpeg command, anything else loads the video list
    public final int mode;
    public final Object arg;

    public CommandOrVideoListTask(Object obj, int i) {
        this.mode = i;
        this.arg = obj;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                // In mode 0, arg must be a String array of FFmpeg arguments, or the cast throws
                // ClassCastException.
                String[] strArr = (String[]) this.arg;
                Intrinsics.checkNotNullParameter(strArr, "$cmd");
                // The session is created with null as its second argument and is run directly on
                // the calling thread.
                FFmpegSession session = new FFmpegSession(strArr, null);
                FFmpegKitConfig.ffmpegExecute(session);
                // Read only after FFmpegKitConfig.ffmpegExecute has been called with the session.
                return session.getReturnCode().getValue();
            default:
                // In any other mode, arg must be a HomeActivity, whose database is queried here.
                ConverterActivity homeActivity = (HomeActivity) this.arg;
                VideoListInfo videoListInfo = HomeActivity.videoListInfo;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // The DAO result is cast to ArrayList, so any other list type would throw.
                return (ArrayList) homeActivity.getDatabase().convertDao().getItemsAt(2);
        }
    }
}
