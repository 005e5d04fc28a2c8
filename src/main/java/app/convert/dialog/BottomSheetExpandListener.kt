/*
 * Supplies ready-made show listeners that open a Material bottom sheet dialog fully expanded as
 * soon as it appears. Because the fun interface extends DialogInterface.OnShowListener, each
 * companion value is a lambda that becomes onShow. All four bodies take the same steps: cast the
 * shown dialog to BottomSheetDialog, look up its design_bottom_sheet frame, get that frame's
 * BottomSheetBehavior and set it to STATE_EXPANDED.
 */
package app.convert.dialog

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dalbezo.videoconverter.videotomp3converter.R

fun interface BottomSheetExpandListener : DialogInterface.OnShowListener {
    companion object {
        val expandOnShowFirst = BottomSheetExpandListener {
            // Throws ClassCastException if the listener is attached to any dialog that is not a
            // BottomSheetDialog.
            val dialog: BottomSheetDialog = it as BottomSheetDialog
            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            // The !! throws a NullPointerException when the dialog's content has no
            // design_bottom_sheet view at show time.
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        val expandOnShowSecond = BottomSheetExpandListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        val expandOnShowThird = BottomSheetExpandListener {
            val dialog: BottomSheetDialog = it as BottomSheetDialog
            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        val expandOnShowFourth = BottomSheetExpandListener {
            val dialog: BottomSheetDialog = it as BottomSheetDialog
            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
