/*
 * Receives probed media information for the video cutter, stores it on the fragment and starts the
 * player. The int and string arguments are ignored.
 */
package app.listener;

import callback.Evaluator;
import com.arthenica.ffmpegkit.MediaInformation;
import kotlin.jvm.internal.Intrinsics;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.VideoCutterFragment;

public final class VideoCutterInfoCallback implements Evaluator {

    public final VideoCutterFragment fragment;

    public VideoCutterInfoCallback(VideoCutterFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onResult(int i, String string, MediaInformation mediaFile) {
        // A null mediaFile throws here, outside the try, so the exception reaches the caller
        // rather than being printed.
        Intrinsics.checkNotNullParameter(mediaFile, "mediaInformation");
        VideoCutterFragment videoCutterFragment = fragment;
        try {
            Intrinsics.checkNotNullExpressionValue(videoCutterFragment.TAG, "TAG");
            // The information is stored before initPlayer() runs, so that call sees it. Any
            // exception initPlayer() throws is printed and swallowed.
            videoCutterFragment.mediaInformation = mediaFile;
            videoCutterFragment.initPlayer();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
