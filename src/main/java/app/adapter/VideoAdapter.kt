/*
 * Lists video files in a RecyclerView with a Glide thumbnail, name, length label and selection
 * marks, and narrows the list with a path search. setItems stores one list as both the full list
 * and the shown list, and the inner filter swaps in a subset of the full list as the shown list.
 * Each bind reads the item's selected and checked flags to set the check mark, the error mark and
 * the card scale. Clicks go to a VideoItemClickListener built on each bind with the item, this
 * adapter, the binding and the position.
 */
package app.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FileItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import java.io.File
import java.util.Locale
import dalbezo.videoconverter.videotomp3converter.R
import dalbezo.videoconverter.videotomp3converter.model.pojo.VideoPojo

class VideoAdapter(var context: Context) : RecyclerView.Adapter<VideoAdapter.VideoViewHolder>(), Filterable {
    /**
     * Source list for searches; filesList holds the rows currently shown.
     */
    var allFilesList: MutableList<VideoPojo> = mutableListOf()
    var filesList: MutableList<VideoPojo> = mutableListOf()
    val videoFilter: VideoFilter = VideoFilter()
    var spanCount: Int = 0
    var selectable: Boolean = false
    var checkable: Boolean = true
    var maxSelection: Int = 10

    var imageHeight: Int = 150
    var listener: OnVideoClickListener? = null

    init {
        context.contentResolver
        // The width is 0 when the context is not an Activity or the display is null, and the catch
        // also returns 0 if the metrics call throws.
        val screenWidth = try {
            val displayMetrics = DisplayMetrics()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                (context as Activity).display?.getRealMetrics(displayMetrics)
            } else {
                (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
            }
            displayMetrics.widthPixels
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }

        // The computed column width and spacing are not used
        val columnWidth = screenWidth / 3
        context.resources.getDimension(R.dimen.dp_3)
    }

    fun setItems(items: MutableList<VideoPojo>) {
        // Both fields refer to the caller's list until a filter result replaces filesList.
        this.allFilesList = items
        this.filesList = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val binding = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_item_video, parent, false)
        return VideoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val data: VideoPojo = filesList[position]
        val binding = holder.binding as FileItemBinding?

        try {
            // position is read as a length in milliseconds, and zero or less hides the label. For
            // example, 65000 gives 65 s, which is 1 min and 5 s, shown as "01:05"; 3600000 gives
            // "1:00:00".
            if (data.position > 0) {
                // A null binding makes this !! throw, and the outer catch then leaves the whole
                // row unbound.
                binding!!.durationText.visibility = View.VISIBLE
                val totalSeconds = data.position / 1000
                val seconds = totalSeconds % 60
                val minutes = (totalSeconds / 60) % 60
                val hours = totalSeconds / (60 * 60)
                val finalString: String = if (hours > 0) {
                    String.format("%d:%02d:%02d", hours, minutes, seconds)
                } else {
                    String.format("%02d:%02d", minutes, seconds)
                }
                binding.durationText.text = finalString
            } else {
                binding!!.durationText.visibility = View.GONE
            }
            val file: File = File(data.path!!)
            // The name and thumbnail are set only for an existing, non-empty regular file.
            if (file.isFile && file.exists() && file.length() > 0) {
                binding.nameText.text = file.name
                val uri = Uri.fromFile(file)
                val imgFirstImage: ImageView = binding.firstImage
                try {
                    val builder = RequestOptions()
                    builder.placeholder(R.drawable.outline_movie_creation_24)
                    builder.error(R.drawable.outline_movie_creation_24)
                    builder.centerCrop()
                    // lock() makes these options immutable before they are handed over as
                    // defaults.
                    builder.lock()

                    // Glide.with returns a RequestManager tied to the view's context, which other
                    // rows can share. The defaults are therefore set under a lock on that manager
                    // and also apply to later loads made through it.
                    val imageLoader: RequestManager = Glide.with(imgFirstImage.context)
                    synchronized(imageLoader) {
                        imageLoader.applyDefaultRequestOptions(builder)
                    }
                    imageLoader.load(uri).into(imgFirstImage)
                } catch (
                    e: Exception
                ) {
                    e.printStackTrace()
                }

            }

            // A new listener object is attached on every bind, holding this row's data, binding
            // and position.
            binding.cardView.setOnClickListener(VideoItemClickListener(data, this, binding, position))
            binding.checkImage.visibility = if (selectable) View.VISIBLE else View.GONE
            binding.checkImage.isSelected = filesList[position].selected
            // Selected items are drawn at 75% size on both axes and others at full size.
            val scale: Float = if (filesList[position].selected) {
                0.75f
            } else {
                1.00f
            }
            binding.cardView.scaleX = scale
            binding.cardView.scaleY = scale
            // checked takes priority: the error mark replaces the check mark whatever selectable
            // is. Otherwise the check mark shows only when selectable is true.
            if (data.checked) {
                binding.checkImage.visibility = View.GONE
                binding.errorImage.visibility = View.VISIBLE
            } else {
                if (selectable) {
                    binding.checkImage.visibility = View.VISIBLE
                }
                binding.errorImage.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The view id mirrors the position, as getItemId does.
        holder.itemView.id = position
    }

    override fun getItemCount(): Int {
        return filesList.size
    }

    /**
     * Ids equal positions and shift when filtering changes the shown list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getFilter(): Filter {
        return videoFilter
    }

    class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ViewDataBinding? = DataBindingUtil.bind(view)
    }

    interface OnVideoClickListener {
        fun onItemClick(itemView: View, position: Int)
        fun onItemLongClick(itemView: View, position: Int)
    }

    /**
     * Matches path case-insensitively in the default locale; an empty query keeps all items, and
     * any exception yields an empty FilterResults.
     */
    inner class VideoFilter : Filter() {
        @SuppressLint("DefaultLocale")
        override fun performFiltering(constraint: CharSequence): FilterResults {
            try {
                val query: String = constraint.toString().lowercase(Locale.getDefault())
                val results = FilterResults()
                val filterList = allFilesList.filter { item ->
                    item.path.toString().lowercase(Locale.getDefault()).contains(query)
                }.toMutableList()
                results.values = filterList
                results.count = filterList.size
                return results
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return FilterResults()
        }

        /**
         * Replaces only the shown list and redraws every row; allFilesList is kept for later
         * searches.
         */
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            filesList = results.values as ArrayList<VideoPojo>
            notifyDataSetChanged()
        }
    }
}
