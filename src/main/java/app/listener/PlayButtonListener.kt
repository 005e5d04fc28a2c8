package app.listener

import android.view.View
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.PelroLinFragment

/**
 * The icon over the preview plays or pauses it, as the play/pause button does.
 */
class PlayButtonListener(private val fragment: PelroLinFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.playPauseListener.onClick(fragment.mbinding!!.imgAction)
    }
}
