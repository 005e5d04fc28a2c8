/*
 * Android media helpers for a converter app: they turn content and document URIs into file paths,
 * look up converted items in shared state, create MediaStore entries for output, delete media
 * across Android versions, and format times, dates and file sizes. The lookup helpers read the
 * static lists held on HomeActivity (videoListInfo, selectedAudioList, mediaType), so their
 * results depend on what that activity has loaded. Deletion on Android 10 and later hands consent
 * dialogs to ConverterActivity's intentSenderLauncher, so the activity passed in must be a
 * ConverterActivity there. createMediaUri builds its folder paths through getStorageDirectory, and
 * the document-URI resolvers share getDataColumn for their cursor queries. The instance methods
 * build JavaScript calls and run them in a WebView.
 */
package app.media.convert

import android.annotation.SuppressLint
import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.activity.result.IntentSenderRequest
import androidx.core.app.ActivityOptionsCompat
import converter.ConverterActivity
import app.convert.list.ConvertListAdapter
import app.convert.dialog.RateDialog
import androidx.appcompat.app.AppCompatActivity
import org.json.JSONObject
import app.prefs.AppPrefs
import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Instances carry no state. They serve as an ItemClickListener that ignores clicks and as the
 * receiver for the WebView bridge calls; everything else lives in the companion object.
 */
class MediaUtils() : ConvertListAdapter.ItemClickListener{
    /**
     * The three arguments are accepted but discarded, so this builds the same object as the
     * no-argument constructor.
     */
    constructor(type: Int, first: Float, second: Float) : this()

    /**
     * Empty by design of this listener: clicks delivered through ConvertListAdapter have no effect
     * here.
     */
    override fun onItemClick(
        view: View?,
        position: Int,
    ) {}

    /**
     * Builds a guarded JavaScript URL and loads it into the WebView. For example, functionName
     * "publishMediaEvent" with params ("start", null) gives javascript:
     * if(window.omidBridge!==undefined){omidBridge.publishMediaEvent("start","")}, so the call is
     * skipped in the page when the bridge object is absent. A null view does nothing.
     */
    fun callOmidBridge(
        view: WebView?,
        functionName: String,
        vararg params: Any?,
    ) {
        if (view != null) {
            val sb = StringBuilder(128)
            sb.append("javascript: if(window.omidBridge!==undefined){omidBridge.")
            sb
                .append(functionName)
                .append("(")
            // Each argument is followed by a comma. With no arguments the list stays empty and the
            // call becomes functionName().
            if (params.size > 0) {
                for (param in params) {
                    if (param == null) {
                        // A null argument becomes an empty JavaScript string literal, so argument
                        // positions stay aligned.
                        sb.append('"').append('"')
                    } else if (param is String) {
                        val str = param.toString()
                        // Text starting with "{" is taken as a JSON object literal and inserted
                        // without quotes; any other string is wrapped in double quotes as it
                        // stands.
                        if (str.startsWith("{")) {
                            sb.append(str)
                        } else {
                            sb.append('"').append(str).append('"')
                        }
                    } else {
                        // Other values, including a JSONObject from publishMediaEvent, are added
                        // through their toString form, which for JSONObject is JSON text.
                        sb.append(param)
                    }
                    sb.append(",")
                }
                // Removes the comma left after the last argument.
                sb.setLength(sb.length - 1)
            }
            sb
                .append(")}")
            val handler = view.handler
            // WebView calls must run on the thread that owns the view. When the caller is on
            // another looper, the load is posted to the view's handler. A null handler, as on a
            // view not yet attached, falls through to a direct load on the current thread.
            if (handler != null && Looper.myLooper() != handler.looper) {
                handler.post { view.loadUrl(sb.toString()) }
            } else {
                view.loadUrl(sb.toString())
            }
        }
    }

    /**
     * Forwards an event to the page's publishMediaEvent. When obj is null, only the event name is
     * passed, so the JavaScript call gets one argument instead of two.
     */
    fun publishMediaEvent(
        webView: WebView?,
        eventName: String,
        obj: JSONObject?,
    ) {
        if (obj != null) {
            callOmidBridge(
                webView,
                "publishMediaEvent",
                eventName,
                obj
            )
        } else {
            callOmidBridge(webView, "publishMediaEvent", eventName)
        }
    }

    companion object {
        /**
         * Deletes the given media URIs by the route each Android version allows. On API 30 and
         * later the user confirms deletion through a system dialog started by the
         * ConverterActivity launcher. API 29 tries a direct delete and asks for permission only
         * when the system demands it. Older versions delete directly. Any exception, including a
         * failed cast when the activity is not a ConverterActivity, is printed and swallowed.
         */
        @JvmStatic
        fun deleteUris(activity: Activity, uriList: ArrayList<Uri>) {
            try {
                val contentResolver = activity.contentResolver
                if (Build.VERSION.SDK_INT >= 30) {
                    getIntentSenderAPI30(contentResolver, uriList, activity as ConverterActivity)
                } else if (Build.VERSION.SDK_INT == 29) {
                    getIntentSenderAPI29(contentResolver, uriList, activity)
                } else {
                    for (uri in uriList) {
                        contentResolver.delete(uri, null, null)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Asks MediaStore for one batch delete request covering every URI and launches its
         * IntentSender. The user then confirms in a system dialog, and the result arrives through
         * the activity's launcher callback, not here. Callers reach this only on API 30 and later,
         * which is why the NewApi lint is suppressed.
         */
        @SuppressLint("NewApi")
        fun getIntentSenderAPI30(
            contentResolver: ContentResolver,
            uriList: ArrayList<Uri>,
            converterActivity: ConverterActivity,
        ) {
            val arrayList = ArrayList<Uri>()
            arrayList.addAll(uriList)
            converterActivity.intentSenderLauncher.launch(
                IntentSenderRequest.Builder(MediaStore.createDeleteRequest(contentResolver, arrayList).intentSender)
                    .build(), null as ActivityOptionsCompat?
            )
        }

        /**
         * Deletes URIs one by one. When the system throws RecoverableSecurityException for a file
         * this app may not delete, the exception's user action is launched so the user can grant
         * access.
         */
        @SuppressLint("NewApi")
        fun getIntentSenderAPI29(
            contentResolver: ContentResolver,
            uriList: List<Uri>,
            activity: Activity,
        ) {
            try {
                // The loop stops at the first URI that raises the exception. URIs after it are not
                // tried in this call, and only one permission request is launched.
                for (uri in uriList) {
                    contentResolver.delete(uri, null, null)
                }
            } catch (e: RecoverableSecurityException) {
                val request = IntentSenderRequest.Builder(e.userAction.actionIntent.intentSender).build()
                (activity as ConverterActivity).intentSenderLauncher.launch(request, null as ActivityOptionsCompat?)
            }
        }

        /**
         * Returns the integer stored under key in the shared HomeActivity lists, or 0 when neither
         * list has the key. Any exception, such as a null inner map, keeps the value reached so
         * far.
         */
        fun getIntFromInfo(key: String?): Int {
            var value = 0
            try {
                if (HomeActivity.videoListInfo != null && HomeActivity.videoListInfo!!.widths!!.containsKey(key)) {
                    value = HomeActivity.videoListInfo!!.widths!![key]!!.toInt()
                }
                // The audio lookup runs second, so when both lists match the key, the audio value
                // replaces the video one.
                if (HomeActivity.selectedAudioList != null && HomeActivity.selectedAudioList!!.uriMap!!.containsKey(key)) {
                    value = HomeActivity.selectedAudioList!!.sizeMap!![key]!!.toInt()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return value
        }

        /**
         * The context is unused. The folder follows HomeActivity.mediaType through
         * getStorageDirectory, so it is DCIM when mediaType is 2 and Music otherwise.
         */
        @JvmStatic
        fun getDefaultMediaDirectory(context: Context?): String {
            return getStorageDirectory(HomeActivity.mediaType)
        }

        /**
         * Collects existing, non-empty regular files whose paths are stored under keys containing
         * name as a substring. Type 11 searches the video folder map and any other type searches
         * the audio artist map. Exceptions, such as a null map, are printed and the files gathered
         * so far are returned.
         */
        @JvmStatic
        fun listFilesMatching(name: String, type: Int): ArrayList<File> {
            val files: ArrayList<File> = ArrayList<File>()
            try {
                // For video, only the first matching folder key, in the map's iteration order,
                // contributes files, even when several keys match.
                if (type == 11) {
                    val folderVideos = HomeActivity.videoListInfo!!.folderVideos!!
                    val matches: LinkedHashMap<String, List<String>> = LinkedHashMap()
                    for ((key, value) in folderVideos) {
                        if (key.contains(name)) {
                            matches.put(key, value)
                        }
                    }
                    if (matches.size > 0) {
                        val firstEntry = matches.entries.firstOrNull()
                        if (firstEntry != null) {
                            for (i in 0 until firstEntry.value.size) {
                                val file: File = File(firstEntry.value[i])
                                if (file.isFile && file.exists() && file.length() > 0) {
                                    files.add(file)
                                }
                            }
                        }

                    }
                } else {
                    // For audio, every matching key contributes its paths, in iteration order.
                    val artistLists = HomeActivity.selectedAudioList!!.artistLists!!
                    val matches: LinkedHashMap<String, List<String>> = LinkedHashMap()
                    for ((key, value) in artistLists) {
                        if (key.contains(name)) {
                            matches.put(key, value)
                        }
                    }
                    if (matches.size > 0) {
                        for (entry in matches) {
                            val key = entry.key
                            val paths = entry.value
                            if (paths.size > 0) {
                                for (i in 0..paths.size - 1) {
                                    val file = File(paths.get(i))
                                    // Missing, zero-length or directory paths are skipped
                                    // silently, so the result can be shorter than the stored path
                                    // lists.
                                    if (file.isFile && file.exists() && file.length() > 0) {
                                        files.add(file)
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return files
        }

        /**
         * Resolves a content or document URI to a filesystem path string, returning "" when it
         * cannot. External-storage documents are mapped by string rules. Download documents and
         * other URIs are looked up through the _data column. Media documents are looked up by id
         * in the matching MediaStore table.
         */
        @JvmStatic
        fun getRealPathFromUri( context: Context, uri: Uri): String {
            var path = ""
            try {
                if ("com.android.externalstorage.documents" == uri.authority) {
                    // Document ids have the form volume:relative/path. For example,
                    // "primary:Music/a.mp3" maps to the external storage root followed by
                    // "/Music/a.mp3".
                    val split = DocumentsContract.getDocumentId(uri).split(":").toTypedArray()
                    if ("primary".equals(split[0], ignoreCase = true)) {
                        path = (Environment.getExternalStorageDirectory()).toString() + "/" + split[1]
                    } else {
                        // For a non-primary volume, the path is cut from the second external media
                        // dir up to "Android". For example, /storage/1234-5678/Android/media/pkg
                        // gives /storage/1234-5678/, and the relative part of the id is appended.
                        // With only one such dir, the result is "".
                        val externalMediaDirs = context.externalMediaDirs
                        if (externalMediaDirs.size > 1) {
                            val file = externalMediaDirs[1]
                            val stringBuilder = StringBuilder()
                            val absolutePath = file!!.absolutePath
                            val substring = absolutePath.substring(0, absolutePath.indexOf("Android"))
                            stringBuilder.append(substring)
                            stringBuilder.append(split[1])
                            path = stringBuilder.toString()
                        }
                    }
                    return path
                }
                // Download documents are queried directly for _data. A missing cursor or empty
                // result gives "". A query exception falls through to the final return of "".
                if ("com.android.providers.downloads.documents" == uri.authority) {
                    DocumentsContract.getDocumentId(uri)
                    val projection = arrayOf("_data")
                    var query: Cursor? = null
                    try {
                        query = context.contentResolver.query(uri, projection, null as String?, null, null as String?)
                        if (query == null || !query.moveToFirst()) {
                            return if (query != null) {
                                query.close()
                                ""
                            } else ""
                        }
                        val ret = query.getString(query.getColumnIndexOrThrow("_data"))
                        query.close()
                        query.close()
                        return ret
                    } catch (e: Exception) {
                        e.printStackTrace()

                    } finally {
                        query?.close()
                    }
                } else if (DocumentsContract.isDocumentUri(context, uri)) {
                    // Media document ids look like "video:42", where the prefix picks the
                    // MediaStore table and the suffix is the _id. An id without a colon uses the
                    // whole id.
                    val split = DocumentsContract.getDocumentId(uri).split(":").toTypedArray()
                    val id = if (split.size > 1) split[1] else split[0]
                    var contentUri: Uri? = null
                    val type = split[0]
                    if ("image" == type) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    } else if ("video" == type) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    } else if ("audio" == type) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                    val selectionArgs = arrayOf(id)
                    val projection = arrayOf("_data")
                    val contentResolver: ContentResolver? = context.contentResolver

                    // A prefix other than image, video or audio leaves contentUri null. The !!
                    // then throws, and the outer catch returns "".
                    val cursor: Cursor? = contentResolver?.query(contentUri!!, projection, "_id=?", selectionArgs, null as String?)
                    if (cursor != null) {
                        val columnIndex = cursor.getColumnIndex(projection[0])
                        path = if (cursor.moveToFirst()) cursor.getString(columnIndex) else ""
                        cursor.close()
                    }

                    return path
                } else {
                    // Any other URI is queried directly for its _data column. No row gives "".
                    val query = context.contentResolver.query(uri, arrayOf("_data"), null as String?, null, null as String?)
                    if (query != null) {
                        val columnIndexOrThrow = query.getColumnIndexOrThrow("_data")
                        path = if (query.moveToFirst()) query.getString(columnIndexOrThrow) else ""
                        query.close()
                    }
                    return path
                }
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
            return ""
        }

        /**
         * Returns the URI stored under exactly this key, or null. The lookup is exact, unlike
         * findUriByName. As in getIntFromInfo, the audio list is read second, so an audio match
         * wins.
         */
        @JvmStatic
        fun getUriByKey(key: String?): Uri? {
            var path: Uri? = null
            try {
                if (HomeActivity.videoListInfo != null && HomeActivity.videoListInfo!!.uris!!.containsKey(key)) {
                    path = HomeActivity.videoListInfo!!.uris!!.get(key) as Uri?
                }
                // Replaces any video match found above.
                if (HomeActivity.selectedAudioList != null && HomeActivity.selectedAudioList!!.uriMap!!.containsKey(key)) {
                    path = HomeActivity.selectedAudioList!!.uriMap!!.get(key) as Uri?
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return path
        }

        /**
         * Finds the first URI whose key contains name as a substring, in map iteration order. The
         * video map is scanned first, but any audio match returns at once and takes precedence. A
         * null name makes each scan throw, which is caught, so the result is null.
         */
        @JvmStatic
        fun findUriByName(name: String?): Uri? {
            var uri: Uri? = null
            try {
                var hashMap: LinkedHashMap<String, Uri?>
                if (HomeActivity.videoListInfo != null) {
                    try {
                        val linkedHashMap = HomeActivity.videoListInfo!!.uris!!
                        val entryList = linkedHashMap.iterator()
                        hashMap = LinkedHashMap()
                        for (entry in entryList) {
                            // Matches are copied into an insertion-ordered map so that
                            // keys.first() is the earliest match found during iteration.
                            if (entry.key.contains(name!!)) {
                                hashMap[entry.key] = entry.value
                            }
                        }
                        if (hashMap.size > 0) {
                            uri = hashMap[hashMap.keys.first()]
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (HomeActivity.selectedAudioList != null) {
                    try {
                        val audioUris = HomeActivity.selectedAudioList!!.uriMap!!
                        hashMap = LinkedHashMap()
                        for ((key2, value) in audioUris.entries) {
                            if (key2.contains(name!!)) {
                                hashMap[key2] = value
                            }
                        }
                        if (hashMap.size > 0) {
                            return hashMap[hashMap.keys.first()]
                        }
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                }
            } catch (e3: Exception) {
                e3.printStackTrace()
            }
            return uri
        }

        /**
         * Resolves a URI to a path by authority and scheme, returning "" when no rule applies or a
         * lookup fails. Document URIs go through the external-storage, downloads or media
         * providers. Other URIs use the "downloads" authority, a plain content query, or the path
         * of a file URI.
         */
        @JvmStatic
        fun getFilePath(context: Context, uri: Uri): String? {
            try {
                if (DocumentsContract.isDocumentUri(context, uri)) {
                    if ("com.android.externalstorage.documents" == uri.authority) {
                        val split = DocumentsContract.getDocumentId(uri).split(":").toTypedArray()
                        return if ("primary".equals(split[0], ignoreCase = true)) (Environment.getExternalStorageDirectory()).toString() + "/" + split[1] else ""
                    }
                    if ("com.android.providers.downloads.documents" == uri.authority) {
                        try {
                            // The downloads document id must parse as a long. Any other id throws
                            // NumberFormatException, which is caught, so the result is "".
                            return getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), DocumentsContract.getDocumentId(uri).toLong()), null as String?, null)
                        } catch (th: Throwable) {
                            th.printStackTrace()
                        }
                        return ""
                    } else if ("com.android.providers.media.documents" != uri.authority) {
                        return ""
                    } else {
                        // Media document ids like "audio:17" are split into table and _id. A
                        // missing suffix or an unknown prefix throws inside the guarded call, and
                        // the result is "".
                        val split = DocumentsContract.getDocumentId(uri).split(":").toTypedArray()
                        var contentUri: Uri? = null
                        val type = split[0]
                        if ("image" == type) {
                            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        } else if ("video" == type) {
                            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        } else if ("audio" == type) {
                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        }
                        try {
                            return getDataColumn(context, contentUri, "_id=?", arrayOf(split[1]))
                        } catch (th: Throwable) {
                            th.printStackTrace()
                        }
                        return ""
                    }
                }
                // For this authority, the last segment of the URI string is read as the numeric
                // download id. For example, ".../downloads/57" is queried as public_downloads/57.
                if ("downloads" == uri.authority) {
                    val split = uri.toString().split("/").toTypedArray()
                    try {
                        val id = split[split.size - 1]
                        return getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id.toLong()), null as String?, null)
                    } catch (th: Throwable) {
                        th.printStackTrace()
                    }
                    return ""
                } else if ("content".equals(uri.scheme, ignoreCase = true)) {
                    try {
                        return getDataColumn(context, uri, null, null)
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    } catch (th: Throwable) {
                        th.printStackTrace()
                    }
                    for (part in uri.path!!.split("/").toTypedArray()) {
                        if (part == "external_files") {
                            return ""
                        }
                    }
                    return ""
                } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                    return uri.path
                }
            } catch (e3: Exception) {
                e3.printStackTrace()
            }
            return ""
        }

        /**
         * Shows the rate dialog at most once per week until the "israted" flag is set in the
         * "videoToMp3Convertor" preferences. The first call stores the current time in "rate_date"
         * and shows the dialog. Later calls show it again only when more than seven whole days
         * have passed, stamping a new date each time. A null activity throws, and the exception is
         * caught.
         */
        fun checkRatePrompt(activity: AppCompatActivity?) {
            try {
                if (!activity!!.getSharedPreferences("videoToMp3Convertor", 0).getBoolean("israted", false)) {
                    val editor: SharedPreferences.Editor?
                    val rateDate: String? = activity.getSharedPreferences("videoToMp3Convertor", 0).getString("rate_date", "")
                    // No stored date means this is the first check, so the timestamp is written
                    // and the dialog shows immediately.
                    if (TextUtils.isEmpty(rateDate)) {
                        val now = formatDate(Calendar.getInstance().time.time, "yyyy-MM-dd'T'HH:mm:ss")
                        AppPrefs.editor = activity.getSharedPreferences("videoToMp3Convertor", 0).edit()
                        AppPrefs.editor!!.putString("rate_date", now)
                        editor = AppPrefs.editor
                    } else {
                        var date = Date()
                        try {
                            // An unparsable date leaves date at the current time. The elapsed time
                            // is then zero, and the method returns without showing anything.
                            val parsed: Date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(rateDate)

                            date = parsed
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val instance: Calendar = Calendar.getInstance()
                        instance.time = date
                        // 86,400,000 ms is one day, and the division truncates. Eight days gives 8
                        // > 7 and shows the dialog. Exactly seven days and some hours gives 7,
                        // which returns.
                        if ((Calendar.getInstance().timeInMillis - instance.timeInMillis) / 86400000 > 7) {
                            val now = formatDate(Calendar.getInstance().time.time, "yyyy-MM-dd'T'HH:mm:ss")
                            AppPrefs.editor = activity.getSharedPreferences("videoToMp3Convertor", 0).edit()
                            AppPrefs.editor!!.putString("rate_date", now)
                            editor = AppPrefs.editor
                        } else {
                            return
                        }
                    }
                    // commit writes the new date synchronously before the dialog opens, so a crash
                    // in the dialog cannot trigger the prompt again right away. The editor also
                    // remains stored in AppPrefs.editor.
                    editor!!.commit()
                    val rateDialog: RateDialog.Companion = RateDialog.Companion
                    rateDialog.show(activity)
                }
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }

        /**
         * Formats a duration as mm:ss, or hh:mm:ss from one hour upward, with an optional tenths
         * digit. For example, 75,430 ms with tenths gives "01:15.4", and 3,725,000 ms without
         * tenths gives "01:02:05". Locale.ENGLISH keeps the digits ASCII.
         */
        @JvmStatic
        fun formatTimeMillis(millis: Long, showTenths: Boolean): String{
            val totalSeconds = (millis / 1000).toInt()
            val totalMinutes = totalSeconds / 60
            val hours = totalMinutes / 60
            val minutes = totalMinutes % 60
            val seconds = totalSeconds % 60
            if (hours == 0 && minutes == 0 && seconds == 0) {
            }
            // 3,600,000 ms is one hour. Below it, the hours field is dropped and minutes stay
            // under 60.
            return if (millis < 3600000) {
                if (showTenths) String.format(
                    Locale.ENGLISH,
                    "%02d:%02d.%d",
                    *arrayOf<Any?>(
                        java.lang.Integer.valueOf(minutes),
                        java.lang.Integer.valueOf(seconds),
                        java.lang.Long.valueOf((millis % 1000) / 100)
                    )
                ) else String.format(
                    Locale.ENGLISH,
                    "%02d:%02d",
                    *arrayOf<Any?>(java.lang.Integer.valueOf(minutes), java.lang.Integer.valueOf(seconds))
                )
            } else if (showTenths) String.format(
                Locale.ENGLISH,
                "%02d:%02d:%02d.%d",
                *arrayOf<Any?>(
                    java.lang.Integer.valueOf(hours),
                    java.lang.Integer.valueOf(minutes),
                    java.lang.Integer.valueOf(seconds),
                    java.lang.Long.valueOf((millis % 1000) / 100)
                )
            ) else String.format(
                Locale.ENGLISH,
                "%02d:%02d:%02d",
                *arrayOf<Any?>(java.lang.Integer.valueOf(hours), java.lang.Integer.valueOf(minutes), java.lang.Integer.valueOf(seconds))
            )
        }

        /**
         * Returns file itself when it does not exist. Otherwise it returns a sibling named
         * base(n).ext, where n counts the directory entries whose path contains the base name. For
         * example, with song.mp3 and song(1).mp3 present, n is 2 and the result is song(2).mp3.
         * The returned name is not checked for existence.
         */
        @JvmStatic
        fun getUniqueFile(file: File): File{
            try {
                if (!file.exists()) {
                    return file
                }
                // A name without a dot makes substring throw, and the outer catch returns the
                // original file unchanged.
                val extension = file.absolutePath.substring(file.absolutePath.lastIndexOf("."))
                val name = file.name
                val baseName = name.substring(0, file.name.lastIndexOf("."))
                try {
                    val parentFile = file.parentFile!!
                    var i = 0
                    if (parentFile.isDirectory) {
                        // The directory is listed again on each pass. The count includes the
                        // existing file itself, since its path contains the base name.
                        for (index in 0 until parentFile.listFiles()!!.size) {
                            if (parentFile.listFiles()!![index].path.contains(baseName)) {
                                i++
                                val countText = i.toString() + ""
                            }
                        }
                    }
                    return File(file.parent, baseName + "(" + i + ")" + extension)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // When the parent is missing or unlistable, the name falls back to
                    // base_<millis+1000>.ext.
                    return File(
                        file.parent, baseName + "_" + (System.currentTimeMillis() + 1000) + extension
                    )
                }
            } catch (e2: Exception) {
                e2.printStackTrace()
                return file
            }
        }

        /**
         * Deletes a file or a whole directory tree depth-first. Children are removed before their
         * parent, because a non-empty directory cannot be deleted. Failures are printed and stop
         * the walk.
         */
        fun deleteRecursively(file: File){
            try {
                if (file.exists()) {
                    if (file.isDirectory) {
                        // listFiles returns null on an I/O error. The !! then throws, and the
                        // outer catch ends the deletion with the tree partly removed.
                        val files = file.listFiles()!!
                        for (i in 0 until files.size) {
                            if (files[i].isDirectory) {
                                deleteRecursively(files[i])
                            } else {
                                files[i].delete()
                            }
                        }
                    }
                    file.delete()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Despite the name, the input is milliseconds. 3,725,000 gives "1:02:05", with the hour
         * unpadded, and 65,000 gives "01:05". The default locale is used for the digits.
         */
        @JvmStatic
        fun formatSeconds(millis: Int): String{
            val totalSeconds = (millis / 1000).toLong()
            val seconds = totalSeconds % 60L
            val minutes = totalSeconds / 60L % 60L
            val hours = totalSeconds / 3600L
            return if (hours > 0) {
                String.format(
                    "%d:%02d:%02d",
                    *arrayOf<Any>(java.lang.Long.valueOf(hours), java.lang.Long.valueOf(minutes), java.lang.Long.valueOf(seconds))
                )
            } else {
                String.format("%02d:%02d", *arrayOf<Any>(java.lang.Long.valueOf(minutes), java.lang.Long.valueOf(seconds)))
            }
        }

        /**
         * Formats epoch milliseconds with the given SimpleDateFormat pattern, using the default
         * locale and time zone. A null or invalid pattern throws inside the try and yields "".
         */
        fun formatDate(millis: Long, pattern: String?): String{
            return try {
                val simpleDateFormat = SimpleDateFormat(pattern)
                val instance = Calendar.getInstance()
                instance.setTimeInMillis(millis)
                simpleDateFormat.format(instance.time).toString()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * Same output as formatSeconds, but takes a Long. Milliseconds are converted to whole
         * seconds as an Int before splitting. For example, 125,000 gives "02:05".
         */
        fun formatDuration(millis: Long): String {
            try {
                var text = "" + millis
                val totalSeconds = (millis / 1000).toInt()
                val seconds = totalSeconds % 60
                val minutes = totalSeconds / 60 % 60
                val hours = totalSeconds / 3600
                return if (hours > 0) {
                    String.format("%d:%02d:%02d", *arrayOf<Any?>(hours, minutes, seconds))
                } else {
                    String.format("%02d:%02d", *arrayOf<Any?>(minutes, seconds))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }

        /**
         * Type 2 selects DCIM and any other type selects Music. On API 29 and later the bare
         * folder name is returned, for use as a MediaStore relative_path. Older versions get the
         * absolute public directory path, for use in _data.
         */
        fun getStorageDirectory(type: Int): String {
            val directory = if (type == 2) Environment.DIRECTORY_DCIM else Environment.DIRECTORY_MUSIC
            return if (Build.VERSION.SDK_INT >= 29) {
                directory
            } else {
                Environment.getExternalStoragePublicDirectory(directory).absolutePath
            }
        }

        /**
         * Returns a copy of the image view's bitmap recolored with a vertical gradient from
         * startColor at the top to endColor at the bottom. The copy keeps the original shape and
         * transparency. The view's drawable must be a BitmapDrawable; otherwise the cast throws to
         * the caller.
         */
        fun createGradientBitmap(imageView: ImageView, startColor: Int, endColor: Int): Bitmap {
            val bitmap = (imageView.drawable as BitmapDrawable).bitmap
            val width = bitmap.getWidth()
            val height = bitmap.getHeight()
            val createBitmap = Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(createBitmap)
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, null as Paint?)
            val paint = Paint()
            paint.shader = LinearGradient(
                0.0f,
                0.0f,
                0.0f,
                height.toFloat(),
                startColor,
                endColor,
                Shader.TileMode.CLAMP
            )
            // SRC_IN keeps the gradient only where the copied bitmap already has alpha, so
            // transparent areas stay transparent and opaque areas take the gradient colors.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            canvas.drawRect(
                0.0f,
                0.0f,
                width.toFloat(),
                height.toFloat(),
                paint
            )
            return createBitmap
        }

        /**
         * Inserts an empty MediaStore row and returns its URI for the caller to write into. The
         * display name is title + current millis + extension. Type 2 maps to
         * DCIM/VideoToMp3/VideoCutter; 3 to AudioCutter; 4 to AudioMerge; anything else to
         * PelroLin. The audio folders sit under Music. A null insert result or null context
         * throws to the caller.
         */
        @JvmStatic
        fun createMediaUri(context: Context?, type: Int, title: String, extention: String): Uri {
            val insert: Uri?
            val contentValues = ContentValues()
            val stringBuilder = StringBuilder()
            stringBuilder.append(title)
            // Appending the current milliseconds keeps names distinct between calls. For example,
            // title "song" with ".mp3" gives display name song12345.mp3 when the clock reads
            // 12345.
            stringBuilder.append(java.lang.System.currentTimeMillis())
            val name = stringBuilder.toString()
            if (type == 2) {
                // On API 29 and later, placement uses relative_path, such as
                // DCIM/VideoToMp3/VideoCutter. Older versions need the folder created on disk and
                // an absolute _data path.
                if (Build.VERSION.SDK_INT >= 29) {
                    val stringBuilder2 = java.lang.StringBuilder()
                    stringBuilder2.append("" + getStorageDirectory(2))
                    stringBuilder2.append(File.separator)
                    stringBuilder2.append("VideoToMp3/VideoCutter")
                    contentValues.put("relative_path", stringBuilder2.toString())
                } else {
                    val file = File(getStorageDirectory(2), "VideoToMp3/VideoCutter")
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                    contentValues.put("_data", File(file, name + extention).absolutePath)
                }
                contentValues.put("title", name)
                contentValues.put("_display_name", "$name$extention")
                contentValues.put("mime_type", "video/*")
                insert = context!!.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
            } else {
                val uri: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                // Type 3 and type 4 get their own folders, and every other type shares the
                // VideoToAudio folder. On API 29 and later these sit under Music.
                val folder = if (type == 3) "VideoToMp3/AudioCutter" else if (type == 4) "VideoToMp3/AudioMerge" else "VideoToMp3/VideoToAudio"
                if (Build.VERSION.SDK_INT >= 29) {
                    val stringBuilder3 = java.lang.StringBuilder()
                    stringBuilder3.append("" + getStorageDirectory(1))
                    stringBuilder3.append(File.separator)
                    stringBuilder3.append(folder)
                    contentValues.put("relative_path", stringBuilder3.toString())
                } else {
                    // Before API 29, the base folder comes from getDefaultMediaDirectory, which
                    // follows HomeActivity.mediaType rather than this method's type argument.
                    val file2 = File(getDefaultMediaDirectory(context), folder)
                    if (!file2.exists()) {
                        file2.mkdirs()
                    }
                    contentValues.put("_data", File(file2, name + extention).absolutePath)
                }
                contentValues.put("title", name)
                contentValues.put("_display_name", "$name$extention")
                contentValues.put("mime_type", "audio/*")
                insert = context!!.getContentResolver()
                    .insert(uri, contentValues)
            }
            // A failed insert returns null from the resolver, and the !! throws it to the caller
            // as an exception.
            return insert!!
        }

        /**
         * Converts bytes to a base-1024 unit with at most one decimal and grouping. For example,
         * 1536 gives exponent 1 and "1.5 kB", 1,048,576 gives "1 MB", and zero or negative sizes
         * give "0 B".
         */
        fun formatFileSize(size: Long): String{
            if (size <= 0) {
                return "0 B"
            }
            val units = arrayOf("B", "kB", "MB", "GB", "TB")
            val log10 = Math.log10(size.toDouble())
            val log102 = Math.log10(1024.0)
            // The exponent is floor(log1024(size)), computed as a ratio of base-10 logs. It picks
            // the unit index and the divisor.
            val exponent = (log10 / log102).toInt()
            val format = DecimalFormat("#,##0.#").format(
                size.toDouble() / Math.pow(
                    1024.0,
                    exponent.toDouble()
                )
            )
            val stringBuilder = StringBuilder()
            stringBuilder.append("")
            stringBuilder.append(format)
            stringBuilder.append(" ")
            stringBuilder.append(units[exponent])
            return stringBuilder.toString()
        }

        /**
         * Queries the single _data column for uri and returns the first row's value, or "" when
         * there is no cursor or no row. A null uri throws before the query runs.
         */
        fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String {
            val query: Cursor? = context.getContentResolver().query(uri!!, arrayOf("_data"), selection, selectionArgs, null as String?)
            try {
                return if (query == null || !query.moveToFirst()) {
                    if (query != null) {
                        query.close()
                    }
                    ""
                } else {
                    val ret: String = query.getString(query.getColumnIndexOrThrow("_data"))
                    query.close()
                    ret
                }
            } catch (th: Throwable) {
                if (query != null) {
                    query.close()
                }
                // The cursor is closed before any failure is rethrown, so callers must catch it.
                // getFilePath does so.
                throw th
            }
        }

        /**
         * Opens the first stored URI whose key contains name in an external viewer. Type 2 is sent
         * as video and any other type as audio. No match makes the !! throw, and the catch then
         * launches nothing. A missing viewer app is caught the same way.
         */
        @JvmStatic
        fun openMedia(mContext: Context, name: String?, type: Int){
            val intent: Intent
            try {
                val uri = findUriByName(name)!!
                if (type != 2) {
                    intent = Intent()
                    intent.setAction("android.intent.action.VIEW")
                    intent.setDataAndType(uri, "audio/*")
                } else {
                    intent = Intent()
                    intent.setAction("android.intent.action.VIEW")
                    intent.setDataAndType(uri, "video/*")
                }
                // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving
                // app read the content URI.
                intent.addFlags(1)
                mContext.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Same scaling as formatFileSize, but zero or negative sizes return a bare "0" with no
         * unit.
         */
        @JvmStatic
        fun formatFileSizeShort(size: Long): String{
            if (size <= 0) {
                return "0"
            }
            val units = arrayOf("B", "kB", "MB", "GB", "TB")
            val log10 = Math.log10(size.toDouble())
            val log102 = Math.log10(1024.0)
            val exponent = (log10 / log102).toInt()
            val format = DecimalFormat("#,##0.#").format(
                size.toDouble() / Math.pow(
                    1024.0,
                    exponent.toDouble()
                )
            )
            return format.toString() + " " + units[exponent]
        }

        /**
         * Shared instances created when the companion initializes. defaultInstance can be
         * reassigned, while secondaryInstance is fixed.
         */
        var defaultInstance = MediaUtils()
        val secondaryInstance = MediaUtils()
        @JvmField
        var enabled = false

    }
}
