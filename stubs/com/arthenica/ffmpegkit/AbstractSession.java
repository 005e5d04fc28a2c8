// Stand-in for FFmpegKit's AbstractSession (not served): id, arguments, state, times, return code and the
// output of one ffmpeg/ffprobe process. A new session joins FFmpegKitConfig's history.
package com.arthenica.ffmpegkit;

import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

public abstract class AbstractSession implements Session {
    private static final AtomicLong ids = new AtomicLong();

    public final long sessionId = ids.incrementAndGet();
    public final String[] arguments;
    public volatile SessionState state = SessionState.CREATED;
    public Date startTime;
    public Date endTime;
    public volatile ReturnCode returnCode;
    public String failStackTrace;
    final StringBuffer output = new StringBuffer();
    volatile Process process;
    volatile boolean cancelled;

    protected AbstractSession(String[] arguments) {
        this.arguments = arguments;
        FFmpegKitConfig.addSession(this);
    }

    @Override
    public long getSessionId() {
        return sessionId;
    }

    public String[] getArguments() {
        return arguments;
    }

    public SessionState getState() {
        return state;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public String getFailStackTrace() {
        return failStackTrace;
    }

    /** The process's whole output (stdout and stderr); it has been read to the end once the run returns. */
    public String getAllLogsAsString(int waitTimeout) {
        return output.toString();
    }

    @Override
    public String getOutput() {
        return output.toString();
    }
}
