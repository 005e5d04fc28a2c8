package callback;

import com.arthenica.ffmpegkit.MediaInformation;

/**
 * Receives the outcome of a media-information probe (ConverterActivity.loadMediaInfo).
 */
public interface Evaluator {
    void onResult(int returnCode, String output, MediaInformation mediaInformation);
}
