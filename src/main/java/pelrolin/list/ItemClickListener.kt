/*
 * On any row click, the adapter's models marked finished are collected and passed, with the full
 * model list, to the parent ListFileFragment's updateSelectionLabel; the clicked view and position
 * are unused. Failures, such as a parent of another type, are printed and ignored.
 */
package pelrolin.list

import android.view.View
import app.convert.list.ConvertListAdapter
import dalbezo.videoconverter.videotomp3converter.model.pojo.VideoPojoConverting
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.ListFileFragment

class ItemClickListener(private val fragment: PelroLinListFragment):
        ConvertListAdapter.ItemClickListener{


    override fun onItemClick(view: View?, position: Int) {

        try {

            val list = ArrayList<VideoPojoConverting>()
            val adapter = fragment.adapter!!
            for (convertIngModel in adapter.modelList) {
                if (convertIngModel.finished)
                    list.add(convertIngModel)
            }

            val parent = fragment.parentFragment as ListFileFragment
            parent.updateSelectionLabel(list,adapter.modelList)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
