/*
 * Handles taps on the rate dialog's buttons, and the constructor's thenTask picks the action. A
 * value of 0 only dismisses the owning RateDialog; any other value records that the user rated the
 * app and sends them to a review. The record goes through the shared AppPrefs.editor, which this
 * listener replaces with a fresh editor. When the host ConverterActivity already holds a
 * ReviewInfo, the in-app review flow runs and its completion goes to a CallbackAdapter. Otherwise
 * the Play Store listing opens through the market URI, with a web URL as fallback.
 */
package app.convert.dialog

import com.google.android.gms.tasks.OnCompleteListener
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import app.db.CallbackAdapter
import app.prefs.AppPrefs
import converter.ConverterActivity

class RateAppClickListener(private val owner: RateDialog, private val thenTask: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(thenTask) {
            0 -> {
                owner.dialog!!.dismiss()
            }
            else -> {
                try {
                    val prefs: SharedPreferences = owner.requireActivity().getSharedPreferences(
                        "videoToMp3Convertor", Context.MODE_PRIVATE
                    )
                    AppPrefs.editor = prefs.edit()
                    // commit writes synchronously, so the flag is stored before the review flow or
                    // store launch begins.
                    AppPrefs.editor!!.putBoolean("israted", true).commit()

                    if((owner.activity as ConverterActivity).reviewInfo != null) {
                        val task = (owner.activity as ConverterActivity).reviewManager!!
                            .launchReviewFlow(owner.activity as ConverterActivity,
                                (owner.activity as ConverterActivity).reviewInfo!!)

                        task.addOnCompleteListener(CallbackAdapter(owner, 13) as OnCompleteListener<Void>)
                    } else {
                        val marketUri = Uri.parse("market://details?id=${owner.requireActivity().packageName}")
                        val intent = Intent(Intent.ACTION_VIEW, marketUri)
                        intent.addFlags(
                            Intent.FLAG_ACTIVITY_NO_HISTORY or
                                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                        )

                        try {
                            owner.startActivity(intent)
                        } catch (ignored: ActivityNotFoundException) {
                            // If no app handles the web URL either, this exception reaches the
                            // outer catch and the dismiss below is skipped.
                            owner.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + owner.requireActivity().packageName)
                                )
                            )
                        }
                        owner.dialog!!.dismiss()
                    }
                } catch (e: Exception) {
                    // Any failure in this branch is only printed, including a host activity that
                    // is not a ConverterActivity, and the dialog stays open.
                    e.printStackTrace()
                }
            }
        }
    }

}
