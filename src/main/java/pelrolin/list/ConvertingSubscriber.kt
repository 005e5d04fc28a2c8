/*
 * Rebuilds the conversion list once a background load finishes. Only onComplete does any work, and
 * it reads the fragment's own files and convertingList rather than the emitted value. Files are
 * ordered with FileDateComparator, and each file without a row gets a new VideoPojoConverting. A
 * fresh ConvertListAdapter is then attached, either plain or wrapped for ads, and the host's
 * delete icon is shown or hidden.
 */
package pelrolin.list

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.convert.list.ConvertListAdapter
import app.ui.listeners.FileDateComparator
import app.ui.listeners.SortOrder
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import converter.ConverterActivity
import dalbezo.videoconverter.videotomp3converter.model.pojo.VideoPojoConverting
import dalbezo.videoconverter.videotomp3converter.model.utility.Service.BackgroundProcessingService
import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity

class ConvertingSubscriber(private val fragment: PelroLinListFragment):
        Observer<ArrayList<*>>{


    override fun onComplete() {

        // The rebuild is skipped when the fragment's view or host activity is gone, since every
        // step below touches them.
        if (fragment.rootView == null || fragment.activity == null) return

        try {


            if (fragment.files.size > 0) {
                val sortOrder = SortOrder(false)

                fragment.files.sortWith(FileDateComparator(sortOrder))
            }

            var i = 0

            while (i < fragment.files.size) {
                val s = fragment.files[i].path
                // A file counts as already listed when any row's path contains its path, e.g. row
                // "/m/a.mp4" matches file "/m/a.mp4", so no file gets a second row.
                val converting = fragment.convertingList.any { it.path.contains(s) }

                if (!converting) {
                    val videoPojoConverting = VideoPojoConverting()
                    // startTime is the field updateData later overwrites with each conversion
                    // status; endTime carries the mode passed to loadFiles.
                    videoPojoConverting.startTime = 2
                    videoPojoConverting.path = fragment.files[i].path
                    videoPojoConverting.convertInfo = null

                    videoPojoConverting.endTime = fragment.mode

                    fragment.convertingList.add(videoPojoConverting)
                }

                i++
            }

            fragment.linearLayoutManager = LinearLayoutManager(fragment.activity)
            fragment.binding2!!.recyclerView.layoutManager = fragment.linearLayoutManager

            fragment.adapter = ConvertListAdapter(fragment.requireActivity())


            val adapter = fragment.adapter!!
            // The list is wrapped by the ad adapter only when the activity's kingPojo is null.
            if ((fragment.activity as ConverterActivity).kingPojo == null) {

                fragment.setupAdAdapter(fragment.binding2!!.recyclerView,adapter)

            } else {
                fragment.binding2!!.recyclerView.adapter = adapter
            }

            adapter.listener = ItemClickListener(fragment)
            adapter.modelList = fragment.convertingList
            adapter.notifyDataSetChanged()


            if (fragment.files.size > 0 && !BackgroundProcessingService.converting) {
                (fragment.activity as HomeActivity).binding!!.imgdelete.visibility = View.VISIBLE
            } else {
                (fragment.activity as HomeActivity).binding!!.imgdelete.visibility = View.GONE
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(convertPojo: ArrayList<*>) {

    }

    override fun onError(e: Throwable) {

    }
}
