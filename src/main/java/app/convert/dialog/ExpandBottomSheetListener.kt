/*
 * Provides one show listener, written as an anonymous DialogInterface.OnShowListener object. When
 * the dialog appears, it expands the BottomSheetDialog's sheet to STATE_EXPANDED.
 */
package app.convert.dialog

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dalbezo.videoconverter.videotomp3converter.R

class ExpandBottomSheetListener {
    companion object {
        val expandOnShowSecond = object : DialogInterface.OnShowListener {
            override fun onShow(dialogInterface: DialogInterface) {
                val dialog: BottomSheetDialog = dialogInterface as BottomSheetDialog
                val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                // The !! throws if the dialog holds no design_bottom_sheet view, and the cast
                // above throws for any other dialog type.
                val bottomSheetBehavior: BottomSheetBehavior<View> = BottomSheetBehavior.from<View>(bottomSheet!!)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
