package app.db

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.fileinfo.ExtensionSource
import app.identity.InstallationEntry
import app.identity.PersistedEntry
import app.media.MultiTaskHandler
import com.mopub.common.logging.MoPubLog
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubInline
import installations.FidRegistrar
import installations.FidRegistrarTask
import lock.ProcessLock
import navigation.NavigationHelper
import java.util.Arrays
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
     * ClassCastException. Any kind other than 0 to 8 falls to the last branch and is cast as
     * PelroLinFragment.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val poolSelf = target as SlotPool
                // The locks nest pool first, then state. Keep that order wherever both are held.
                synchronized(poolSelf) {
                    poolSelf.busy = false
                    val stateLock = poolSelf.state
                    // Clear every slot flag and mark the state as needing a resync.
                    synchronized(stateLock) {
                        Arrays.fill(stateLock.slots, false)
                        stateLock.ready = true
                    }
                }
            }
            1 -> {
                val notifier = target as Notifier
                notifier.listener.handle(notifier.first, notifier.second)
            }
            2 -> {
                val extSelf = target as ExtensionSource
                extSelf.dispatcher.post(MultiTaskHandler(extSelf, 3))
            }
            3 -> {
                val registrarSelf = target as FidRegistrar
                val finalEntry: InstallationEntry
                // LOCK serializes this within the process, and the file lock covers other
                // processes. The guard may be null, so release is null-safe.
                synchronized(FidRegistrar.LOCK) {
                    registrarSelf.app.a()
                    val guard = ProcessLock.acquire(registrarSelf.app.a, "generatefid.lock")
                    try {
                        var entry = registrarSelf.store.read()
                        // Only registered entries get a fresh fid and status 3, and the new entry
                        // is stored before the locks are released. Any other entry passes through
                        // unchanged.
                        if (entry.isRegistered()) {
                            val fid = registrarSelf.createFid(entry)
                            val builder = entry.toPersisted() as PersistedEntry.Builder
                            builder.fid = fid
                            builder.setRegistrationStatus(3)
                            entry = builder.build()
                            registrarSelf.store.put(entry)
                        }
                        // If reading or storing throws, finally still releases the file lock and
                        // the exception leaves run.
                        finalEntry = entry
                    } finally {
                        guard?.release()
                    }
                }
                // Both finishing and queueing the follow-up task happen outside the locks.
                registrarSelf.finish(finalEntry)
                registrarSelf.executor.execute(FidRegistrarTask(registrarSelf, false))
            }
            4 -> {
                val adSelf = target as MoPubInline
                MoPubLog.log(
                    MoPubLog.AdapterLogEvent.EXPIRED,
                    MoPubInline.ADAPTER_NAME,
                    "time in seconds"
                )
                // With no listener set, the expiry is only logged.
                adSelf.c?.onAdFailed(MoPubErrorCode.EXPIRED)
            }
            5 -> {
                val billingSelf = target as BillingDataSource
                billingSelf.purchaseListener.connect(billingSelf)
            }
            6 -> {
                val activitySelf = target as HomeActivity
                // A SEND intent carries its Uri in EXTRA_STREAM and a VIEW intent in data. Video
                // types pass 11 and audio types pass 10. Other types do nothing, and a missing Uri
                // throws at the null assertion.
                if (activitySelf.intent?.action == Intent.ACTION_SEND) {
                    HomeActivity.storageViewModel!!.storageTask()
                    if (activitySelf.intent.type?.startsWith("video/") == true) {
                        val fi = activitySelf.intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
                        activitySelf.handleSelectedUri(fi, 11)
                    } else if (activitySelf.intent.type?.startsWith("audio/") == true) {
                        val fi = activitySelf.intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
                        activitySelf.handleSelectedUri(fi, 10)
                    }
                } else if (activitySelf.intent?.action == Intent.ACTION_VIEW) {
                    HomeActivity.storageViewModel!!.storageTask()
                    if (activitySelf.intent.type?.startsWith("video/") == true) {
                        val fi = activitySelf.intent.data!!
                        activitySelf.handleSelectedUri(fi, 11)
                    } else if (activitySelf.intent.type?.startsWith("audio/") == true) {
                        val fi = activitySelf.intent.data!!
                        activitySelf.handleSelectedUri(fi, 10)
                    }
                } else if (activitySelf.intentExtras != null) {
                    // getInt returns 0 when the key is absent, so the home tab defaults to 0.
                    activitySelf.lastPosition = activitySelf.intentExtras?.getInt("homeposition")!!
                    activitySelf.intentExtras!!.getInt("positionPager")
                    // The flag is only overwritten when the key is present, so an earlier true
                    // survives.
                    if (activitySelf.intentExtras!!.containsKey("fromNotification")) {
                        activitySelf.hasPendingRestore =
                            activitySelf.intentExtras!!.getBoolean("fromNotification")
                    }
                    if (activitySelf.hasPendingRestore) {
                        try {
                            val bundle = Bundle().apply {
                                putBoolean(
                                    "fromNotification",
                                    activitySelf.hasPendingRestore
                                )
                            }
                            // Navigation failures are printed and swallowed, leaving the current
                            // screen.
                            NavigationHelper.findController(
                                activitySelf,
                                R.id.nav_host_fragment
                            )
                                .navigate(R.id.toMultiConvertingFragment, bundle, null)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        activitySelf.navigateToTab(activitySelf.lastPosition)
                    }
                }
            }
            7 -> {
                val fragmentSelf = target as VideoCutterFragment
                // Seeking is skipped when the player reported a failure.
                if (!fragmentSelf.playerFailed) {
                    fragmentSelf.binding8!!.videoView.seekTo(fragmentSelf.startPosition)
                }
            }
            8 -> {
                val fragmentSelf = target as VideoListFragment
                try {
                    // Modes 3 and 4 list audio, and every other mode lists video.
                    if (fragmentSelf.mode == 3 || fragmentSelf.mode == 4) {
                        fragmentSelf.showAudios(HomeActivity.audioListInfo)
                    } else {
                        fragmentSelf.showVideos(HomeActivity.videoListInfo)
                    }
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }
            else -> {
                val fragmentSelf = target as PelroLinFragment
                try {
                    var targetIndex = 0
                    // A null or empty codec keeps index 0. Otherwise the first matching codec
                    // index is selected.
                    if (!android.text.TextUtils.isEmpty(fragmentSelf.convertPojo.codec)) {
                        var found = false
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
                    fragmentSelf.mbinding!!.channelSpinner.setSelection(targetIndex)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
