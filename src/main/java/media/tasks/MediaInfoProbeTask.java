package media.tasks;

import android.content.Context;
import android.net.Uri;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

import results.MediaInformationResult;
import u3.f_2;
import u3.g_2;
import u3.j;
import u3.k_2;
import u3.m_2;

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
        // Turns the content uri into a path FFmpeg can open.
        String inputPath = FFmpegKitConfig.d(context, uri);
        // Prints only errors and writes format and stream details as JSON.
        g_2 session = new g_2(new String[]{"-v", "error", "-hide_banner", "-print_format", "json", "-show_format", "-show_streams", "-i", inputPath});
        // State and start time are set here because the session is run directly rather than
        // through a queue.
        session.j = com.arthenica.ffmpegkit.SessionState.RUNNING;
        session.e = new Date();
        try {
            int nativeFFprobeExecute = FFmpegKitConfig.nativeFFprobeExecute(session.a_5, session.g);
            session.k = new j(nativeFFprobeExecute);
            session.j = com.arthenica.ffmpegkit.SessionState.COMPLETED;
            session.f = new Date();
            // JSON is parsed only when the exit code is 0.
            if (nativeFFprobeExecute == 0) {
                JSONObject jSONObject = new JSONObject(session.f(5000));
                JSONArray optJSONArray = jSONObject.optJSONArray("streams");
                ArrayList arrayList = new ArrayList();
                // A missing "streams" array gives an empty list, and entries that are not objects
                // are skipped.
                for (int i = 0; optJSONArray != null && i < optJSONArray.length(); i++) {
                    JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                    if (optJSONObject != null) {
                        arrayList.add(new m_2(optJSONObject));
                    }
                }
                session.o = new f_2(jSONObject, arrayList);
            }
        } catch (Exception e2) {
            // Records the failure with state FAILED and an end time. The result is still built
            // below.
            session.l = w3.a_2.a(e2);
            session.j = com.arthenica.ffmpegkit.SessionState.FAILED;
            session.f = new Date();
            String.format("Get media information execute failed: %s.%s", new Object[]{FFmpegKitConfig.a(session.g), w3.a_2.a(e2)});
        }
        MediaInformationResult result = new MediaInformationResult();
        result.information = session.o;
        // Status is 0 on every path.
        result.status = 0;
        k_2 lastSession;
        // The session list is read under the FFmpegKitConfig.e lock, and its last entry is taken.
        synchronized (FFmpegKitConfig.e) {
            lastSession = null;
            if (FFmpegKitConfig.d.size() > 0) {
                lastSession = (k_2) FFmpegKitConfig.d.get(FFmpegKitConfig.d.size() - 1);
            }
        }
        text = lastSession.a();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "getLastSession().output");
        result.output = text;
        return result;
    }
}
