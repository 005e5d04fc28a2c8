/*
 * Sets a media file as the device's default ringtone, alarm or notification sound and reports
 * success as a Boolean. It looks up the file's URI by its absolute path and falls back to
 * MediaStore's audio content URI for that path. It then maps the type code to a RingtoneManager
 * type and writes the setting.
 */
package media.tasks;

import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.concurrent.Callable;

import app.media.convert.MediaUtils;

public final class SetRingtoneTask implements Callable {
    public final File file;
    public final int type;
    public final Context context;

    public SetRingtoneTask(File file, int i, Context context) {
        this.file = file;
        this.type = i;
        this.context = context;
    }

    @Override
    public final Object call() {
        File file = this.file;
        int i = this.type;
        Context context = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "$file");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$mContext");
        try {
            String absolutePath = file.getAbsolutePath();
            Uri uriByKey = MediaUtils.getUriByKey(absolutePath);
            if (uriByKey == null) {
                // getContentUriForPath gives the audio collection URI for the path's volume, not a
                // URI for the file itself.
                uriByKey = MediaStore.Audio.Media.getContentUriForPath(absolutePath);
            }
            // 0 -> ringtone (1), 1 -> alarm (4), 2 -> notification (2), otherwise ringtone
            int i2 = 1;
            if (i != 0) {
                if (i == 1) {
                    i2 = 4;
                } else if (i != 2) {
                    i2 = 1;
                } else {
                    i2 = 2;
                }
            }
            // The values 1, 4 and 2 are RingtoneManager.TYPE_RINGTONE, TYPE_ALARM and
            // TYPE_NOTIFICATION. Writing this setting needs permission to modify system settings.
            RingtoneManager.setActualDefaultRingtoneUri(context, i2, uriByKey);
            return Boolean.TRUE;
        } catch (Exception e2) {
            e2.printStackTrace();
            return Boolean.FALSE;
        }
    }
}
