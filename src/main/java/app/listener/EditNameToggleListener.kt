package app.listener

import android.view.View
import dalbezo.videoconverter.videotomp3converter.R
import converter.ConverterActivity
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.PelroLinFragment

class EditNameToggleListener(private val fragment: PelroLinFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // txtStatus visibility serves as the mode flag. Visible means display mode, so a click
        // switches to editing.
        if (fragment.binding.txtStatus.visibility == View.VISIBLE) {
            fragment.binding.imgRight.setImageResource(R.drawable.ic_action_tick)
            // INVISIBLE rather than GONE keeps the row's space, so switching views does not shift
            // the layout.
            fragment.binding.txtStatus.visibility = View.INVISIBLE
            fragment.binding.inputLayout.visibility = View.VISIBLE
            fragment.binding.fileNameEdit.requestFocus()
            (fragment.activity as ConverterActivity).showKeyboard(fragment.binding.fileNameEdit)
        } else {
            fragment.binding.imgRight.setImageResource(R.drawable.ic_action_edit)
            fragment.binding.txtStatus.visibility = View.VISIBLE
            fragment.binding.inputLayout.visibility = View.INVISIBLE
            // Commits the typed name untrimmed, including an empty one.
            fragment.binding.txtStatus.text = fragment.binding.fileNameEdit.text.toString()
            (fragment.activity as ConverterActivity).hideKeyboard(fragment.binding.fileNameEdit)
        }
    }
}
