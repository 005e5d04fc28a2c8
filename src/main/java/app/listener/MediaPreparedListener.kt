package app.listener

import android.media.MediaPlayer
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.PelroLinFragment

/**
 * Once the preview is prepared, the seek bar spans the video in ms, the unit the progress
 * updater and the seek listener use.
 */
class MediaPreparedListener(private val fragment: PelroLinFragment) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        fragment.mbinding?.seekBar?.max = mediaPlayer.duration
    }
}
