// Stand-in for FFmpegKit's FFmpegKitConfig (not served). It runs Debian's /usr/bin/ffmpeg and /usr/bin/ffprobe
// as processes with the code's own arguments, keeps the session history, hands ffmpeg's progress (time=) to the
// global statistics callback, cancels sessions (0 = all), and turns content:/file: URIs into paths the processes
// open. The real library writes outputs through an open descriptor and never asks about overwriting, so ffmpeg
// is run with -y.
package com.arthenica.ffmpegkit;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegKitConfig {
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final List<AbstractSession> sessions = new ArrayList<>();
    /**
     * A cached pool gives each async session its own daemon thread with no limit, where the real
     * library caps concurrent async runs (10 by default).
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "ffmpegkit");
        thread.setDaemon(true);
        return thread;
    });
    private static volatile StatisticsCallback statisticsCallback;

    /**
     * Every session stays in this list for good, while the real library keeps only the most recent
     * ones (10 by default) and drops older ones.
     */
    static void addSession(AbstractSession session) {
        synchronized (sessions) {
            sessions.add(session);
        }
    }

    public static Session getLastSession() {
        synchronized (sessions) {
            return sessions.isEmpty() ? null : sessions.get(sessions.size() - 1);
        }
    }

    public static List<Session> getSessionsByState(SessionState state) {
        LinkedList<Session> found = new LinkedList<>();
        synchronized (sessions) {
            for (AbstractSession session : sessions) {
                if (session.state == state) {
                    found.add(session);
                }
            }
        }
        return found;
    }

    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }

    public static String argumentsToString(String[] arguments) {
        return arguments == null ? "null" : String.join(" ", arguments);
    }

    public static String getSafParameterForRead(Context context, Uri uri) {
        return pathOf(context, uri);
    }

    public static String getSafParameterForWrite(Context context, Uri uri) {
        return pathOf(context, uri);
    }

    /** file: gives its path, content: the file the provider keeps in its _data column. */
    private static String pathOf(Context context, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[] {"_data"}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                    return cursor.getString(0);
                }
            }
            throw new IllegalArgumentException("No file behind " + uri);
        }
        return "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    }

    static void asyncFFmpegExecute(FFmpegSession session) {
        executor.execute(() -> {
            ffmpegExecute(session);
            if (session.executeCallback != null) {
                try {
                    session.executeCallback.apply(session);
                } catch (RuntimeException e) {
                    Log.e("ffmpeg-kit", "Exception in execute callback", e);
                }
            }
        });
    }

    /** Runs ffmpeg in this thread; the session ends COMPLETED with the exit code, or FAILED if it could not run. */
    public static void ffmpegExecute(FFmpegSession session) {
        session.state = SessionState.RUNNING;
        session.startTime = new Date();
        try {
            session.returnCode = new ReturnCode(run(session, "/usr/bin/ffmpeg", "-y"));
            session.state = SessionState.COMPLETED;
        } catch (Exception e) {
            session.failStackTrace = Log.getStackTraceString(e);
            session.state = SessionState.FAILED;
        }
        session.endTime = new Date();
    }

    public static int nativeFFprobeExecute(long sessionId, String[] arguments) throws Exception {
        AbstractSession session = null;
        synchronized (sessions) {
            for (AbstractSession candidate : sessions) {
                if (candidate.sessionId == sessionId) {
                    session = candidate;
                }
            }
        }
        return run(session, "/usr/bin/ffprobe");
    }

    /** Stops the ffmpeg of that session, or of every session for 0; a cancelled session returns 255. */
    public static void nativeFFmpegCancel(long sessionId) {
        synchronized (sessions) {
            for (AbstractSession session : sessions) {
                if (session instanceof FFmpegSession && (sessionId == 0 || session.sessionId == sessionId)
                        && session.state != SessionState.COMPLETED) {
                    session.cancelled = true;
                    Process process = session.process;
                    if (process != null) {
                        process.toHandle().destroy();
                    }
                }
            }
        }
    }

    private static int run(AbstractSession session, String program, String... options) throws Exception {
        if (session.cancelled) {
            return ReturnCode.CANCEL;
        }
        List<String> command = new ArrayList<>();
        command.add(program);
        command.addAll(Arrays.asList(options));
        command.addAll(Arrays.asList(session.arguments));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        session.process = process;
        if (session.cancelled) {
            process.toHandle().destroy();
        }
        process.getOutputStream().close();
        StringBuilder line = new StringBuilder();
        try (Reader reader = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)) {
            for (int c = reader.read(); c != -1; c = reader.read()) {
                session.output.append((char) c);
                if (c == '\r' || c == '\n') {
                    statistics(session, line);
                    line.setLength(0);
                } else {
                    line.append((char) c);
                }
            }
        }
        int exitCode = process.waitFor();
        return session.cancelled ? ReturnCode.CANCEL : exitCode;
    }

    private static void statistics(AbstractSession session, CharSequence line) {
        StatisticsCallback callback = statisticsCallback;
        Matcher matcher = TIME.matcher(line);
        if (callback != null && session instanceof FFmpegSession && matcher.find()) {
            // Only the time is reported, as in "time=00:01:02.50" giving 62.5 seconds and so 62500
            // ms, while the real Statistics also carry frame, fps, size, bitrate and speed.
            double seconds = Integer.parseInt(matcher.group(1)) * 3600 + Integer.parseInt(matcher.group(2)) * 60
                    + Double.parseDouble(matcher.group(3));
            try {
                callback.apply(new Statistics(session.sessionId, (int) Math.round(seconds * 1000)));
            } catch (RuntimeException e) {
                Log.e("ffmpeg-kit", "Exception in statistics callback", e);
            }
        }
    }
}
