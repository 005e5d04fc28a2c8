/*
 * Handles the premium dialog opened from SettingFragment. Close dismisses the dialog. Buy starts
 * the purchase of a fixed product ID through ConverterActivity's shared premiumViewModel, then
 * dismisses the dialog whether or not that call threw.
 */
package app.listener

import app.convert.dialog.PremiumDialog
import converter.ConverterActivity
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.SettingFragment

class SettingsDialogListener(private val fragment: SettingFragment) : PremiumDialog.PremiumDialogListener {
    override fun onClose() {
        fragment.premiumDialog.dismiss()
    }

    override fun onBuy() {
        // Throws ClassCastException if the host activity is not a ConverterActivity.
        val activity = fragment.activity as ConverterActivity
        try {
            ConverterActivity.premiumViewModel!!.buySku(
                activity,
                "dalbezo.videoconverter.videotomp3converter.king"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        fragment.premiumDialog.dismiss()
    }
}
