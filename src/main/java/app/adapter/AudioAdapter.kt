/*
 * Lists audio files in a RecyclerView with a square thumbnail, file name, artist and formatted
 * length, and narrows the list with a path search. setItems stores one list as both the full list
 * and the shown list, and the inner filter builds a subset of the full list and swaps it in as the
 * shown list. Binding reads the artist and the album-art id from maps on
 * HomeActivity.selectedAudioList, keyed by file path, so that shared state must be filled before
 * rows are bound. Row clicks go to listener with the position the row was bound at.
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
import app.databinding.FileItemBaseBinding
import app.media.convert.MediaUtils
import app.ui.listeners.ImageLoader
import java.io.File
import java.util.Locale
import dalbezo.videoconverter.videotomp3converter.R
import dalbezo.videoconverter.videotomp3converter.model.pojo.AudioPojo
import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity

class AudioAdapter(var context: Context) : RecyclerView.Adapter<AudioAdapter.AudioViewHolder>(), Filterable {
    /**
     * Full, unfiltered list that every search starts from; filesList is what the rows show and
     * what getItemCount counts.
     */
    var allFilesList: MutableList<AudioPojo> = ArrayList()
    var filesList: MutableList<AudioPojo> = ArrayList()
    val audioFilter: AudioFilter = AudioFilter()
    var thumbSize: Int = 0
    var showDuration: Boolean = false
    var selectedCount: Int = 0
    var listener: OnAudioClickListener? = null
    var active: Boolean = true

    init {
        try {
            val dm = DisplayMetrics()
            // On API 30 and later the real metrics come from the Activity's display, which can be
            // null and then leaves dm at zero width; older versions use the window manager's
            // default display.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                (context as Activity).display?.getRealMetrics(dm)
            } else {
                (context as Activity).windowManager.defaultDisplay.getMetrics(dm)
            }
            val widthPixels = dm.widthPixels
            // The thumbnail side is 13% of the screen width, rounded down by integer division:
            // 1080 px gives 1080 * 13 / 100 = 140. If context is not an Activity, the cast throws
            // and the catch leaves thumbSize at 0.
            this.thumbSize = (widthPixels * 13) / 100
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun setItems(items: MutableList<AudioPojo>) {
        // Both fields point to the same list object until a filter publishes a new one, so changes
        // to the caller's list show in both.
        this.allFilesList = items
        this.filesList = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioViewHolder {
        val binding = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_item_audio, parent, false)
        return AudioViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AudioViewHolder, position: Int) {
        val audioPojo: AudioPojo = filesList[position]
        val binding = holder.binding as FileItemBaseBinding
        // Sizes the image card to a thumbSize square on every bind; requestLayout makes the
        // changed params take effect.
        binding.cardImg.layoutParams.height = thumbSize
        binding.cardImg.layoutParams.width = thumbSize
        binding.cardImg.requestLayout()

        // showDuration switches on checkbox mode; the sequence label appears only for a positive
        // sortOrder, so sortOrder 3 shows "(3)" and 0 hides the label.
        if (showDuration) {
            binding.chkBox.visibility = View.VISIBLE
            if (audioPojo.sortOrder > 0) {
                binding.txtSequence.visibility = View.VISIBLE
                binding.txtSequence.text = "(${audioPojo.sortOrder})"
            } else {
                binding.txtSequence.visibility = View.GONE
            }
        } else {
            binding.chkBox.visibility = View.GONE
            binding.txtSequence.visibility = View.GONE
        }
        // The checked state follows enabled even while the checkbox is hidden.
        binding.chkBox.isChecked = audioPojo.enabled

        try {
            // mediaType is read here as a length in milliseconds.
            val audioPos: Int = audioPojo.mediaType
            val file = File(audioPojo.filePath!!)
            // Text and artwork are set only for an existing, non-empty regular file; otherwise
            // this bind does not update those views.
            if (file.isFile && file.exists() && file.length() > 0) {
                // The artist comes from coverMap on the shared HomeActivity.selectedAudioList,
                // looked up by file path. A null list or map throws here, and the outer catch then
                // also skips setting the click listener.
                var artist: String? = HomeActivity.selectedAudioList!!.coverMap!![audioPojo.filePath]

                // An empty name, or any value that contains "unknown" in any letter case, falls
                // back to the localized unknown-artist label.
                if (artist.isNullOrEmpty() || artist.lowercase(Locale.getDefault()).contains("unknown")) {
                    artist = context.getString(R.string.labl_unknown_artist)
                }

                // Milliseconds become h:mm:ss or mm:ss. For example, 3725000 gives 3725 s, which
                // is 1 h, 2 min and 5 s, shown as "1:02:05"; 125000 gives "02:05".
                val totalSeconds = audioPos / 1000
                val seconds = totalSeconds % 60
                val minutes = (totalSeconds / 60) % 60
                val hours = totalSeconds / (60 * 60)
                val finalString: String = if (hours > 0) {
                    String.format("%d:%02d:%02d", hours, minutes, seconds)
                } else {
                    String.format("%02d:%02d", minutes, seconds)
                }
                binding.txtSizeBitrate.text = "$artist \u00b7 $finalString"
                binding.txtName.text = file.name

                // The default audio icon is set first at its natural size, so it stays in place if
                // album-art loading fails.
                binding.imgFirstImage.setImageResource(R.drawable.outline_audiotrack_24)
                binding.imgFirstImage.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.imgFirstImage.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.imgFirstImage.requestLayout()

                try {
                    loadAlbumArt(audioPojo, binding.imgFirstImage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            // The lambda captures the position at bind time, which indexes filesList as it stood
            // then.
            holder.itemView.setOnClickListener { listener?.onItemClick(holder.itemView, position) }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        holder.itemView.id = position
    }

    /**
     * On Android 10 and later, MediaUtils resolves the art URI from the file path. Earlier
     * versions use the value stored in durationMap for the path as the media id in an albumart
     * content URI. The audio icon is passed to ImageLoader as the fallback resource, and
     * exceptions are printed and leave the view as it was.
     */
    fun loadAlbumArt(pojo: AudioPojo, imageView: ImageView) {
        try {
            val uri: Uri?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                uri = MediaUtils.getUriByKey(pojo.filePath)
            } else {
                val id = HomeActivity.selectedAudioList!!.durationMap!![pojo.filePath]!!
                uri = Uri.parse("content://media/external/audio/media/$id/albumart")
            }
            ImageLoader.loadUri(uri, imageView, R.drawable.outline_audiotrack_24)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return filesList.size
    }

    /**
     * Ids equal positions, so an item's id changes whenever filtering removes rows ahead of it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getFilter(): Filter {
        return audioFilter
    }

    /**
     * The view is bound with DataBindingUtil, and onBindViewHolder casts the result to
     * FileItemBaseBinding.
     */
    class AudioViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
        val binding: ViewDataBinding? = DataBindingUtil.bind(view)
    }

    interface OnAudioClickListener {
        fun onItemClick(itemView: View, position: Int)
    }

    /**
     * Matches filePath case-insensitively in the default locale; an empty query keeps every item,
     * and any exception returns an empty FilterResults.
     */
    inner class AudioFilter : Filter() {
        @SuppressLint("DefaultLocale")
        override fun performFiltering(constraint: CharSequence): FilterResults {
            try {
                val query: String = constraint.toString().lowercase(Locale.getDefault())
                val results = FilterResults()
                val filterList = allFilesList.filter { item ->
                    item.filePath.toString().lowercase(Locale.getDefault()).contains(query)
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
         * Filter calls this on the main thread. It replaces only the shown list and redraws all
         * rows, while allFilesList stays whole for the next search.
         */
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            filesList = results.values as ArrayList<AudioPojo>
            notifyDataSetChanged()
        }
    }
}
