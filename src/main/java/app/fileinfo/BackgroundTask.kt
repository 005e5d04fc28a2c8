/*
 * Shows a details dialog for one row of a conversion list, built from ffmpeg-kit media information
 * and the file on disk. The constructor stores the adapter, row position, parsed MediaInformation
 * and a reference holding the File in untyped fields. run() casts them back and reads the row's
 * endTime to pick the audio or video layout. It then keeps one stream of that type, formats the
 * shared and type-specific fields, fills the dialog's text views and shows it. Views are inflated
 * through the adapter's context as an Activity and a dialog is shown, so run() belongs on the UI
 * thread.
 */
package app.fileinfo

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.convert.list.ConvertListAdapter
import app.media.convert.MediaUtils
import app.ui.listeners.DialogDismissListener
import com.google.android.material.button.MaterialButton
import converter.ConverterActivity
import kotlin.jvm.internal.Ref
import com.arthenica.ffmpegkit.MediaInformation
import com.arthenica.ffmpegkit.StreamInformation
import dalbezo.videoconverter.videotomp3converter.R
import java.io.File
import java.text.DateFormat
import java.text.NumberFormat
import java.util.Date
import java.util.Locale

class BackgroundTask : Runnable {
    /**
     * Set to 1 by the only constructor; run() does not branch on it because its when has only an
     * else branch.
     */
    val kind: Int
    /**
     * Holds the ConvertListAdapter, cast back in run().
     */
    val first: Any
    /**
     * Holds the parsed MediaInformation; when it is null, run() shows nothing.
     */
    val second: Any?
    val third: Any
    /**
     * Position of the row in adapter.modelList that is described.
     */
    val index: Int

    /**
     * Only stores the arguments; holder.element is read when run() executes, so the File shown is
     * whatever the reference holds at that moment.
     */
    constructor(
        adapter: ConvertListAdapter,
        position: Int,
        mediaFile: MediaInformation?,
        holder: Ref.ObjectRef<File>,
    ){
        this.kind = 1
        this.first = adapter
        this.index = position
        this.second = mediaFile
        this.third = holder

    }

    override fun run() {

        when (kind) {
            else -> {

            val adapter = first as ConvertListAdapter
            val position = index
            val mediaFile = second as MediaInformation?
            val holder = third as Ref.ObjectRef<File>

            val isVideo: Boolean
            // Only a video row (endTime 2) gives the video dialog. Every other row is treated as audio.
            isVideo = adapter.modelList[position].endTime == 2

            // Without media information no dialog is built at all.
            if (mediaFile != null) {
                val context: Context = adapter.context
                val file: File = holder.element
                try {
                    val isAudio: Boolean = !isVideo
                    // Read of the shared field; the value is not used.
                    val converterInstance = ConverterActivity.instance

                    // Keep the last stream of the wanted type.
                    var stream: StreamInformation? = null
                    // Null entries are skipped; if no stream of the wanted type exists, stream
                    // stays null and the !! below throws into the catch, so no dialog appears.
                    for (candidate in mediaFile.streams) {
                        if (isAudio) {
                            if (candidate != null && (candidate.type == "audio")) stream = candidate
                        } else {
                            if (candidate != null && (candidate.type == "video")) stream = candidate
                        }
                    }

                    val dialog: AlertDialog
                    val builder: AlertDialog.Builder = AlertDialog.Builder(context)
                    val view: View

                    // The adapter's context must be an Activity; any other Context makes this cast
                    // throw and the dialog is skipped.
                    if (isAudio) view = ((context as Activity).getLayoutInflater()
                        .inflate(R.layout.dialog_file_info, null))
                    else view =
                        ((context as Activity).getLayoutInflater()
                            .inflate(R.layout.dialog_file_info_video, null))

                    builder.setView(view)

                    // The dialog is created before its fields are filled; this works because the
                    // same inflated view is written to afterwards.
                    dialog = builder.create()

                    val fileName = file.name
                    val parentPath = file.parent


                    // The byte count uses US grouping, so a 1536-byte file ends with " (1,536
                    // bytes)" after the MediaUtils size text.
                    val sizeText = MediaUtils.formatFileSize(file.length())!! + " (" + NumberFormat.getNumberInstance(
                        Locale.US
                    ).format(file.length()).toString() + " bytes)"

                    // Full date style in the device's default locale, from the file's
                    // last-modified time.
                    val dateText: String = DateFormat.getDateInstance(DateFormat.FULL).format(
                        Date(file.lastModified())
                    )
                    val extension: String = run {
                        // Takes everything from the first dot, so "song.final.mp3" gives
                        // ".final.mp3"; a name with no dot makes indexOf return -1, substring
                        // throws and the catch swallows it.
                        file.name.substring(file.name.indexOf("."))
                    }
                    // For an mp3 stream with codec_name "mp3" this gives ".mp3 (mp3)"; without a
                    // stream only the extension remains.
                    var formatText = extension + if (stream != null) " (" + stream.getStringProperty("codec_name") + ")" else ""

                    // The duration string is truncated to whole seconds before scaling, so "12.75"
                    // becomes 12 and then 12000 ms; a non-numeric value throws into the catch.
                    var durationMillis = (mediaFile.duration.toDouble()).toInt() * 1000

                    var durationText: String =
                        MediaUtils.formatTimeMillis(durationMillis.toLong(),  false)

                    // Empty defaults let the TextUtils checks below leave the layout's own text
                    // for anything not filled in.
                    var channelText: String? = ""
                    var dialogView: View = view
                    var frequencyText = ""
                    var resolutionText = ""
                    var title = ""
                    var artist = ""
                    var album = ""
                    var genre = ""
                    var bitrateText = ""

                    if (isAudio) {
                        // Only tags that are present are copied; missing ones stay empty and their
                        // views are left untouched.
                        val tags = mediaFile.tags
                        if (tags != null) {
                            if (tags.has("title")) title = tags.getString("title")
                            if (tags.has("artist")) artist = tags.getString("artist")
                            if (tags.has("album")) album = tags.getString("album")
                            if (tags.has("genre")) genre = tags.getString("genre")

                        }

                        dialogView = view

                        // Bitrate, channel layout and sample rate all come from the chosen audio
                        // stream's properties.
                        bitrateText = stream!!.getStringProperty("bit_rate").toString()
                        channelText = stream.getStringProperty("channel_layout")
                        // Never empty because of the " Hz" suffix, so the frequency view is always
                        // written, e.g. "44100 Hz".
                        frequencyText = "" + stream.getStringProperty("sample_rate") + " Hz"
                    } else {

                        // Width and height of the chosen video stream joined as, for example,
                        // "1920x1080".
                        resolutionText = stream!!.getNumberProperty("width").toString() +"x"+stream.getNumberProperty("height").toString()
                    }


                    // Each view is written only when its text is non-empty; the audio layout must
                    // contain every id used here or findViewById returns null and the cast throws.
                    if (isAudio) {
                        // Audio
                        if (!TextUtils.isEmpty(fileName)) (dialogView.findViewById<View?>(R.id.txtfilename) as TextView).text =
                            fileName
                        if (!TextUtils.isEmpty(parentPath)) (dialogView.findViewById<View?>(R.id.txtfilelocation) as TextView).text =
                            parentPath
                        if (!TextUtils.isEmpty(sizeText)) (dialogView.findViewById<View?>(R.id.txtfilesize) as TextView).text =
                            sizeText
                        if (!TextUtils.isEmpty(dateText)) (dialogView.findViewById<View?>(R.id.txtfiledate) as TextView).text =
                            dateText
                        if (!TextUtils.isEmpty(formatText)) (dialogView.findViewById<View?>(R.id.txtfileformate) as TextView).text =
                            formatText
                        if (!TextUtils.isEmpty(durationText)) (dialogView.findViewById<View?>(R.id.txtfilelength) as TextView).text =
                            durationText
                        if (!TextUtils.isEmpty(bitrateText)) (dialogView.findViewById<View?>(R.id.txtfilebitrate) as TextView).text =
                            bitrateText
                        if (!TextUtils.isEmpty(channelText)) (dialogView.findViewById<View?>(R.id.txtfilechannel) as TextView).text =
                            channelText
                        if (!TextUtils.isEmpty(frequencyText)) (dialogView.findViewById<View?>(R.id.txtfilefrequency) as TextView).text =
                            frequencyText
                        if (!TextUtils.isEmpty(title)) (dialogView.findViewById<View?>(R.id.txtfiletitle) as TextView).text =
                            title
                        if (!TextUtils.isEmpty(artist)) (dialogView.findViewById<View?>(R.id.txtfileartist) as TextView).text =
                            artist
                        if (!TextUtils.isEmpty(album)) (dialogView.findViewById<View?>(R.id.txtfilealbum) as TextView).text =
                            album
                        if (!TextUtils.isEmpty(genre)) (dialogView.findViewById<View?>(R.id.txtfilegenre) as TextView).text =
                            genre


                    } else {
                        // Video

                        if (!TextUtils.isEmpty(fileName)) (dialogView.findViewById<View?>(R.id.txtfilename) as TextView).text =
                            fileName
                        if (!TextUtils.isEmpty(parentPath)) (dialogView.findViewById<View?>(R.id.txtfilelocation) as TextView).text =
                            parentPath
                        if (!TextUtils.isEmpty(sizeText)) (dialogView.findViewById<View?>(R.id.txtfilesize) as TextView).text =
                            sizeText
                        if (!TextUtils.isEmpty(dateText)) (dialogView.findViewById<View?>(R.id.txtfiledate) as TextView).text =
                            dateText
                        if (!TextUtils.isEmpty(formatText)) (dialogView.findViewById<View?>(R.id.txtfileformate) as TextView).text =
                            formatText
                        if (!TextUtils.isEmpty(durationText)) (dialogView.findViewById<View?>(R.id.txtfilelength) as TextView).text =
                            durationText
                        // Resolution is the only field specific to the video layout.
                        if (!TextUtils.isEmpty(resolutionText)) (dialogView.findViewById<View?>(R.id.txtfileresolution) as TextView).text =
                            resolutionText


                    }

                    // The OK button in either layout dismisses the dialog through
                    // DialogDismissListener.
                    dialogView.findViewById<MaterialButton>(R.id.txtok).setOnClickListener(
                            DialogDismissListener(dialog, 0)
                        )

                    dialog.show()


                } catch (e: Exception) {
                    // Any failure above ends here; it is only printed, and the user sees no
                    // dialog.
                    e.printStackTrace()
                }
            }
        }
        }

    }

}
