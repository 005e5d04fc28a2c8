package app.listener

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.PelroLinFragment

/**
 * The keyboard's done key on the name field commits the name, as the tick icon does.
 */
class FileNameEditorActionListener(private val fragment: PelroLinFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false
        }
        EditNameToggleListener(fragment).onClick(view)
        return true
    }
}
