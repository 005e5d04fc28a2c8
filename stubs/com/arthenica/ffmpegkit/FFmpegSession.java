// Stand-in for FFmpegKit's FFmpegSession (not served): one run of /usr/bin/ffmpeg.
package com.arthenica.ffmpegkit;

public class FFmpegSession extends AbstractSession {
    final ExecuteCallback executeCallback;

    public FFmpegSession(String[] arguments, ExecuteCallback executeCallback) {
        super(arguments);
        this.executeCallback = executeCallback;
    }
}
