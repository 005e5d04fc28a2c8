package app.listener

import android.view.View
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.MultiConvertingFragment
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.PelroLinFragment

/**
 * The converter's save button. The settings are written into the fragment's ConvertPojo; in
 * return mode that pojo is the selected list's own item, so going back hands it on, otherwise
 * the job is queued and the progress screen opens.
 */
class ConvertClickListener(private val fragment: PelroLinFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.saveConvertSettings()
        if (fragment.isReturn) {
            fragment.requireActivity().onBackPressed()
        } else {
            MultiConvertingFragment.startConverting(fragment.requireActivity(), fragment.convertPojo)
        }
    }
}
