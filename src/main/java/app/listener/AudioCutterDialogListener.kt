/*
 * Reacts to the cover-edit bottom sheet shown from AudioCutterFragment. Delete always reopens the
 * image picker. Reset reopens it only for premium users and otherwise shows the premium dialog.
 * Save just closes the sheet, while cancel applies the chosen cover when one is shown and runs
 * exportAudio before closing.
 */
package app.listener

import android.text.TextUtils
import android.view.View
import app.convert.dialog.EditTagDialog
import converter.ConverterActivity
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.AudioCutterFragment

class AudioCutterDialogListener(private val fragment: AudioCutterFragment) : EditTagDialog.EditTagListener {

    override fun onDelete() {
        fragment.openImagePicker()
    }

    override fun onReset() {
        if((fragment.activity as ConverterActivity).hasPremiumAccess()) {
            fragment.openImagePicker()
        } else {
            (fragment.activity as ConverterActivity).showPremiumDialog(true)
        }
    }

    override fun onSave() {
        fragment.bottomSheetEditCover.dismiss()
    }

    override fun onCancel() {
        var coverImage = ""

        // A visible delete button is taken as the sign that a cover file was picked; otherwise the
        // cover is left unchanged.
        if(fragment.bottomSheetEditCover.binding!!.btnDelete.visibility == View.VISIBLE) {
            coverImage = fragment.bottomSheetEditCover.fileName
        }

        if(!TextUtils.isEmpty(coverImage)) {
            try {
                fragment.convertPojo.coverImage = coverImage

                fragment.exportAudio()

            }  catch (e: Exception) {
                // An export failure is only printed, and the sheet is still dismissed below.
                e.printStackTrace()
            }
        }

        fragment.bottomSheetEditCover.dismiss()
    }
}
