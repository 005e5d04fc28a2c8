/*
 * Loads the device's video and audio entries from MediaStore, once storage permission is held, and
 * publishes them to the UI. storageTask checks the permission, queries the video table and then
 * the audio table with a sort clause derived from sortOrder, and hands each cursor to loadVideos
 * and loadAudio. Those copy every row into path-keyed maps, group the paths by parent folder, and
 * set both a static field on HomeActivity and a LiveData. Without permission, storageTask asks for
 * it through EasyPermissions under request code 123. The result comes back through
 * onRequestPermissionsResult, and a denial finishes the hosting activity.
 */
package media

import android.Manifest
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.helper.PermissionHelper

import dalbezo.videoconverter.videotomp3converter.R
import dalbezo.videoconverter.videotomp3converter.model.pojo.AudioListInfo
import dalbezo.videoconverter.videotomp3converter.model.pojo.VideoListInfo
import converter.ConverterActivity
import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The context must be a ConverterActivity and must be set before storageTask, hasStoragePermission or
 * g runs. Each of them casts it, and the casts throw on anything else.
 */
class MediaViewModel : ViewModel(), EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    /**
     * Read with !! in storageTask, so a null here throws there before any query runs.
     */
    @JvmField
    var context: Context? = null

    /**
     * These codes are compared in storageTask's when blocks. There, 0 means name ascending, and
     * any other value not listed means date descending.
     */
    val SORT_NAME_DESC = 1
    val SORT_DATE_ASC = 2
    val SORT_DATE_DESC = 4
    /**
     * Fixed at 3, which matches none of the when branches in storageTask, so both queries sort by
     * DATE_ADDED DESC.
     */
    val sortOrder = 3
    val SORT_SIZE = 5

    /**
     * Each load posts the whole VideoListInfo or AudioListInfo object here; the type is Any, so
     * observers must cast it.
     */
    @JvmField
    var videoLiveData: MutableLiveData<Any>? = MutableLiveData()
    @JvmField
    var audioLiveData: MutableLiveData<Any>? = MutableLiveData()

    @JvmField
    var permissionLiveData: MutableLiveData<Boolean>? = MutableLiveData()

    /**
     * hasStoragePermission reads this array by index 0 and 1, so it relies on both entries being
     * present in this order.
     */
    val storagePermissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * Copies every row of an audio cursor into a new AudioListInfo keyed by the DATA path, then
     * groups the paths by folder and publishes the result. getColumnIndexOrThrow throws if any of
     * the nine columns below is missing, and the catch at the end then drops the whole load. A
     * repeated path overwrites the earlier values in each map but adds a second entry to
     * audioPaths.
     */
    fun loadAudio(cursor: Cursor) {
        try {
            val audioListInfo = AudioListInfo()
            audioListInfo.clearLists()
            // On an empty cursor this returns false, and the count check below skips the loop.
            cursor.moveToFirst()
            val idIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns._ID)
            val codecIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TITLE)
            val titleIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DISPLAY_NAME)
            val durationIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DURATION)
            val timeStampIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM_ID)
            val coverIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ARTIST)
            val formatIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.MIME_TYPE)
            val pathIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA)
            val channelIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.SIZE)
            val audioSize = cursor.count
            if (audioSize > 0) {
                var row = 0
                // Runs exactly count times: row goes from 1 to count, and moveToNext advances once
                // per pass.
                do {
                    row++
                    val path = cursor.getString(pathIndex)
                    // The same _ID goes into durationMap and into the content URI built below.
                    val audioId: Long = cursor.getLong(idIndex)
                    audioListInfo.audioPaths!!.add(path)
                    audioListInfo.durationMap!![path] = audioId
                    audioListInfo.codecMap!![path] = cursor.getString(codecIndex)
                    audioListInfo.titleMap!![path] = cursor.getString(titleIndex)
                    audioListInfo.sizeMap!![path] = cursor.getInt(durationIndex)
                    audioListInfo.timestampMap!![path] = cursor.getLong(timeStampIndex)
                    audioListInfo.coverMap!![path] = cursor.getString(coverIndex)
                    audioListInfo.formatMap!![path] = cursor.getString(formatIndex)
                    // The volume name depends on the SDK: on Android 10 (Q) and later it is the
                    // primary external volume constant; before that it is the literal "external".
                    val content = ContentUris.withAppendedId(
                            MediaStore.Audio.Media.getContentUri(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.VOLUME_EXTERNAL_PRIMARY else "external"),
                            audioId
                    )
                    audioListInfo.uriMap!![path] = content
                    audioListInfo.channelMap!![path] = cursor.getInt(channelIndex)
                    cursor.moveToNext()
                } while (row < audioSize)
            }

            // Group the paths by the folder that holds them
            var folder = ""
            for (i in audioListInfo.audioPaths!!.indices) {
                val path = audioListInfo.audioPaths!![i]
                // For "/storage/emulated/0/Music/a.mp3" the folder is "/storage/emulated/0/Music".
                // A path with no slash, or whose only slash is at index 0 such as "/a.mp3", goes
                // under the empty-string key.
                if (path.lastIndexOf('/') > 0) {
                    try {
                        folder = path.substring(0, path.lastIndexOf('/'))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    folder = ""
                }
                // The first path in a folder creates its list and later paths append to it, so
                // each list keeps the cursor's sort order.
                if (audioListInfo.artistLists!![folder] == null) {
                    val list = ArrayList<String>()
                    list.add(path)
                    audioListInfo.artistLists!![folder] = list
                } else {
                    (audioListInfo.artistLists!![folder] as ArrayList<String>).add(path)
                }
            }

            "Audio Size= ${cursor.count}"
            // LiveData.setValue throws when called off the main thread. In that case the catch
            // swallows the error and only this static field is updated.
            HomeActivity.selectedAudioList = audioListInfo
            audioLiveData!!.value = audioListInfo
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This has the same failure rule as loadAudio. Any exception leaves
     * HomeActivity.videoListInfo and videoLiveData untouched.
     */
    fun loadVideos(cursor: Cursor) {
        // Mirrors loadAudio for video rows. The cursor must supply the seven columns looked up
        // below, and storageTask's columns array provides them.
        try {
            val videoListInfo = VideoListInfo()
            videoListInfo.clearAll()
            cursor.moveToFirst()
            // _ID, DATA, DISPLAY_NAME and SIZE are common MediaStore column names, so the Audio
            // constants resolve against the video cursor too.
            val idIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns._ID)
            val shortNameIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA)
            val titleIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DISPLAY_NAME)
            val sizeIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.SIZE)
            val durationIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
            val widthIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH)
            val heightIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT)

            val videoSize = cursor.count
            if (videoSize > 0) {
                var row = 0
                do {
                    row++
                    val data = cursor.getString(shortNameIndex)
                    videoListInfo.selectedNames!!.add(data)
                    videoListInfo.durations!![data] = cursor.getLong(idIndex)
                    videoListInfo.titles!![data] = cursor.getString(titleIndex)
                    videoListInfo.heights!![data] = cursor.getInt(heightIndex)
                    videoListInfo.indices!![data] = cursor.getInt(widthIndex)
                    videoListInfo.widths!![data] = cursor.getInt(durationIndex)
                    val videoContent: Long =
                            cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                    // This is built on EXTERNAL_CONTENT_URI on every SDK, while the query in
                    // storageTask uses getContentUri("external") on Q and later.
                    val content: Uri = ContentUris.withAppendedId(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            videoContent
                    )
                    videoListInfo.uris!![data] = content
                    videoListInfo.ranks!![data] = cursor.getInt(sizeIndex)
                    cursor.moveToNext()
                } while (row < videoSize)
            }
            // Group the paths by the folder that holds them
            var folder = ""
            for (i in videoListInfo.selectedNames!!.indices) {
                val path = videoListInfo.selectedNames!![i]
                if (path.lastIndexOf('/') > 0) {
                    try {
                        folder = path.substring(0, path.lastIndexOf('/'))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    folder = ""
                }
                if (videoListInfo.folderVideos!![folder] == null) {
                    val list = ArrayList<String>()
                    list.add(path)
                    videoListInfo.folderVideos!![folder] = list
                } else {
                    (videoListInfo.folderVideos!![folder] as ArrayList<String>).add(path)
                }
            }
            "Video Size= ${cursor.count}"
            HomeActivity.videoListInfo = videoListInfo
            videoLiveData!!.value = videoListInfo
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Code 123 ties this method to the request made below. EasyPermissions reruns annotated
     * methods with a matching code on the receivers passed to onRequestPermissionsResult once
     * every permission in the request is granted.
     */
    @AfterPermissionGranted(123)
    fun storageTask() {

        if (hasStoragePermission()) {

            // Copied first because the local var sortOrder declared below shadows the property for
            // the rest of this block.
            val sortOrderApplied = sortOrder
            val columns = arrayOf(
                    MediaStore.Audio.AudioColumns._ID,
                    MediaStore.Audio.AudioColumns.DATA,
                    MediaStore.Audio.AudioColumns.DISPLAY_NAME,
                    MediaStore.Audio.AudioColumns.SIZE,
                    MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.WIDTH,
                    MediaStore.Video.Media.HEIGHT,
                    MediaStore.Audio.AudioColumns.DATE_ADDED

            )
            var sortOrder = MediaStore.Audio.AudioColumns.DATE_ADDED + " ASC"

            // With the property fixed at 3, the else branch runs and gives "date_added DESC". The
            // ASC starting value is always replaced, because this when has an else.
            when (sortOrderApplied) {
                0 -> sortOrder = MediaStore.Audio.AudioColumns.DISPLAY_NAME + " ASC"
                SORT_NAME_DESC -> sortOrder = MediaStore.Audio.AudioColumns.DISPLAY_NAME + " DESC"
                SORT_DATE_ASC -> sortOrder = MediaStore.Audio.AudioColumns.DATE_ADDED + " ASC"
                else -> sortOrder =
                        MediaStore.Audio.AudioColumns.DATE_ADDED + " DESC"
            }

            val videoUriExternal = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                MediaStore.Video.Media.getContentUri("external")

            }else{
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            }
            // query may return null. In that case ?.use skips loading; when a cursor is returned,
            // use closes it after loadVideos returns.
            val videoCursor =
                    context!!.contentResolver.query(
                            videoUriExternal,
                            columns,
                            null,
                            null,
                            sortOrder
                    )

            videoCursor?.use { cursor ->
                loadVideos(cursor)
            }
            // Must include every column loadAudio looks up by name. loadAudio does not read
            // DATE_ADDED.
            val columnsAudio = arrayOf(
                    MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.ALBUM_ID,
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.ARTIST,
                    MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.DISPLAY_NAME,
                    MediaStore.Audio.Media.SIZE,
                    MediaStore.Audio.Media.DURATION,
                    MediaStore.Audio.Media.MIME_TYPE,
                    MediaStore.Audio.AudioColumns.DATE_ADDED
            )
            var sortOrderAudio = MediaStore.Audio.AudioColumns.DATE_ADDED + " ASC"

            when (sortOrderApplied) {
                0 -> sortOrderAudio =
                        MediaStore.Audio.AudioColumns.DISPLAY_NAME + " ASC"
                SORT_NAME_DESC -> sortOrderAudio =
                        MediaStore.Audio.AudioColumns.DISPLAY_NAME + " DESC"
                SORT_DATE_ASC -> sortOrderAudio = MediaStore.Audio.AudioColumns.DATE_ADDED + " ASC"
                else -> sortOrderAudio =
                        MediaStore.Audio.AudioColumns.DATE_ADDED + " DESC"
            }

            // Unlike the video query, this uses EXTERNAL_CONTENT_URI on every SDK.
            val audioCursor =
                    context!!.contentResolver.query(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                            columnsAudio,
                            null,
                            null,
                            sortOrderAudio
                    )
            // Audio loads only after the video cursor has been consumed and closed, so
            // videoLiveData is set before audioLiveData.
            audioCursor?.use { cursor ->
                loadAudio(cursor)
            }

        } else {
            // Request the storage permissions, showing the rationale dialog when one is due
            val permissionHelper = PermissionHelper.newInstance(context as ConverterActivity)
            val rationaleAsk = context!!.getString(R.string.rationale_ask)
            val rep = 123
            // The clone gives the request its own array, separate from storagePermissions.
            val perms: Array<String> = storagePermissions.clone()

            val perms1 = perms
            val okLabel = permissionHelper.context.getString(android.R.string.ok)
            val cancelLabel = permissionHelper.context.getString(android.R.string.cancel)
            val requestCode2 = rep
            val allGranted = EasyPermissions.hasPermissions(permissionHelper.context, *perms1)
            // If both permissions are already granted, a result with every entry
            // PERMISSION_GRANTED is fed straight to EasyPermissions for the host, without a system
            // prompt.
            if (allGranted) {
                val targetObject = permissionHelper.host
                val perms2 = perms.clone()

                EasyPermissions.onRequestPermissionsResult(requestCode2, perms2, IntArray(perms2.size) { PackageManager.PERMISSION_GRANTED }, targetObject)
            } else {
                // The rationale dialog is shown when the system says one is due for either
                // permission; otherwise the system prompt is requested directly. Both paths use
                // code 123, which matches the annotation on storageTask.
                val hasRationale = perms.any { permissionHelper.shouldShowRequestPermissionRationale(it) }
                if (hasRationale) {
                    permissionHelper.showRequestPermissionRationale(rationaleAsk, okLabel, cancelLabel, -1, requestCode2, *perms)
                } else {
                    permissionHelper.directRequestPermissions(requestCode2, *perms)
                }
            }
        }

    }


    /**
     * Checks both permissions against the activity. EasyPermissions reports true for any
     * permissions on API levels below 23.
     */
    fun hasStoragePermission(): Boolean {

        val activity = context as ConverterActivity
        val perms: Array<String> = arrayOf<String>(storagePermissions[0], storagePermissions[1])
        return EasyPermissions.hasPermissions(activity, *perms)


    }


    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {

    }

    override fun onRationaleAccepted(requestCode: Int) {

    }

    /**
     * A denial of either requested permission closes the hosting activity.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        (context as ConverterActivity).finish()

    }

    override fun onRationaleDenied(requestCode: Int) {

    }


    /**
     * Forwards the system result to EasyPermissions with this ViewModel as receiver.
     * EasyPermissions then calls onPermissionsGranted or onPermissionsDenied here and reruns
     * storageTask when all permissions are granted.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

}
