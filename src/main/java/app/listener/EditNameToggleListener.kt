/*
 * Toggles the file-name row of PelroLinFragment between display mode and edit mode on each click,
 * using the visibility of txtStatus as the current mode. Entering edit mode swaps the icon to a
 * tick, shows the input, focuses it and opens the keyboard. Leaving edit mode restores the edit
 * icon, hides the input, copies the typed name into txtStatus and hides the keyboard.
 */
package app.listener

import android.view.View
import dalbezo.videoconverter.videotomp3converter.R
import converter.ConverterActivity
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.PelroLinFragment

class EditNameToggleListener(private val fragment: PelroLinFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (fragment.mbinding!!.txtStatus.visibility == View.VISIBLE) {
            fragment.mbinding!!.imgRight.setImageResource(R.drawable.ic_action_tick)
            fragment.mbinding!!.txtStatus.visibility = View.INVISIBLE
            fragment.mbinding!!.inputLayout.visibility = View.VISIBLE
            fragment.mbinding!!.fileNameEdit.requestFocus()
            (fragment.activity as ConverterActivity).showKeyboard(fragment.mbinding!!.fileNameEdit)
        } else {
            fragment.mbinding!!.imgRight.setImageResource(R.drawable.ic_action_edit)
            fragment.mbinding!!.txtStatus.visibility = View.VISIBLE
            fragment.mbinding!!.inputLayout.visibility = View.INVISIBLE
            fragment.mbinding!!.txtStatus.text = fragment.mbinding!!.fileNameEdit.text.toString()
            (fragment.activity as ConverterActivity).hideKeyboard(fragment.mbinding!!.fileNameEdit)
        }
    }
}
