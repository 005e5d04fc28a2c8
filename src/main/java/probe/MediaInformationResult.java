package probe;

import com.arthenica.ffmpegkit.MediaInformation;

/**
 * What MediaInfoProbeTask hands on: the probe's code, the last session's output and the media information.
 */
public final class MediaInformationResult {
    public Integer resultCode;
    public String output;
    public MediaInformation information;
}
