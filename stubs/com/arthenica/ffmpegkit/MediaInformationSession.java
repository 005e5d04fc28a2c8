// Stand-in for FFmpegKit's MediaInformationSession (not served): one run of /usr/bin/ffprobe.
package com.arthenica.ffmpegkit;

public class MediaInformationSession extends AbstractSession {
    public MediaInformation mediaInformation;

    public MediaInformationSession(String[] arguments) {
        super(arguments);
    }
}
