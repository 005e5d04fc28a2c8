package app.listener

import android.media.MediaPlayer
import android.text.format.DateUtils
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.PelroLinFragment

/**
 * Once the preview is prepared, the seek bar spans the video in ms, the unit the progress
 * updater and the seek listener use, and the length beside it shows the video's length in the
 * running time's form ("00:08", "1:02:05").
 */
class MediaPreparedListener(private val fragment: PelroLinFragment) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        fragment.mbinding?.seekBar?.max = mediaPlayer.duration
        fragment.mbinding?.titleText?.text = DateUtils.formatElapsedTime(mediaPlayer.duration / 1000L)
    }
}
