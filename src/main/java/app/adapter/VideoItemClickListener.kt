package app.adapter

import android.view.View
import app.databinding.FileItemBinding
import dalbezo.videoconverter.videotomp3converter.model.pojo.VideoPojo

/**
 * A video row tap. While the adapter is selectable it flips the row's selection, up to
 * maxSelection rows, and redraws the row; a row marked as unreadable is not selected. The adapter's
 * listener then gets the tap with the position from bind time.
 */
class VideoItemClickListener(
    private val data: VideoPojo,
    private val adapter: VideoAdapter,
    private val binding: FileItemBinding,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (adapter.selectable) {
            if (data.checked) return
            if (!data.selected && adapter.allFilesList.count { it.selected } >= adapter.maxSelection) return
            data.selected = !data.selected
            binding.checkImage.isSelected = data.selected
            val scale = if (data.selected) 0.75f else 1.00f
            binding.cardView.scaleX = scale
            binding.cardView.scaleY = scale
        }
        adapter.listener?.onItemClick(view, position)
    }
}
