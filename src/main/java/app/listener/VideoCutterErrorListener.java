/*
 * MediaPlayer error callback for the video cutter. It only marks the player as failed on the
 * fragment and ignores both error codes.
 */
package app.listener;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.VideoCutterFragment;

public final class VideoCutterErrorListener implements MediaPlayer.OnErrorListener {
    public final VideoCutterFragment fragment;

    public VideoCutterErrorListener(VideoCutterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        VideoCutterFragment videoCutterFragment = fragment;
        VideoCutterFragment videoCutterFragment2 = videoCutterFragment;
        Intrinsics.checkNotNullParameter(videoCutterFragment2, "this$0");
        boolean handled = true;
        videoCutterFragment.playerFailed = true;
        // Returning true tells MediaPlayer the error was handled, so it does not go on to call the
        // completion listener.
        return handled;
    }
}
