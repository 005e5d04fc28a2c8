// Stand-in for FFmpegKit's FFmpegKit (not served): runs Debian's /usr/bin/ffmpeg with the given arguments.
package com.arthenica.ffmpegkit;

public class FFmpegKit {
    /** Starts ffmpeg on a worker thread and returns its session at once; the callback gets it when ffmpeg has ended. */
    public static FFmpegSession executeWithArgumentsAsync(String[] arguments, ExecuteCallback executeCallback) {
        FFmpegSession session = new FFmpegSession(arguments, executeCallback);
        FFmpegKitConfig.asyncFFmpegExecute(session);
        return session;
    }
}
