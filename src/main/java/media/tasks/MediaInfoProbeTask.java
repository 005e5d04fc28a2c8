/*
 * Probes a media URI with ffprobe and returns its parsed stream and format details plus session
 * output as a MediaInformationResult. It converts the URI into a path FFmpegKit can read, builds a
 * MediaInformationSession and runs it through the native ffprobe entry point. It then sets the
 * session's state, times and return code by hand. On a zero return code the JSON log output is
 * parsed into MediaInformation. The output text comes from FFmpegKitConfig's last session rather
 * than from this session.
 */
package media.tasks;

import android.content.Context;
import android.net.Uri;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.arthenica.ffmpegkit.MediaInformation;
import com.arthenica.ffmpegkit.MediaInformationSession;
import com.arthenica.ffmpegkit.ReturnCode;
import com.arthenica.ffmpegkit.Session;
import com.arthenica.ffmpegkit.SessionState;
import com.arthenica.ffmpegkit.StreamInformation;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

import android.util.Log;
import kotlin.jvm.internal.Intrinsics;
import probe.MediaInformationResult;

public final class MediaInfoProbeTask implements Callable {
    public final Context context;
    public final Uri uri;

    public MediaInfoProbeTask(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Object call() {
        String text;
        Context context = this.context;
        Uri uri = this.uri;
        // The SAF parameter lets ffprobe read a content URI that has no file path.
        String inputPath = FFmpegKitConfig.getSafParameterForRead(context, uri);
        // These arguments make ffprobe print only errors plus the format and stream sections as
        // JSON, so the session log can be parsed directly.
        MediaInformationSession session = new MediaInformationSession(new String[]{"-v", "error", "-hide_banner", "-print_format", "json", "-show_format", "-show_streams", "-i", inputPath});
        // The state and times are set here because the native call below bypasses the session's
        // own execution path.
        session.state = SessionState.RUNNING;
        session.startTime = new Date();
        try {
            int nativeFFprobeExecute = FFmpegKitConfig.nativeFFprobeExecute(session.getSessionId(), session.getArguments());
            session.returnCode = new ReturnCode(nativeFFprobeExecute);
            session.state = SessionState.COMPLETED;
            session.endTime = new Date();
            // A nonzero code leaves mediaInformation unset, so the result carries null
            // information.
            if (nativeFFprobeExecute == 0) {
                // The probe's JSON is read back from the session logs, with 5000 as the wait limit
                // passed to getAllLogsAsString.
                JSONObject jSONObject = new JSONObject(session.getAllLogsAsString(5000));
                JSONArray optJSONArray = jSONObject.optJSONArray("streams");
                ArrayList arrayList = new ArrayList();
                // A missing "streams" array gives an empty list, and entries that are not objects
                // are skipped.
                for (int i = 0; optJSONArray != null && i < optJSONArray.length(); i++) {
                    JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                    if (optJSONObject != null) {
                        arrayList.add(new StreamInformation(optJSONObject));
                    }
                }
                session.mediaInformation = new MediaInformation(jSONObject, arrayList);
            }
        } catch (Exception e2) {
            // A failure is recorded on the session and then swallowed, so a result is still built
            // below.
            session.failStackTrace = Log.getStackTraceString(e2);
            session.state = SessionState.FAILED;
            session.endTime = new Date();
            String.format("Get media information execute failed: %s.%s", new Object[]{FFmpegKitConfig.argumentsToString(session.getArguments()), Log.getStackTraceString(e2)});
        }
        MediaInformationResult result = new MediaInformationResult();
        result.information = session.mediaInformation;
        // resultCode is 0 on every path, so callers must check information for null instead.
        result.resultCode = 0;
        // The last session of the history is taken.
        Session lastSession = FFmpegKitConfig.getLastSession();
        text = lastSession.getOutput();
        // A null output from the last session throws NullPointerException here.
        Intrinsics.checkNotNullExpressionValue(text, "getLastSession().output");
        result.output = text;
        return result;
    }
}
