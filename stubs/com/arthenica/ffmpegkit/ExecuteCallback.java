// Stand-in for FFmpegKit's ExecuteCallback (not served): called on the worker thread once a session has ended.
package com.arthenica.ffmpegkit;

public interface ExecuteCallback {
    void apply(Session session);
}
