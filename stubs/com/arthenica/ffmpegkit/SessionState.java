// Stand-in for FFmpegKit's SessionState (not served): the life of a session.
package com.arthenica.ffmpegkit;

public enum SessionState {
    CREATED, RUNNING, FAILED, COMPLETED
}
