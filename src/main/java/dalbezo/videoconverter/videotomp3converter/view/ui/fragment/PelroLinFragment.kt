/*
 * Hosts a screen where the user previews a chosen video, picks an output extension, codec and
 * bitrate, and prepares a ConvertPojo describing an audio extraction job. Arguments are read
 * shortly after the views are created; media information then arrives from the pojo's stored JSON
 * or from the hosting ConverterActivity. setupPlayer checks that an audio stream exists, restores
 * earlier choices into the spinners and wires listeners and the VideoView. saveConvertSettings
 * reads the spinners and name field back into the pojo and hands it to ConverterActivity to build
 * the command. Event bus subscriptions are active only between onStart and onStop.
 */
package dalbezo.videoconverter.videotomp3converter.view.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import org.greenrobot.eventbus.EventBus
import callback.Evaluator
import com.google.gson.Gson
import converter.ConverterActivity
import app.databinding.EditorBaseBinding
import app.convert.dialog.AdvanceDialog
import app.convert.dialog.EditTagDialog
import events.PremiumPurchaseEvent
import events.RewardedEvent
import app.media.MultiTaskHandler
import dialog.DialogHelper
import com.bumptech.glide.Glide
import app.listener.BaseThemedFragment
import app.listener.ConvertClickListener
import app.listener.EditNameToggleListener
import app.listener.FileNameEditorActionListener
import app.listener.FormatSpinnerListener
import app.listener.MediaPreparedListener
import app.listener.PlayButtonListener
import app.listener.PelroLinEditClickListener
import app.listener.PelroLinFormatClickListener
import com.arthenica.ffmpegkit.MediaInformation
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.db.DispatchRunnable
import app.ui.listeners.DismissAndBackListener
import app.ui.listeners.ProgressImageTarget
import app.media.convert.MediaUtils
import dalbezo.videoconverter.videotomp3converter.R
import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo
import dalbezo.videoconverter.videotomp3converter.model.utility.Service.BackgroundProcessingService
import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity
import java.io.File

/**
 * Many listener classes receive this fragment and work on its public fields, which is why most
 * state here is public and mutable.
 */
class PelroLinFragment : BaseThemedFragment() {

    /**
     * Casts the base class binding on each access; callers use !! and assume the view still
     * exists.
     */
    val mbinding: EditorBaseBinding?
        get() = binding as EditorBaseBinding?
    var isPlaying = false // Track the play state
    var savedPosition = 0
    /**
     * True when the screen was opened again for an existing job, with a Parcelable pojo instead of
     * a bare path.
     */
    var isReturn = false
    /**
     * Assigned in setupPlayer, so saveConvertSettings must not run before setupPlayer has got past
     * its audio check.
     */
    lateinit var file: File
    lateinit var convertPojo: ConvertPojo
    /**
     * Zero means "not yet known"; saveConvertSettings fills it in lazily in milliseconds.
     */
    var duration: Long = 0
    var mediaInformation: MediaInformation? = null
    var bundle: Bundle? = null
    var path: String = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_pelrolin
    }

    var TAG = "PelroLinFragment"
    override fun initViews() {
        val binding = mbinding!!
        (requireActivity() as ConverterActivity).delegate.setSupportActionBar(binding.toolbar)
        (requireActivity() as ConverterActivity).supportActionBar!!.setDisplayShowHomeEnabled(true)
        (requireActivity() as ConverterActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { activity!!.onBackPressed() }
        // Arguments are loaded 300 ms later on the main looper, and any exception there is only
        // printed, so the screen stays open with an empty editor.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                loadArguments()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 300)
        (activity as ConverterActivity).loadBannerAd(binding.adView.bannerMopubview)
    }

    fun loadArguments() {
        val binding = mbinding!!
        bundle = arguments
        // The "type" argument defaults to 1 when absent and is written to a static field on
        // HomeActivity that other screens can read.
        isReturn = bundle!!.getBoolean("isreturn")
        HomeActivity.pagerPosition = bundle!!.getInt("type", 1)
        // In return mode the pojo and its source path come from the "data" Parcelable; otherwise a
        // fresh pojo is built from the "path" string. Either missing argument throws here.
        if (isReturn) {
            binding.btnOk.text = getString(R.string.labl_ok)
            convertPojo = bundle!!.getParcelable("data")!!
            path = convertPojo.sourcePath!!
        } else {
            convertPojo = ConvertPojo()
            path = bundle!!.getString("path")!!
            convertPojo.sourcePath = path
        }

        if (isReturn) {
            binding.imgLeft.visibility = View.GONE
        }
        // Media info is requested only while no background conversion is running; otherwise a
        // non-cancelable dialog tells the user to wait, and its OK button uses
        // DismissAndBackListener.
        if (!isReturn) {
            if (!BackgroundProcessingService.converting) {
                (activity as ConverterActivity).loadMediaInfo(path, object : Evaluator {
                    override fun onResult(i: Int, str: String?, fFmpegMediaInformation: MediaInformation?) {
                        // A null MediaInformation from the callback throws here; the result code
                        // and message are ignored.
                        onMediaInfoReady(fFmpegMediaInformation!!)
                    }
                })
            } else {
                val activity = requireActivity()
                val message = getString(R.string.please_wait_until)
                val builder = AlertDialog.Builder(activity)
                builder.setTitle("")
                builder.setMessage(message)
                builder.setCancelable(false)

                // create on click listener
                val buttonListener = DismissAndBackListener(true, activity)
                builder.setPositiveButton(android.R.string.ok, buttonListener)
                val dialog = builder.create()
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            }
        } else {
            // A returning job that carries serialized media info skips the probe and restores it
            // from JSON with Gson.
            if (convertPojo.mediaInformation != null) {
                val gson = Gson()
                mediaInformation = gson.fromJson(convertPojo.mediaInformation, MediaInformation::class.java)
                setupPlayer()
            } else {
                if (!BackgroundProcessingService.converting) {
                    (activity as ConverterActivity).loadMediaInfo(path, object : Evaluator {
                        override fun onResult(i: Int, str: String?, fFmpegMediaInformation: MediaInformation?) {
                            onMediaInfoReady(fFmpegMediaInformation!!)
                        }
                    })
                } else {
                    val activity = requireActivity()
                    val message = getString(R.string.please_wait_until)
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle("")
                    builder.setMessage(message)
                    builder.setCancelable(false)

                    // create on click listener
                    val buttonListener = DismissAndBackListener(true, activity)
                    builder.setPositiveButton(android.R.string.ok, buttonListener)
                    val dialog = builder.create()
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                }
            }
        }
    }

    /**
     * Stores the probed information and builds the player; failures are printed, not rethrown.
     */
    fun onMediaInfoReady(retrived_mediaInformation: MediaInformation) {
        try {
            mediaInformation = retrived_mediaInformation
            setupPlayer()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment is started.
     */
    val imagePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            MultiTaskHandler(this, 14)
        )

    fun openImagePicker() {
        try {
            val i = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            i.type = "image/*"
            // The launch is wrapped so a missing picker app only prints a stack trace.
            imagePickerLauncher.launch(i, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun saveConvertSettings() {
        val binding = mbinding!!
        // Strips the last extension: "clip.final.mp4" becomes "clip.final". A name without a dot
        // makes substring(0, -1) throw, and the full name is kept.
        var nameOnly = file.name
        try {
            nameOnly = file.name.substring(0, file.name.lastIndexOf("."))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A non-blank txtStatus text overrides the file-derived name.
        if (!TextUtils.isEmpty(binding.txtStatus.text.toString().trim())) {
            nameOnly = binding.txtStatus.text.toString().trim()
        }

        convertPojo.renamedFileName = nameOnly
        convertPojo.type = 1
        convertPojo.timeLeft = getString(R.string.labl_waiting)
        val outputExt: String
        // bitrateSpinner holds the output extension. Position 0 falls back to ".m4a" and leaves
        // the codec unchanged; any other position also copies the channelSpinner item into codec.
        if (binding.bitrateSpinner.selectedItemPosition > 0) {
            convertPojo.codec =
                "" + binding.channelSpinner.getItemAtPosition(binding.channelSpinner.selectedItemPosition)
            outputExt =
                "" + binding.bitrateSpinner.getItemAtPosition(binding.bitrateSpinner.selectedItemPosition)
        } else {
            outputExt = ".m4a"
        }
        convertPojo.format = outputExt


        // formatSpinner holds the bitrate; position 0 stores an empty string.
        if (binding.formatSpinner.selectedItemPosition == 0) {
            convertPojo.bitrate = ""
        } else {
            convertPojo.bitrate =
                "" + binding.formatSpinner.getItemAtPosition(binding.formatSpinner.selectedItemPosition)
        }

        // Worked case: a probed duration of "12.7" seconds becomes 12.7, then 12, then 12000 ms,
        // so fractional seconds are dropped. Without probe data VideoView.duration, already in
        // milliseconds, is used.
        if (duration == 0L) {
            try {
                duration = if (mediaInformation != null) {
                    if (mediaInformation!!.duration != null) (mediaInformation!!.duration
                        .toDouble().toInt() * 1000).toLong() else binding.videoView.duration
                        .toLong()
                } else {
                    binding.videoView.duration.toLong()
                }
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }
        }
        convertPojo.totalDuration = duration
        var audioUri: Uri
        val audioFile: File
        // With a cover, the pojo records a media URI as the final destination, while the encoder
        // writes to a unique file in the app's Music directory. outputUri is then overwritten with
        // that file's URI.
        if (convertPojo.addCover) {
            val files = requireActivity().getExternalFilesDir(Environment.DIRECTORY_MUSIC)
            audioUri = MediaUtils.createMediaUri(
                requireActivity(),
                1,
                convertPojo.renamedFileName!!,
                convertPojo.format!!
            )

            convertPojo.addCoverDestinationPath = "" + audioUri
            audioFile = MediaUtils.getUniqueFile(File(files, nameOnly + outputExt))

            convertPojo.title = nameOnly + outputExt
            audioUri = Uri.fromFile(audioFile)
            convertPojo.outputUri = audioUri.toString()
            convertPojo.destinationPath = audioFile.path
        } else {
            // Without a cover, the output goes straight to the URI from MediaUtils.createMediaUri,
            // named from nameOnly and the extension.
            convertPojo.title = nameOnly + outputExt
            audioUri = MediaUtils.createMediaUri(
                requireActivity(),
                1,
                nameOnly,
                outputExt
            )
            convertPojo.outputUri = audioUri.toString()
        }

        // The builder returns the pojo, which replaces the field, so later reads see the generated
        // command.
        convertPojo = ConverterActivity.buildAudioConversionCommand(convertPojo)
        val gson = Gson()
        val json = gson.toJson(convertPojo)
        "" + gson.toJson(convertPojo)
    }

    fun setupPlayer() {
        // The call may arrive after delays or callbacks, once the view is gone; it then returns
        // quietly.
        if (rootView == null) {
            return
        }
        val binding = mbinding!!
        binding.btnOk.isEnabled = true
        var checkAudioFormat = false
        if (mediaInformation != null) {
            try {
                // Looks only for a stream whose type is "audio" and stops at the first one. A
                // failure while scanning counts as "no audio".
                for (n in 0..mediaInformation!!.streams.size - 1) {
                    if (mediaInformation!!.streams[n] != null
                        && mediaInformation!!.streams[n].type != null
                        && mediaInformation!!.streams[n].type == "audio"
                    ) {
                        checkAudioFormat = true
                        mediaInformation!!.streams[n]
                        break
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Without an audio stream the user gets an alert, and its button navigates back; nothing
        // below is wired.
        if (!checkAudioFormat) {
            DialogHelper.showAlertDialog(
                requireActivity(),
                getString(R.string.labl_alert),
                getString(R.string.labl_video_error)
            ) { _, _ -> activity!!.onBackPressed() }
            return
        }

        try {
            file = File(path)
            // Same extension stripping as saveConvertSettings, but a dot-less name throws here and
            // leaves both name fields unset. A stored renamed name wins over the file name.
            val nameOnly = file.name
                .substring(0, file.name.lastIndexOf("."))
            if (!TextUtils.isEmpty(convertPojo.renamedFileName)) {
                binding.fileNameEdit.setText(convertPojo.renamedFileName)
                binding.txtStatus.setText(convertPojo.renamedFileName)
            } else {
                binding.fileNameEdit.setText(nameOnly)
                binding.txtStatus.setText(nameOnly)
            }
            binding.fileNameEdit.setSelection(binding.fileNameEdit.length())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The selection listener is attached before the stored selection is restored.
        binding.bitrateSpinner.onItemSelectedListener = FormatSpinnerListener(this)

        // Restores the extension by exact match against R.array.format_array; no match leaves the
        // current selection.
        if (!TextUtils.isEmpty(convertPojo.format)) {
            val formatarray = resources.getStringArray(R.array.format_array)
            for (i in formatarray.indices) {
                if (formatarray[i] == convertPojo.format) {
                    binding.bitrateSpinner.setSelection(i)
                    break
                }
            }
        } else {
            binding.bitrateSpinner.setSelection(0)
        }
        // Rebuilds the codec list for the extension just selected, so channelSpinner matches
        // bitrateSpinner.
        populateFormats()

        Handler(Looper.getMainLooper())
            .postDelayed(
                DispatchRunnable(
                    this,
                    9
                ), 500
            )

        // Restores the bitrate by exact match against R.array.bitrate_array into formatSpinner.
        if (!TextUtils.isEmpty(convertPojo.bitrate)) {
            val formatarray = resources.getStringArray(R.array.bitrate_array)
            for (i in formatarray.indices) {
                if (formatarray[i] == convertPojo.bitrate) {
                    binding.formatSpinner.setSelection(i)
                    break
                }
            }
        }



        binding.imgLeft.setOnClickListener(PlayButtonListener(this))
        binding.imgRight.setOnClickListener(EditNameToggleListener(this))

        binding.fileNameEdit.setOnEditorActionListener(
            FileNameEditorActionListener(
                this
            )
        )
        binding.btnOk.setOnClickListener(ConvertClickListener(this))
        binding.layoutSecond.setOnClickListener(PelroLinFormatClickListener(this))
        binding.layoutFirst.setOnClickListener(PelroLinEditClickListener(this))

        // Set up play/pause button listener
        binding.imgAction.setOnClickListener(playPauseListener)

        // Set up SeekBar listener
        binding.seekBar.setOnSeekBarChangeListener(seekBarListener)

        // Set the video URI
        val uri = Uri.fromFile(File(path))
        binding.videoView.setVideoURI(uri)

        // The player is prepared asynchronously; MediaPreparedListener receives this fragment when
        // the video is ready.
        binding.videoView.setOnPreparedListener(preparedListener)
    }


    // Callback method after selecting an image from the gallery

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Acts only on a successful result with request code 1006, and only while the tag dialog
        // is showing. editTagDialog must be initialized before such a result arrives.
        if (resultCode == Activity.RESULT_OK && requestCode == 1006) {
            val selectedImageUri = data!!.data
            val imagePath =
                getPathFromURI(
                    requireActivity(),
                    selectedImageUri!!
                )
            if (editTagDialog.isVisible) {
                val coverPath = imagePath!!
                try {
                    editTagDialog.fileName = coverPath
                    val imgCover = editTagDialog.binding!!.coverImage
                    // An empty path shows a placeholder; otherwise Glide loads the image as a
                    // bitmap into the dialog's cover view. Either way the cover layout replaces
                    // the add button.
                    if (TextUtils.isEmpty(coverPath)) {
                        imgCover.setImageResource(R.drawable.outline_movie_creation_24)
                    } else {
                        Glide.with(imgCover.context).asBitmap().load(coverPath).thumbnail(1.0f)
                            .into(ProgressImageTarget(null, imgCover))
                    }
                    editTagDialog.binding!!.coverImageLayout.visibility = View.VISIBLE
                    editTagDialog.binding!!.btnAddCover.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    /**
     * Reads the DATA column of the first row for the URI. A null cursor yields null, and the
     * cursor is closed after reading.
     */
    fun getPathFromURI(context: Context, uri: Uri): String? {
        var result: String? = null
        val cursor = context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
        if (cursor != null) {
            val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            result = cursor.getString(column_index)
            cursor.close()
        }
        return result
    }

    lateinit var editTagDialog: EditTagDialog
    lateinit var advanceDialog: AdvanceDialog

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateData(eventRewarded: RewardedEvent) {
        val a: Int? = null
        a!!
    }

    /**
     * A premium purchase event on the main thread opens the image picker.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateData(eventPremimPurchase: PremiumPurchaseEvent) {
        try {
            openImagePicker()
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    /**
     * Shared backing list for the codec adapter; it is cleared on every rebuild.
     */
    var formats: ArrayList<String> = ArrayList()

    /**
     * Maps the selected extension to its codecs: ".mka" gives AAC, MP2 and MP3, ".wav" gives
     * pcm_s32le, and any unlisted extension gives AAC. A new adapter is set on channelSpinner each
     * time, so the codec selection returns to the first item.
     */
    fun populateFormats() {
        val binding = mbinding!!
        formats.clear()
        val selectedFormat = "" + binding.bitrateSpinner.getItemAtPosition(binding.bitrateSpinner.selectedItemPosition)

        when (selectedFormat) {
            ".m4a" -> formats.add("AAC")

            ".mp3" -> formats.add("MP3")

            ".asf" -> formats.add("AAC")

            ".wma" -> {
                formats.add("AAC")
                formats.add("MP3")
            }

            ".wav" -> formats.add("pcm_s32le")

            ".mka" -> {
                formats.add("AAC")
                formats.add("MP2")
                formats.add("MP3")
            }

            ".mp4" -> {
                formats.add("AAC")
                formats.add("MP3")
            }

            else -> formats.add("AAC")
        }

        val adapterExtension = ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_item, formats)
        adapterExtension.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.channelSpinner.adapter = adapterExtension
        adapterExtension.notifyDataSetChanged()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onStart() {
        super.onStart()
        try {
            // The isRegistered checks keep repeated start and stop calls from registering twice,
            // which EventBus rejects.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onStop() {
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onStop()
    }

    var seekBarListener: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }

        // Seeks only when dragging ends; progress is in milliseconds because the updater writes
        // currentPosition into it.
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            val binding = mbinding!!
            // Update video position when user stops dragging
            binding.videoView.seekTo(seekBar.progress)
        }
    }

    var playPauseListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            // Acts only when the clicked view's id is playPauseButton; clicks from other views do
            // nothing.
            if (view.id == R.id.playPauseButton) {
                val binding = mbinding!!
                if (!isPlaying) {
                    isPlaying = true
                    // Playback starts and then jumps to the position saved on the last pause. The
                    // first progress update comes one second later.
                    binding.videoView.start() // Start playing
                    binding.videoView.seekTo(savedPosition) // Restore the saved playback position

                    binding.imgAction.setImageResource(R.drawable.ic_action_pause)
                    binding.videoView.postDelayed(progressUpdater, 1000)
                } else {
                    isPlaying = false
                    binding.videoView.pause() // Pause the video playback
                    // The position is saved so the next start resumes from it.
                    savedPosition =
                        binding.videoView.currentPosition // Save the current playback position

                    binding.imgAction.setImageResource(R.drawable.ic_action_play)
                }
            }
        }
    }
    var preparedListener: MediaPlayer.OnPreparedListener = MediaPreparedListener(this)

    // Progress updater
    var progressUpdater: Runnable = object : Runnable {
        override fun run() {
            val binding = mbinding!!
            // Reschedules itself every second only while playing, so it stops on its own after a
            // pause until the play handler posts it again.
            binding.seekBar.progress = binding.videoView.currentPosition

            // Update the progress bar as the video plays
            if (binding.videoView.isPlaying) {
                binding.videoView.postDelayed(this, 1000)
            }

            // Update the time text view
            val currentPosition: Int = binding.videoView.currentPosition
            // Worked case: 3725000 ms gives 3725 s, 62 min and 1 h, then 5 s and 2 min remaining,
            // shown as "1:02:05". 65000 ms has no hours and shows "01:05".
            var seconds = currentPosition / 1000
            val minutes = seconds / 60
            val hours = minutes / 60
            seconds %= 60
            val minutesRemaining = minutes % 60
            val timeString: String
            timeString = if (hours > 0) {
                String.format("%d:%02d:%02d", hours, minutesRemaining, seconds)
            } else {
                String.format("%02d:%02d", minutesRemaining, seconds)
            }
            binding.txtDuration.text = timeString
        }
    }
}
