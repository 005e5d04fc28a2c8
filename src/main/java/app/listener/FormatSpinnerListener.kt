/*
 * Rebuilds the converter's codec choices each time the container spinner settles on an item. When
 * the selection is cleared, the current codec list is left unchanged.
 */
package app.listener

import android.view.View
import android.widget.AdapterView
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.PelroLinFragment

/**
 * The container spinner: the codec list follows the chosen extension.
 */
class FormatSpinnerListener(private val fragment: PelroLinFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.populateFormats()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
