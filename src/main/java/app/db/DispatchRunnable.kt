/*
 * Holds one posted task as an object: the target and an integer kind are fixed at construction,
 * and run casts the target to the type that kind expects and does that task. Kind 5 starts the
 * billing client connection, 6 acts on the home activity's launch intent, 7 seeks the cutter's
 * video view, 8 fills a list fragment, and any other kind points a spinner at the stored codec.
 * Kinds 6 and 8 read static state on HomeActivity, so that state must be set before run is called.
 */
package app.db

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.navigation.Navigation
import dalbezo.videoconverter.videotomp3converter.R
import dalbezo.videoconverter.videotomp3converter.model.utility.billing.BillingDataSource
import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.VideoCutterFragment
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.VideoListFragment
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.PelroLinFragment

/** Runs one of several posted tasks on [target], chosen by [kind]. */
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {
    /**
     * The value of kind picks the branch, and target must be the matching type or the cast throws
     * ClassCastException. Any kind other than 5 to 8 falls to the last branch and is cast as
     * PelroLinFragment.
     */
    override fun run() {
        when (kind) {
            5 -> {
                val billingSelf = target as BillingDataSource
                // The data source is passed as its own connection listener, so its callbacks
                // receive the connection result.
                billingSelf.billingClient.startConnection(billingSelf)
            }
            6 -> {
                val activitySelf = target as HomeActivity
                // A SEND intent carries its Uri in EXTRA_STREAM and a VIEW intent in data. Video
                // types pass 11 and audio types pass 10. Other types do nothing, and a missing Uri
                // is ignored.
                if (activitySelf.intent?.action == Intent.ACTION_SEND) {
                    // storageTask runs before the Uri check, so it runs even when the intent has
                    // no stream, and storageViewModel must be non-null or this throws.
                    HomeActivity.storageViewModel!!.storageTask()
                    if (activitySelf.intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM) == null) return
                    if (activitySelf.intent.type?.startsWith("video/") == true) {
                        // The extra is read again here, and the null check above is what keeps the
                        // non-null assertion from throwing.
                        val fi = activitySelf.intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
                        activitySelf.handleSelectedUri(fi, 11)
                    } else if (activitySelf.intent.type?.startsWith("audio/") == true) {
                        val fi = activitySelf.intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
                        activitySelf.handleSelectedUri(fi, 10)
                    }
                } else if (activitySelf.intent?.action == Intent.ACTION_VIEW) {
                    // Same order as the SEND branch: storageTask first, then the data Uri check.
                    HomeActivity.storageViewModel!!.storageTask()
                    if (activitySelf.intent.data == null) return
                    if (activitySelf.intent.type?.startsWith("video/") == true) {
                        val fi = activitySelf.intent.data!!
                        activitySelf.handleSelectedUri(fi, 11)
                    } else if (activitySelf.intent.type?.startsWith("audio/") == true) {
                        val fi = activitySelf.intent.data!!
                        activitySelf.handleSelectedUri(fi, 10)
                    }
                } else if (activitySelf.intentExtras != null) {
                    // getInt returns 0 for a missing key, so extras without homeposition give
                    // lastPosition 0.
                    activitySelf.lastPosition = activitySelf.intentExtras?.getInt("homeposition")!!
                    // positionPager likewise becomes 0 when absent.
                    HomeActivity.pagerPosition = activitySelf.intentExtras!!.getInt("positionPager")
                    // Without the fromNotification key, hasPendingRestore keeps the value it
                    // already had.
                    if (activitySelf.intentExtras!!.containsKey("fromNotification")) {
                        activitySelf.hasPendingRestore =
                            activitySelf.intentExtras!!.getBoolean("fromNotification")
                    }
                    // A pending restore opens the multi-converting screen with the flag in its
                    // arguments; otherwise the saved tab is reopened.
                    if (activitySelf.hasPendingRestore) {
                        try {
                            val bundle = Bundle().apply {
                                putBoolean(
                                    "fromNotification",
                                    activitySelf.hasPendingRestore
                                )
                            }
                            Navigation.findNavController(
                                activitySelf,
                                R.id.nav_host_fragment
                            )
                                .navigate(R.id.toMultiConvertingFragment, bundle, null)
                        } catch (e: Exception) {
                            // A navigation failure is only logged, and navigateToTab is not called
                            // in its place.
                            e.printStackTrace()
                        }
                    } else {
                        activitySelf.navigateToTab(activitySelf.lastPosition)
                    }
                }
            }
            7 -> {
                val fragmentSelf = target as VideoCutterFragment
                // Seeking is skipped after a player failure; otherwise binding8 must be non-null
                // or this throws.
                if (!fragmentSelf.playerFailed) {
                    fragmentSelf.binding8!!.videoView.seekTo(fragmentSelf.startPosition)
                }
            }
            8 -> {
                val fragmentSelf = target as VideoListFragment
                try {
                    // List types 3 and 4 show the selected audio list, and every other value shows
                    // the video list info.
                    if (fragmentSelf.listType == 3 || fragmentSelf.listType == 4) {
                        fragmentSelf.showAudios(HomeActivity.selectedAudioList)
                    } else {
                        fragmentSelf.showVideos(HomeActivity.videoListInfo)
                    }
                } catch (e1: Exception) {
                    // Any exception from showing the list is logged and swallowed.
                    e1.printStackTrace()
                }
            }
            else -> {
                val fragmentSelf = target as PelroLinFragment
                try {
                    // A null or empty codec skips the search and keeps index 0, so the spinner
                    // moves to the first format.
                    var targetIndex = 0
                    if (!android.text.TextUtils.isEmpty(fragmentSelf.convertPojo.codec)) {
                        var found = false
                        // Linear search for the first exact match, so with duplicate entries the
                        // earliest index wins. Example: formats [x, y, z] with codec y give
                        // targetIndex 1.
                        for (i in fragmentSelf.formats.indices) {
                            if (fragmentSelf.formats[i] == fragmentSelf.convertPojo.codec) {
                                targetIndex = i
                                found = true
                                break
                            }
                        }
                        // An unknown codec leaves the current selection untouched.
                        if (!found) return
                    }
                    // A null mbinding throws here, and the catch below logs it, leaving the
                    // spinner unchanged.
                    fragmentSelf.mbinding!!.channelSpinner.setSelection(targetIndex)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
