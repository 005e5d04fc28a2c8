// Stand-in for FFmpegKit's Session (not served).
package com.arthenica.ffmpegkit;

public interface Session {
    long getSessionId();

    String getOutput();
}
