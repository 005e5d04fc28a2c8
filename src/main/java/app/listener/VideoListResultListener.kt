/*
 * Takes an Evaluator result and, on the activity's UI thread, runs a VideoInfoTask with the path,
 * the delete flag and the MediaInformation; returnCode and output are not passed on.
 */
package app.listener

import callback.Evaluator
import com.arthenica.ffmpegkit.MediaInformation
import converter.ConverterActivity
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.VideoListFragment

/**
 * Holds the values handed on unchanged to VideoInfoTask.
 */
class VideoListResultListener(
    private val fragment: VideoListFragment,
    private val deleteAfter: Boolean,
    private val path: String
) : Evaluator {

    /**
     * The fragment must still be attached to a ConverterActivity when the result arrives.
     */
    override fun onResult(returnCode: Int, output: String, media: MediaInformation) {
        (fragment.activity as ConverterActivity).runOnUiThread(
            VideoInfoTask(
                deleteAfter,
                fragment,
                path,
                media
            )
        )
    }
}
