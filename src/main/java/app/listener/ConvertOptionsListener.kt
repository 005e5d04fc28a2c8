/*
 * Applies the edit-tag dialog's input to the PelroLinFragment's conversion settings. Delete and
 * reset reopen the image picker, with reset gated on premium access, and save only closes the
 * dialog. Cancel copies the trimmed title, artist and album, the picked cover and the genre into
 * convertPojo, then closes the dialog. On Android 10 and later, the cover is first copied into
 * app-specific DCIM storage, and convertPojo then points at that copy.
 */
package app.listener

import android.os.Build
import android.os.Environment
import android.os.FileUtils
import android.text.TextUtils
import android.view.View
import app.convert.dialog.EditTagDialog
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import converter.ConverterActivity
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.PelroLinFragment

class ConvertOptionsListener(private val fragment: PelroLinFragment) : EditTagDialog.EditTagListener {
    override fun onDelete() {
        fragment.openImagePicker()
    }

    override fun onReset() {
        if ((fragment.activity as ConverterActivity).hasPremiumAccess()) {
            fragment.openImagePicker()
        } else {
            (fragment.activity as ConverterActivity).showPremiumDialog(true)
        }
    }

    override fun onSave() {
        fragment.editTagDialog.dismiss()
    }

    override fun onCancel() {
        fragment.convertPojo.tagTitle = fragment.editTagDialog.binding!!.titleEdit.text.toString().trim()
        fragment.convertPojo.tagArtist = fragment.editTagDialog.binding!!.artistEdit.text.toString().trim()
        fragment.convertPojo.tagAlbum = fragment.editTagDialog.binding!!.albumEdit.text.toString().trim()

        var coverImage = ""
        val dialog = fragment.editTagDialog
        // A visible delete button marks that a cover was picked; an empty fileName still skips the
        // cover step.
        if (dialog.binding!!.btnDelete.visibility == View.VISIBLE) {
            coverImage = dialog.fileName
        }

        if (!TextUtils.isEmpty(coverImage)) {
            fragment.convertPojo.addCover = true
            fragment.convertPojo.coverImage = coverImage
            // If the copy fails, the error is printed and coverImage keeps the original path set
            // above, with addCover still true.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Keep a private copy of the chosen cover image
                    val source = File(coverImage)
                    val externalFilesDir = fragment.requireActivity().getExternalFilesDir(Environment.DIRECTORY_DCIM)!!
                    val coverDir = File(externalFilesDir.path + File.separator + "VideoToMp3/cover")
                    if (!coverDir.exists()) {
                        coverDir.mkdirs()
                    }
                    // Because the copy keeps the source file name, a later cover with the same
                    // name overwrites this copy.
                    val target = File(coverDir, source.name)
                    FileUtils.copy(FileInputStream(source), FileOutputStream(target))
                    fragment.convertPojo.coverImage = target.path
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Position 0 counts as no choice, so the genre changes only for a later item; for example,
        // position 3 stores that item's string form.
        if (fragment.editTagDialog.binding!!.genreSpinner.selectedItemPosition > 0) {
            fragment.convertPojo.tagGenre = "" + fragment.editTagDialog.binding!!.genreSpinner.getItemAtPosition(
                fragment.editTagDialog.binding!!.genreSpinner.selectedItemPosition
            )
        }
        fragment.editTagDialog.dismiss()
    }
}
