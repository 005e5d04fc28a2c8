package app.listener

import callback.Evaluator
import media.MediaFile
import dalbezo.videoconverter.videotomp3converter.view.ui.activity.BaseActivityKt
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.VideoListFragment

/**
 * Passes each result to VideoInfoTask on the UI thread of the fragment's host activity.
 */
class VideoListResultListener(
    private val fragment: VideoListFragment,
    private val deleteAfter: Boolean,
    private val path: String
) : Evaluator {

    /**
     * The fragment must still be attached to a BaseActivityKt when the result arrives.
     */
    override fun onResult(returnCode: Int, output: String, media: MediaFile) {
        (fragment.activity as BaseActivityKt).runOnUiThread(
            VideoInfoTask(
                deleteAfter,
                fragment,
                path,
                media
            )
        )
    }
}
