package callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.arthenica.ffmpegkit.AbstractSession;
import com.arthenica.ffmpegkit.ExecuteCallback;
import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.arthenica.ffmpegkit.ReturnCode;
import com.arthenica.ffmpegkit.Session;
import com.arthenica.ffmpegkit.SessionState;

import java.io.File;

import app.media.convert.MediaUtils;
import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo;
import dalbezo.videoconverter.videotomp3converter.model.utility.Service.BackgroundProcessingService;

/**
 * End of the cover pass: the audio with its cover is in outputUri, so the first pass's file is
 * dropped and the new one scanned. The service, kept alive for this pass, stops once idle.
 */
public final class ConversionCallback implements ExecuteCallback {
    public final BackgroundProcessingService service;
    public final Uri outputUri;
    public final ConvertPojo task;

    public ConversionCallback(BackgroundProcessingService service, Uri outputUri, ConvertPojo task) {
        this.service = service;
        this.outputUri = outputUri;
        this.task = task;
    }

    @Override
    public void apply(Session session) {
        try {
            if (ReturnCode.isSuccess(((AbstractSession) session).getReturnCode())) {
                new File(task.destinationPath).delete();
                String path = MediaUtils.Companion.getRealPathFromUri(service, outputUri);
                MediaScannerConnection.scanFile(service, new String[]{path}, new String[]{"audio/*"}, null);
            }
            if (FFmpegKitConfig.getSessionsByState(SessionState.RUNNING).size() == 0) {
                service.stopSelf();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
