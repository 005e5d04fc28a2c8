// Stand-in for FFmpegKit's Statistics (not served): the progress ffmpeg prints, time in ms.
package com.arthenica.ffmpegkit;

public class Statistics {
    private final long sessionId;
    private final int time;

    public Statistics(long sessionId, int time) {
        this.sessionId = sessionId;
        this.time = time;
    }

    public long getSessionId() {
        return sessionId;
    }

    public int getTime() {
        return time;
    }
}
