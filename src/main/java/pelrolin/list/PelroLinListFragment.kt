/*
 * Shows the files queued for conversion and keeps their rows in step with conversion status
 * events. loadFiles resets files and convertingList, then after a 300 ms delay runs BackgroundTask
 * and hands off to ConvertingSubscriber, which builds and attaches the adapter. updateData later
 * finds an event's row by path, stores its status and redraws progress and duration text. adapter,
 * files, convertingList and mode are shared with ConvertingSubscriber and ItemClickListener, so
 * adapter is null until a load completes.
 */
package pelrolin.list

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.convert.list.BackgroundTask
import app.convert.list.ConvertListAdapter
import app.databinding.RecycleViewBaseBinding
import app.listener.BaseThemedFragment
import app.media.convert.MediaUtils
import io.reactivex.Observable
import java.util.concurrent.Callable
import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.MoPubRecyclerAdapter
import com.mopub.nativeads.MoPubStaticNativeAdRenderer
import com.mopub.nativeads.ViewBinder
import events.ConvertStatusEvent
import java.io.File
import dalbezo.videoconverter.videotomp3converter.R
import dalbezo.videoconverter.videotomp3converter.model.pojo.VideoPojoConverting

class PelroLinListFragment : BaseThemedFragment() {


    companion object {
        const val NO_POSITION = 0
    }

    var binding2: RecycleViewBaseBinding? = null
    var adAdapter: MoPubRecyclerAdapter? = null

    lateinit var adUnitId: String

    lateinit var linearLayoutManager: LinearLayoutManager

    @JvmField
    var adapter: ConvertListAdapter? = null
    @JvmField
    var mode = 1
    @JvmField
    var files = ArrayList<File>()
    var convertingList = ArrayList<VideoPojoConverting>()

    var progressBar: ProgressBar? = null
    var sizeBitrateText: TextView? = null


    override fun getLayoutId() = R.layout.fragment_videotoaudiolist

    override fun initViews() {
        // initViews must run before a load completes, because ConvertingSubscriber dereferences
        // binding2 with !!.
        binding2 = binding!! as RecycleViewBaseBinding
    }


    fun loadFiles(mode: Int) {
        this.mode = mode
        // The work runs 300 ms later on the main thread, so this call returns before the list is
        // rebuilt.
        Handler(Looper.getMainLooper()).postDelayed({

            files = ArrayList()
            convertingList = ArrayList<VideoPojoConverting>()
            // With no subscribeOn, the callable runs synchronously inside this runnable on the
            // main thread. The emitted value is ignored and only onComplete acts.
            Observable.fromCallable(BackgroundTask(this, 1) as Callable<ArrayList<*>>).subscribe(ConvertingSubscriber(this))

        } ,300)
    }


    fun setupAdAdapter(recyclerView: RecyclerView, listAdapter: ConvertListAdapter) {

        try {


            adUnitId = "YOUR_MOPUB_AD_UNIT_ID"

            // The ad adapter wraps the list adapter and takes its ad positions from the server.
            adAdapter = MoPubRecyclerAdapter(requireActivity(), listAdapter, MoPubNativeAdPositioning.MoPubServerPositioning())
            val moPubStaticNativeAdRenderer = MoPubStaticNativeAdRenderer(
                    ViewBinder.Builder(R.layout.native_ad_list_item).titleId(R.id.native_title).textId(R.id.native_text).iconImageId(R.id.native_icon_image).callToActionId(R.id.native_cta).privacyInformationIconImageId(R.id.native_privacy_information_icon_image).build())
            adAdapter!!.registerAdRenderer(moPubStaticNativeAdRenderer)
            recyclerView.adapter = adAdapter
            adAdapter!!.loadAds(adUnitId)

        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure while building the ad adapter falls back to showing the plain list
            // adapter.
            binding2!!.recyclerView.adapter = listAdapter
        }
    }

    fun updateData(convertStatusEvent: ConvertStatusEvent) {

        try {

            if (rootView == null || activity == null) return

            val convertPojo = convertStatusEvent.convertPojo

            var index = -1
            // Views cached for an earlier event's row are dropped, so they show no other conversion
            progressBar = null
            sizeBitrateText = null

            //Get Index

            index = adapter?.modelList
                    ?.indexOfFirst { model -> convertPojo.destinationPath.contains(model.path) }?: -1

            if (index > -1) {
                adapter!!.modelList[index].startTime = convertPojo.status
                // If the row is not laid out, this throws. The exception is caught below, so that
                // event's views are left alone; its status is stored above for the next bind.
                val ba = binding2!!.recyclerView.findViewHolderForAdapterPosition(index)!!
                val v = ba.itemView
                progressBar = v.findViewById(R.id.progressbar)
                sizeBitrateText = v.findViewById(R.id.txtsizebitrate)
            }


            when (convertPojo.status) {

                // These statuses rebind every row, so the status just stored on the model gets
                // drawn.
                2, 5 -> {
                    adapter!!.notifyDataSetChanged()
                }

                // This branch only touches the cached views; they stay null when no row matched or
                // its view was missing, and then nothing changes.
                1 -> {

                    progressBar?.apply {
                        visibility = View.VISIBLE
                        progress = convertPojo.progress
                    }

                    sizeBitrateText?.apply {
                        val bp = this@PelroLinListFragment.context as AppCompatActivity

                        val tDuration = MediaUtils.formatDuration(convertPojo.totalDuration.toLong())
                        val cDuration = MediaUtils.formatDuration(convertPojo.completedDuration.toLong())

                        // For progress 45, the text is the completed duration, a slash, the total
                        // duration, then " • (45%)".
                        text = (cDuration + "/" + tDuration + " • (" + convertPojo.progress + "%)")
                    }

                }

            }


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The try covers only posting the delayed load; failures inside BackgroundTask or the
     * subscriber are not caught here.
     */
    fun reloadFiles(fileType: Int) {

        try {

            loadFiles(fileType)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
