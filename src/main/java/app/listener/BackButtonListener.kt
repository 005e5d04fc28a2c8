/*
 * Moves the video list's back button through its open states, one per click: selection mode is
 * closed through the filter button, a visible count bar exits selection, an open search bar is
 * closed through the search icon, and only otherwise does the activity go back.
 */
package app.listener

import android.view.View
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.VideoListFragment

class BackButtonListener(private val fragment: VideoListFragment)  : View.OnClickListener {
    override fun onClick(view: View) {
        if (fragment.selectionMode) {
            fragment.binding!!.fabFilter.performClick()
        } else fragment.binding!!.let { localFragmentVideoListBinding ->
            if (localFragmentVideoListBinding.txtCount.visibility == View.VISIBLE) {
                // With listType 4 a visible count bar does not stop the click, and control falls
                // through to the activity's back action.
                if (fragment.listType != 4) {
                    fragment.exitSelection()
                    return
                }
            } else if (localFragmentVideoListBinding.rlSearch.visibility == View.VISIBLE) {
                localFragmentVideoListBinding.imgSearch.performClick()
                return
            }
            fragment.requireActivity().onBackPressed()
        }
    }
}
