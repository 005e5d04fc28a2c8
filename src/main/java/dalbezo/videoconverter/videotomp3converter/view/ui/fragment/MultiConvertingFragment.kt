/*
 * Shows live progress for a batch of conversions. initViews loads the items from the database,
 * builds one adapter row per item and, unless opened from a notification, starts the background
 * service and observes two live data sources. Status updates arrive through EventBus or those
 * observers, and both go through updateData. updateData moves the row progress, the counter and
 * the circle, and calls showDoneState once no FFmpegKit session is running. The companion's
 * startConverting records the start in the DAO before it opens this screen, either at once or
 * after an ad finishes.
 */
package dalbezo.videoconverter.videotomp3converter.view.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.convert.dialog.DialogClickListener
import app.convert.list.ConvertListAdapter
import callbacks.AdFinishListener
import app.ui.listeners.DialogButtonListener
import app.databinding.ProgressListBinding
import dialog.DialogHelper
import events.ConvertStatusEvent
import app.media.convert.MediaUtils
import app.prefs.AppPrefs
import ui.BackgroundDialogListener
import app.listener.BaseThemedFragment
import app.listener.MultiConvertingHomeClickListener
import app.listener.MultiConvertingStopClickListener

import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.SessionState

import converter.ConverterActivity

import java.util.LinkedList

import dalbezo.videoconverter.videotomp3converter.R
import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo
import dalbezo.videoconverter.videotomp3converter.model.pojo.VideoPojoConverting
import dalbezo.videoconverter.videotomp3converter.model.utility.Service.BackgroundProcessingService
import dalbezo.videoconverter.videotomp3converter.view.application.ApplicationLoader
import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Counters and flags get their starting values only when an instance is created, and nothing here
 * resets completedCount, finished or failed.
 */
class MultiConvertingFragment : BaseThemedFragment() {
    /**
     * Casts the base class binding. It is null while no binding exists, and a binding of another
     * type makes the cast throw.
     */
    val mbinding: ProgressListBinding?
        get() = binding as ProgressListBinding?
    var adapter: ConvertListAdapter? = null
    lateinit var layoutManager: LinearLayoutManager
    val TAG: String = "MultiConvertingFragment"
    @JvmField
    var finished = false
    /**
     * The status 5 branch sets this once; it never goes back to false here.
     */
    var failed = false
    // One observer for both live data sources, so onDestroy removes the one that observes
    private val convertPojoObserver = ConvertPojoObserver()
    /**
     * One row per entry of convertPojoList, in the same order, handed to the adapter as its model
     * list so that changed row fields show when a row is rebound.
     */
    var convertingList = ArrayList<VideoPojoConverting>()
    var convertPojoList: ArrayList<ConvertPojo> = ArrayList<ConvertPojo>()
    /**
     * totalCount is the size of the loaded list, and completedCount is clamped to it so the
     * counter text never passes the total.
     */
    var totalCount = 0
    var completedCount = 0
    /**
     * Taken only from the fragment arguments; when true, the service is not started and no live
     * data is observed, so updates come only through EventBus.
     */
    var fromNotification = false

    /**
     * Builds the screen in order: arguments, title, data and counter, theme tint, rewarded flag,
     * buttons, adapter, rows, then the service, the observers and the banner.
     */
    @SuppressLint("SetTextI18n")
    override fun initViews() {
        val binding = mbinding!!

        val bundle = getArguments()
        if (bundle != null) {
            val videoListInfo = HomeActivity.videoListInfo
            if (bundle.containsKey("fromNotification")) {
                fromNotification = bundle.getBoolean("fromNotification", false)
            }
        }
        (getActivity() as HomeActivity).setTitle("")
        binding.toolbarTitle.setText(getString(R.string.labl_converting))

        // The row list, totalCount and the starting counter text all come from this one query
        // result.
        convertPojoList =
            getDatabase()
                .convertDao()
                .getItemsAt(2) as ArrayList<ConvertPojo>
        totalCount = convertPojoList.size
        // The counter starts at "1/N" before anything completes. With three items it shows "1/3",
        // the first status 2 event sets it to "1/3" again, and the second shows "2/3".
        binding.sizeBitrateText.setText(1.toString() + "/" + totalCount.toString())

        // In the dark theme only the title, home button and back image are tinted white.
        if (ApplicationLoader.isDarkTheme) {
            binding.toolbarTitle.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
            binding.homeButton.setColorFilter(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
            binding.backImage.setColorFilter(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
        }

        // When rewarded_chk is set it is cleared on entry; commit writes it synchronously through
        // the shared AppPrefs.editor.
        if (requireActivity().getSharedPreferences("videoToMp3Convertor", Context.MODE_PRIVATE)
                .getBoolean("rewarded_chk", false)
        ) {
            AppPrefs.editor = requireActivity().getSharedPreferences(
                "videoToMp3Convertor",
                Context.MODE_PRIVATE
            ).edit()
            AppPrefs.editor!!.putBoolean("rewarded_chk", false)
            AppPrefs.editor!!.commit()
        }

        binding.backButton.setOnClickListener(MultiConvertingStopClickListener(this))
        binding.homeButton.setOnClickListener(MultiConvertingHomeClickListener(this))
        layoutManager = LinearLayoutManager(getActivity())
        binding.recyclerView.setLayoutManager(layoutManager)

        adapter = ConvertListAdapter(requireActivity())
        // showingCompleted is set before the adapter is attached, so the first layout already uses
        // it.
        adapter!!.showingCompleted = true
        binding.recyclerView.setAdapter(adapter)

        adapter!!.listener = MediaUtils()

        convertingList.clear()
        // startTime and endTime carry state, not times. startTime starts at NONE and is later
        // overwritten with event status codes, and endTime holds the item's type.
        for (videoInfo in convertPojoList) {
            val videoPojoConverting = VideoPojoConverting()
            videoPojoConverting.convertInfo = videoInfo
            // A non-empty outputUri without addCover is resolved to a file path from the URI;
            // otherwise the item's destinationPath is used.
            videoPojoConverting.path =
                if (videoInfo.outputUri != null && !TextUtils.isEmpty(
                        videoInfo.outputUri
                    ) && !videoInfo.addCover
                ) MediaUtils.getRealPathFromUri(
                    requireActivity(),
                    Uri.parse(videoInfo.outputUri)
                ) else videoPojoConverting.convertInfo!!.destinationPath
            videoPojoConverting.startTime = NONE
            videoPojoConverting.endTime = videoPojoConverting.convertInfo!!.type
            convertingList.add(videoPojoConverting)
        }
        adapter!!.modelList = convertingList
        adapter!!.notifyDataSetChanged()

        // The observers are owned by the activity, not the fragment, so they outlive this
        // fragment's view, which is why onDestroy removes them explicitly.
        if (!fromNotification) {
            BackgroundProcessingService.startIfTasksPending(requireActivity())
            if (HomeActivity.storageViewModel != null) {
                if (HomeActivity.storageViewModel!!.videoLiveData != null) {
                    HomeActivity.storageViewModel!!.videoLiveData!!.observe(requireActivity(), convertPojoObserver)
                }
                if (HomeActivity.storageViewModel!!.audioLiveData != null) {
                    HomeActivity.storageViewModel!!.audioLiveData!!.observe(requireActivity(), convertPojoObserver)
                }
            }
        }
        (getActivity() as ConverterActivity).loadBannerAd(binding.adView.bannerMopubview)
    }

    /**
     * Unregisters from EventBus and detaches the shared observer from both sources. Exceptions are
     * only printed, so super.onDestroy still runs.
     */
    override fun onDestroy() {
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
            if (HomeActivity.storageViewModel != null && HomeActivity.storageViewModel!!.videoLiveData != null && HomeActivity.storageViewModel!!.videoLiveData!!.hasObservers()) {
                HomeActivity.storageViewModel!!.videoLiveData!!.removeObserver(convertPojoObserver)
            }
            if (HomeActivity.storageViewModel != null && HomeActivity.storageViewModel!!.audioLiveData != null && HomeActivity.storageViewModel!!.audioLiveData!!.hasObservers()) {
                HomeActivity.storageViewModel!!.audioLiveData!!.removeObserver(convertPojoObserver)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_multi_converting
    }

    /**
     * Registration is checked first because EventBus throws when the same subscriber registers
     * twice. Registration happens in onStart but removal only in onDestroy, so events can arrive
     * while the fragment is stopped.
     */
    override fun onStart() {
        super.onStart()
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on the main thread for both EventBus events and live data values. It returns early when
     * the binding, root view or activity is gone, and any exception inside is printed rather than
     * thrown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun updateData(eventConvertPojoService: ConvertStatusEvent) {
        var inx: Int
        val binding = mbinding ?: return
        try {
            if (rootView == null || getActivity() == null) {
                return
            }
            val convertPojo: ConvertPojo = eventConvertPojoService.convertPojo
            inx = -1
            // Row of the adapter that shows the item of this event
            val convertListPosition: Int = if (adapter != null) {
                adapter!!.modelList.run {
                    for (index in 0..size - 1) {
                        if (convertPojo.dataId == adapter!!.modelList
                                .get(index).convertInfo!!.dataId
                        ) {
                            return@run index
                        }
                    }
                    inx
                }
            } else {
                inx
            }

            when (convertPojo.status) {
                1 -> {
                    if (getActivity() == null) {
                        return
                    }

                    // With a single item the circle follows that item's own progress; with more
                    // items it moves only on status 2 events.
                    if (convertPojoList.size == 1) {
                        binding.progressCircle.setProgress(convertPojo.progress)
                    }

                    // Progress events write to the visible row's views directly instead of
                    // notifying the adapter; startTime records the status for when the row is
                    // bound again.
                    if (convertListPosition > -1) {
                        adapter!!.modelList.get(convertListPosition).startTime = convertPojo.status
                        // A row that is not laid out shows the state when it is bound.
                        val viewHolder: RecyclerView.ViewHolder =
                            binding.recyclerView.findViewHolderForAdapterPosition(convertListPosition) ?: return
                        val view: View = viewHolder.itemView

                        val p = view.findViewById<ProgressBar?>(R.id.progressbar)
                        val t = view.findViewById<TextView?>(R.id.txtsizebitrate)
                        if (p != null) {
                            p.setVisibility(View.VISIBLE)
                            p.setProgress(convertPojo.progress)
                        }
                        if (t != null) {
                            getContext() as AppCompatActivity
                            // Shows completed duration, total duration and percent, as
                            // "<done>/<total> • (25%)" for a progress of 25.
                            t.setText(
                                MediaUtils.formatDuration(convertPojo.completedDuration)
                                        + "/" + MediaUtils.formatDuration(convertPojo.totalDuration)
                                        + " • (" + convertPojo.progress + "%)"
                            )
                        }
                    }
                }

                // This branch finds its row by keyId, whereas the progress branch matches by
                // dataId.
                2 -> {
                    var position = -1
                    var count = 0
                    for (videoPojo in convertingList) {
                        if (videoPojo.convertInfo!!.keyId == convertPojo.keyId) {
                            position = count
                            break
                        }
                        count++
                    }
                    convertingList[position].startTime = 2

                    adapter!!.notifyItemChanged(position)

                    // Example: with a totalCount of 3, the first completion gives 1/3 × 100 =
                    // 33.33, and the circle shows 33. A completion past the total stays at 3/3, or
                    // 100.
                    completedCount = completedCount + 1
                    if (completedCount > totalCount) {
                        completedCount = totalCount
                    }
                    binding.sizeBitrateText.setText(completedCount.toString() + "/" + totalCount.toString())
                    val progress =
                        completedCount.toDouble() / totalCount.toDouble() * 100

                    binding.progressCircle.setProgress(progress.toInt())

                    // The batch counts as finished only when FFmpegKit reports no session in the
                    // RUNNING state, not when completedCount reaches totalCount.
                    val sessionList = FFmpegKitConfig.getSessionsByState(SessionState.RUNNING) as LinkedList<*>
                    if (sessionList.size == 0) {
                        binding.sizeBitrateText.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.green_btn
                            )
                        )
                        binding.toolbarTitle.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.green_btn
                            )
                        )
                        binding.sizeBitrateText.setVisibility(View.GONE)
                        showDoneState()

                        binding.loadingAnimation.setVisibility(View.VISIBLE)
                        binding.loadingAnimation.setAnimation("success.json")
                        binding.loadingAnimation.playAnimation()

                        // The rating prompt is checked only on the status 2 path to done, not when
                        // a failure ends the batch.
                        MediaUtils.checkRatePrompt(requireActivity() as AppCompatActivity)
                    }
                }

                5 -> {
                    // A failure sets the flag. The row and the counter are left
                    // unchanged.
                    // Once no conversion runs any more, the circle goes and the screen is done.
                    if (!failed) {
                        failed = true
                    }
                    if (FFmpegKitConfig.getSessionsByState(SessionState.RUNNING).size == 0) {
                        showDoneState()
                    }
                }

                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * While the batch is not finished, back asks whether to keep converting in the background;
     * once finished it goes straight back.
     */
    fun showBackgroundDialog() {
        if (finished) {
            requireActivity().onBackPressed()
        } else {
            DialogHelper.showConfirmDialog(
                requireActivity(),
                getString(R.string.labl_background),
                getString(R.string.labl_backcground_convert),
                BackgroundDialogListener(this, 0),
                DialogButtonListener.DISMISS_CONVERTING_LISTENER
            )
        }
    }

    /** Once no conversion runs: the circle and the stop button go, back leaves directly, and the title reads Done. */
    fun showDoneState() {
        // Reached from both the status 2 and the status 5 branches and may run more than once;
        // each run sets the same visibility, flag and title.
        val binding = mbinding!!
        binding.progressCircle.setVisibility(View.GONE)
        finished = true
        binding.backButton.setVisibility(View.GONE)
        binding.toolbarTitle.setText(getString(R.string.done))

        binding.homeButton.setVisibility(View.VISIBLE)
        binding.backImage.setVisibility(View.VISIBLE)

        // After completion the back image opens DialogClickListener with code 3 instead of the
        // stop listener.
        binding.backImage.setOnClickListener(DialogClickListener(this, 3))
    }

    /**
     * Both live data sources share this one observer. It forwards only ConvertPojo values, wrapped
     * in a ConvertStatusEvent, so they take the same path as bus events.
     */
    inner class ConvertPojoObserver : Observer<Any> {
        override fun onChanged(responseData: Any) {
            if (responseData is ConvertPojo) {
                updateData(ConvertStatusEvent(responseData))
            }
        }
    }

    companion object {
        /**
         * Starting row state, before any status event has arrived.
         */
        const val NONE: Int = 0

        @JvmStatic
        fun startConverting(activity: Activity, convertPojo: ConvertPojo) {
            convertPojo.status = 0
            (activity as ConverterActivity).getDatabase().convertDao().onConvertStarted(convertPojo)
            try {
                if ((activity as ConverterActivity).hasPremiumAccess()) {
                    val bundle = Bundle()
                    Navigation.findNavController(
                        activity,
                        R.id.nav_host_fragment
                    ).navigate(R.id.toMultiConvertingFragment, bundle, null)
                } else {

                    (activity as ConverterActivity).adViewModel!!
                        .adListener = AdCallback(activity)

                    (activity as ConverterActivity).adViewModel!!
                        .showAd()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Navigation is posted to the main looper 100 ms after the ad finishes, not run inside the
     * callback.
     */
    class AdCallback(val activity: Activity) : AdFinishListener {
        override fun onAdFinished() {
            Handler(Looper.getMainLooper()).postDelayed(
                NavigateRunnable(activity),
                100
            )
        }

        /**
         * Navigates with an empty bundle, so the new fragment has fromNotification false and
         * starts the service and the observers.
         */
        class NavigateRunnable(val activity: Activity) : Runnable {
            override fun run() {
                val bundle = Bundle()
                Navigation.findNavController(
                    activity,
                    R.id.nav_host_fragment
                ).navigate(R.id.toMultiConvertingFragment, bundle, null)
            }
        }
    }
}
