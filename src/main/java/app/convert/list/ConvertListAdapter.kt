/*
 * Binds a RecyclerView of conversion jobs held in modelList, where each item's startTime picks the
 * row state (waiting, converting, finished or error, per the inline comments) and an endTime of 2
 * picks video rather than audio handling. onBindViewHolder builds each row from that state: name,
 * size and duration text, progress, thumbnails and the more or checkbox controls, with click
 * handlers that point back to this adapter. When modelList is empty, getItemCount and
 * getItemViewType produce one placeholder row from a separate layout. showPopupMenu opens a menu
 * for finished rows over a dimmed screen, and removeItem rescans a file, refreshes storage and
 * drops the row.
 */
package app.convert.list

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.text.format.DateUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroupOverlay
import android.widget.ImageView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.convert.list.ConvertListAdapter.ConvertViewHolder
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.greenrobot.eventbus.EventBus
import app.databinding.VideoItemBindingBase
import app.db.CallbackAdapter
import events.ListEmptyEvent
import app.fileinfo.RetryTask
import app.ui.listeners.ImageLoader
import app.media.convert.MediaUtils
import android.view.MenuInflater as PopupMenuInflater
import java.io.File
import java.text.DecimalFormat
import java.util.Calendar
import dalbezo.videoconverter.videotomp3converter.R
import dalbezo.videoconverter.videotomp3converter.model.databse.VideoToMp3Database
import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo
import dalbezo.videoconverter.videotomp3converter.model.pojo.VideoPojoConverting
import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity

/**
 * The context is cast to Activity in init and in showPopupMenu, so an Activity context is what
 * lets thumbnail sizing and the dimmed popup work.
 */
class ConvertListAdapter(@JvmField var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var tag = "ConvertListAdapter"
    /**
     * When true, rows outside the completed view show the delete checkbox in place of the more
     * button.
     */
    @JvmField
    var selectionEnabled = false
    /**
     * Switches binding to the completed view, which may take the file name from the cover output
     * and always keeps the more button visible.
     */
    var showingCompleted = false
    @JvmField
    var modelList = java.util.ArrayList<VideoPojoConverting>()
    @JvmField
    var filterText = ""
    @JvmField
    var outputExtension = ".mp3"
    @JvmField
    var selectedPosition = -1
    @JvmField
    var listener: ItemClickListener? = null
    /**
     * Stored only through setLastConvertPojo.
     */
    @JvmField
    var lastConvertPojo: ConvertPojo? = null
    /**
     * Stays -1 only until init runs. After that it is the computed thumbnail size, or 0 if sizing
     * failed.
     */
    private var thumbnailSize: Int = -1
    lateinit var database: VideoToMp3Database
    /**
     * Opens the database and sizes thumbnails once per adapter, so a change in screen width later
     * is not reflected.
     */
    init {
        database = VideoToMp3Database.getDatabase(context)
        try {
            val metrics = DisplayMetrics()
            // API 30 and above read real metrics from Activity.display. Older versions use the
            // deprecated default display.
            if (Build.VERSION.SDK_INT >= 30) {
                (context as Activity).display?.getRealMetrics(metrics)
            } else {
                (context as Activity).windowManager.defaultDisplay.getMetrics(metrics)
            }
            val width = metrics.widthPixels
            // Thumbnails take 13% of screen width. For a 1080 px screen, 1080 * 13 = 14040,
            // divided by 100 gives 140 px.
            thumbnailSize = width * 13/100
        } catch (e: Exception) {
            e.printStackTrace()
            // A context that is not an Activity throws in the cast, and the cards fall back to
            // zero size.
            thumbnailSize = 0
        }
    }

    /**
     * Loads art for an audio row without a cover. Any exception is swallowed, so the row keeps the
     * placeholder icon that onBindViewHolder set.
     */
    private fun loadThumbnail(model: VideoPojoConverting, iv_thumbnail: ImageView) {
        try {
            val songUri =
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    MediaUtils.getUriByKey(model.path)
                } else {
                    // album art of the audio entry in the media store
                    val f = HomeActivity.selectedAudioList!!.durationMap!![model.path]!!.toLong()
                    Uri.parse("content://media/external/audio/media/" + f + "/albumart")
                }
            ImageLoader.loadUri(songUri, iv_thumbnail, R.drawable.outline_audiotrack_24)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Works only for finished rows (startTime 2); other rows do nothing. A null view or a bad
     * position is caught and only printed.
     */
    fun showPopupMenu(position: Int, view: View?) {
        try {
            val model = modelList[position]
            if (model.startTime == 2) {
                val popup = PopupMenu(context, view!!)
                // Rows whose endTime is not 2 get the audio menu, and video rows get the video
                // menu.
                if (model.endTime != 2) {
                    val inflater = PopupMenuInflater(context)
                    inflater.inflate(R.menu.menu_audio, popup.menu)
                } else {
                    val inflater = PopupMenuInflater(context)
                    inflater.inflate(R.menu.menu_video, popup.menu)
                }
                // RetryTask handles menu clicks and receives the model, this adapter and the
                // position, so it acts on the row as it stood when the menu opened.
                popup.setOnMenuItemClickListener(RetryTask(model, this, position))
                popup.show()
                // The dim is drawn on the decor view's overlay only after show(), so it sits above
                // the activity content while the popup is open.
                run {
                    val window = (context as Activity).window
                    val conView = window.decorView.rootView;
                    val parent = conView as ViewGroup
                    try {
                        // dim the screen behind the popup
                        val dim = ColorDrawable(Color.BLACK)
                        dim.setBounds(0, 0, parent.width, parent.height)
                        // 0.5 * 255 = 127.5, which truncates to 127, about half opacity.
                        dim.alpha = (0.5f * 255).toInt()
                        val overlay: ViewGroupOverlay = parent.overlay
                        overlay.add(dim)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    // The dismiss listener is given the same root view that holds the dim overlay.
                    popup.setOnDismissListener(CallbackAdapter(parent, 12))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Everything happens while the item is still in the list, because each step reads
     * modelList[position]. An index out of range is caught and printed.
     */
    fun removeItem(position: Int) {
        try {
            if (modelList[position].endTime != 2) {
                MediaScannerConnection.scanFile(
                    context, arrayOf(modelList[position].path),
                    arrayOf<String>("audio/*"),
                    null
                )
            } else {
                MediaScannerConnection.scanFile(context, arrayOf(modelList[position].path),
                    arrayOf<String>("video/*"),
                    null
                )
            }
            HomeActivity.storageViewModel!!.storageTask()
            // The empty event is posted before removal while the last item can still be read, and
            // it carries that item's endTime.
            if (modelList.size == 1) {
                EventBus.getDefault().post(ListEmptyEvent(modelList[position].endTime))
            }
            modelList.removeAt(position)
            // A full refresh rebinds every row, which also moves the divider to the new last row
            // and updates the positions captured by click listeners.
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The placeholder row from the empty layout does not bind to VideoItemBindingBase, so it
        // skips all of this and only gets its id set.
        val viewHolder = holder as ConvertViewHolder
        val binding = viewHolder.binding
        if (binding is VideoItemBindingBase) {
            val videoItemBindingBase = binding
            val model = modelList[position]
            try {
                // The divider is hidden under the last row only.
                if (position == modelList.size - 1) {
                    videoItemBindingBase.viewdevider.visibility = View.INVISIBLE
                } else {
                    videoItemBindingBase.viewdevider.visibility = View.VISIBLE
                }
                // Listeners capture the position at bind time, so rows must be rebound after the
                // list changes.
                videoItemBindingBase.imgmore.setOnClickListener(ItemActionListener(this, position, 0))
                videoItemBindingBase.imgmore.visibility = View.VISIBLE

                var file: File
                val info = model.convertInfo
                if (showingCompleted) {
                    var path = model.path!!
                    // In the completed view, a cover-added item is named after its cover output
                    // file. If that URI cannot be resolved, the name falls back to model.path.
                    if (info != null && info.addCover) {
                        try {
                            val f = info.addCoverDestinationPath
                            val s = MediaUtils.getRealPathFromUri(context, Uri.parse(f!!))
                            file = File(s)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            file = File(path)
                        }
                    } else {
                        file = File(path)
                    }
                } else {
                    file = File(model.path!!)
                }
                videoItemBindingBase.txtname.text = file.name
                videoItemBindingBase.progressbar.visibility = View.GONE
                videoItemBindingBase.imgmore.setImageResource(R.drawable.ic_action_cross)

                // Reapplied on every bind because recycled holders may have been sized by a
                // different adapter instance.
                videoItemBindingBase.cardimg.layoutParams.height = thumbnailSize
                videoItemBindingBase.cardimg.layoutParams.width = thumbnailSize
                videoItemBindingBase.cardimg.requestLayout()
                if (model.startTime == 2) {  //finished
                    videoItemBindingBase.imgmore.setImageResource(R.drawable.ic_action_more)
                    // This relative timestamp is used only if neither duration source below fills
                    // msg.
                    var msg = DateUtils.getRelativeTimeSpanString(
                        file.lastModified(),
                        Calendar.getInstance().timeInMillis,
                        DateUtils.MINUTE_IN_MILLIS
                    )
                    if (info != null) {
                        // totalDuration is read in milliseconds. For example, 3725000 gives 3725
                        // s, which is 1 h 2 min 5 s and shows as "1:02:05". A value of 125000
                        // shows as "02:05".
                        val absVal = info.totalDuration.toInt()/1000

                        val second = absVal % 60
                        val minute = (absVal / 60) % 60
                        val hour = absVal / 3600
                        if (hour > 0) {
                            msg = String.format("%d:%02d:%02d", hour, minute, second)
                        }else{
                            msg = String.format("%02d:%02d", minute, second)
                        }
                    } else {
                        // Without convert info, the duration is read from the file itself and
                        // replaces the timestamp only when it is positive.
                        val duration = MediaUtils.getIntFromInfo(model.path!!)
                        if (duration > 0) {
                            msg = MediaUtils.formatSeconds(duration)
                        }
                    }

                    // human-readable file size
                    val length = file.length()
                    val fileSize = if (length <= 0L) {
                        "0"
                    } else {
                        val units = arrayOf("B", "kB", "MB", "GB", "TB")
                        // The unit index is floor(log base 1024 of length). For 1536 bytes this is
                        // floor(1.06) = 1, giving 1536 / 1024 = "1.5 kB". For 1023 bytes it is 0,
                        // giving "1,023 B".
                        val digitGroups = (Math.log10(length.toDouble()) / Math.log10(1024.0)).toInt()
                        DecimalFormat("#,##0.#").format(length.toDouble() / Math.pow(1024.0, digitGroups.toDouble())) +
                                " " + units[digitGroups]
                    }
                    videoItemBindingBase.txtsizebitrate.text =
                        fileSize + " • " + msg

                } else if (model.startTime == 1) {  //converting
                    // a converting item always carries its convert info
                    model.convertInfo!!
                    // Progress text shows completed over total duration and the percent, for
                    // example "00:30/02:00 • (25%)".
                    videoItemBindingBase.progressbar.visibility = View.VISIBLE
                    // The running time and share, as the progress events write them
                    videoItemBindingBase.txtsizebitrate.text = MediaUtils.formatDuration(info!!.completedDuration) + "/" +
                            MediaUtils.formatDuration(info.totalDuration) + " • (" + info.progress + "%)"
                } else if (model.startTime == 0) {  //waiting
                    videoItemBindingBase.txtsizebitrate.text = context.getString(R.string.labl_waiting)

                } else if (model.startTime == 5) { //error
                    // Error rows have no more button, so neither the menu nor the cancel action is
                    // reachable.
                    videoItemBindingBase.imgmore.visibility = View.GONE
                    videoItemBindingBase.txtsizebitrate.text = context.getString(R.string.labl_error)
                }
                // Reset to WRAP_CONTENT so a recycled holder does not keep the full-size layout
                // from a previous video or cover row.
                videoItemBindingBase.imgfirstimage.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                videoItemBindingBase.imgfirstimage.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                try {
                    // Video rows fill the card and show a movie placeholder first. Frames load
                    // from the source while converting, and from the output when finished, except
                    // in the completed view, which loads from the source path.
                    if (model.endTime == 2) {
                        videoItemBindingBase.imgfirstimage.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        videoItemBindingBase.imgfirstimage.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        videoItemBindingBase.imgfirstimage.setImageResource(R.drawable.outline_movie_creation_24)

                        if (model.startTime == 1 && model.convertInfo !=  null ) {
                            val pathUrl: String? = model.convertInfo!!.sourcePath
                            ImageLoader.loadFile(pathUrl, videoItemBindingBase.imgfirstimage, R.drawable.outline_movie_creation_24)
                        } else if (model.startTime == 2) {

                            val pathUrl: String? = if (showingCompleted) {
                                model.convertInfo!!.sourcePath
                            } else {
                                model.path
                            }
                            ImageLoader.loadFile(pathUrl, videoItemBindingBase.imgfirstimage, R.drawable.outline_movie_creation_24)
                        }

                    } else {
                        videoItemBindingBase.imgfirstimage.setImageResource(R.drawable.outline_audiotrack_24)
                        // Audio rows fill the card only when a cover was added, and then load the
                        // cover image. Otherwise loadThumbnail fetches album art at wrap size.
                        if (info != null && info.addCover) {
                            videoItemBindingBase.imgfirstimage.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                            videoItemBindingBase.imgfirstimage.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                            val cover: String? = model.convertInfo!!.coverImage
                            ImageLoader.loadFile( cover, videoItemBindingBase.imgfirstimage, R.drawable.outline_audiotrack_24)
                        } else {
                            loadThumbnail(model, videoItemBindingBase.imgfirstimage)
                        }

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Row taps go to SelectClickListener, and the checkbox uses action 1 where the
                // more button uses action 0.
                videoItemBindingBase.mboundView0.setOnClickListener(SelectClickListener(this, position, model))
                videoItemBindingBase.checkdelete.setOnClickListener(ItemActionListener(this, position, 1))
                if (!showingCompleted) {
                    if (selectionEnabled) {
                        videoItemBindingBase.checkdelete.visibility = View.VISIBLE
                        videoItemBindingBase.imgmore.visibility = View.GONE
                    } else {
                        videoItemBindingBase.checkdelete.visibility = View.GONE
                        videoItemBindingBase.imgmore.visibility = View.VISIBLE
                    }
                    // The checkbox state comes from model.finished, so changing selection means
                    // updating that flag and rebinding.
                    videoItemBindingBase.checkdelete.isChecked = model.finished
                } else {
                    videoItemBindingBase.imgmore.visibility = View.VISIBLE
                }
                videoItemBindingBase.imgfirstimage.requestLayout()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The item view's id is set to its adapter position, and this runs for the placeholder row
        // too.
        viewHolder.itemView.id = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View
        // Type -1 is the empty placeholder returned by getItemViewType.
        itemView = if (viewType == -1) {
            LayoutInflater.from(parent.context).inflate(R.layout.view_no_data_found, parent, false)
        } else {
            LayoutInflater.from(parent.context).inflate(R.layout.row_item_convert, parent, false)
        }

        return ConvertViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // An empty list still reports one item so the placeholder row is shown.
        return if (modelList.size > 0) modelList.size else 1
    }

    /**
     * Ids equal positions, so they do not stay with an item after removeItem shifts the list.
     */
    override fun getItemId(position: Int) = position.toLong()

    fun setLastConvertPojo(convertInfo: ConvertPojo?) {
        this.lastConvertPojo = convertInfo

    }
    override fun getItemViewType(position: Int): Int {
        return if (modelList.size == 0) -1 else 0
    }
    class ConvertViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Holds null when the inflated view has no data binding. onBindViewHolder's type check
         * then skips all binding.
         */
        val binding =
            DataBindingUtil.bind<ViewDataBinding>(itemView)
    }

    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }
}
