/*
 * Runs queued conversion tasks through FFmpegKit inside a foreground service and reports their
 * progress as notifications and EventBus events. onStartCommand sets up the notification channel
 * and builder, loads the waiting rows from the database into taskModelArrayList, calls
 * startForeground and passes each task to startConverting. startConverting launches an async
 * FFmpeg session, stores its session id on the task and registers a callback that finds the task
 * again by that id, sets its status to 2 on success or 5 otherwise, triggers a media scan and
 * calls executeTask. executeTask runs MediaCleanupTask, refreshes the notification from its result
 * and, after a success, may start a second FFmpeg run that attaches cover art. The companion flags
 * converting and stopping are shared with other code and change as sessions start, finish and the
 * service is destroyed.
 */
package dalbezo.videoconverter.videotomp3converter.model.utility.Service

import io.reactivex.Observable
import java.util.concurrent.Callable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat

import com.arthenica.ffmpegkit.AbstractSession
import com.arthenica.ffmpegkit.ExecuteCallback
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.ReturnCode
import com.arthenica.ffmpegkit.Session
import com.arthenica.ffmpegkit.SessionState

import app.db.CallbackAdapter
import app.media.convert.MediaUtils

import callbacks.ConversionCallback

import events.ConvertStatusEvent

import java.io.File

import media.tasks.MediaCleanupTask

import org.greenrobot.eventbus.EventBus

import dalbezo.videoconverter.videotomp3converter.R
import dalbezo.videoconverter.videotomp3converter.model.databse.VideoToMp3Database
import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo
import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity

class BackgroundProcessingService() : Service() {

    /**
     * Created in onStartCommand and reused for every notification, so each update overwrites the
     * previous title, text, progress and style.
     */
    lateinit var notificationBuilder: NotificationCompat.Builder
    lateinit var notificationManager: NotificationManager
    lateinit var videoTaskDatabase: VideoToMp3Database
    lateinit var message: String
    /**
     * Large icon shown on every notification; decoded once in onStartCommand, so
     * updateNotification needs onStartCommand to have run first.
     */
    lateinit var picture: Bitmap
    var pendingIntent: PendingIntent? = null

    /**
     * Exposed as a plain field to Java callers; onStartCommand replaces the whole list with the
     * rows loaded from the database.
     */
    @JvmField
    var taskModelArrayList = ArrayList<ConvertPojo>()
    /**
     * Set only when exactly one task is loaded, so onDestroy cleans up only that single-task case.
     */
    var currentTask: ConvertPojo? = null
    var logTag = "BackgroundProcessingService"
    /**
     * Reset in onStartCommand and incremented once per successful session.
     */
    var completedCount = 0
    var lastNotificationId = 100
    var channelId = "defualt"

    /**
     * State shared across service instances and readable by other classes without a reference to
     * the service.
     */
    companion object {
        @JvmField
        var stopping = false
        @JvmField
        var converting = false
        var mediaScanReady = true
        var mediaScanDone = true


        /**
         * Starts the service only when getRowsAt(0) returns at least one row; a null context
         * throws inside the try and is only printed. On Android O and later startForegroundService
         * requires the service to call startForeground soon, which onStartCommand does in both of
         * its branches.
         */
        fun startIfTasksPending(context: Activity?) {
            try {
                val videoTaskDatabase = VideoToMp3Database.getDatabase(context!!)
                var arrayListTasks = videoTaskDatabase.convertDao().getRowsAt(0)
                if (arrayListTasks.size > 0) {
                    val i = Intent(context, BackgroundProcessingService::class.java)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        context.startForegroundService(i)
                    } else {
                        context.startService(i)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Calls the native FFmpeg cancel, then removes each task's notification by its
         * notificationId.
         */
        @JvmStatic
        fun cancelNotifications(context: Activity, arrayList: ArrayList<ConvertPojo>) {
            FFmpegKitConfig.nativeFFmpegCancel(0)
            for (i in 0..(arrayList.size - 1)) {
                // Each cancel has its own try, so one failing notification does not stop the rest
                // from being removed.
                try {
                    var taskModel = arrayList[i]
                    val notifManager = context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                    notifManager.cancel(taskModel.notificationId)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Stops the service only when FFmpegKit reports no RUNNING session and the task has no cover
     * step; tasks with addCover keep it alive because a second FFmpeg run for the cover still
     * follows.
     */
    fun stopServiceIfIdle(taskModel: ConvertPojo) {
        if (FFmpegKitConfig.getSessionsByState(SessionState.RUNNING).size == 0) {
            try {
                if (!taskModel.addCover)
                    stopSelf()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Posts a ConvertStatusEvent for every call, including status 5, and then updates the
     * notification that has the task's notificationId.
     */
    fun updateNotification(taskModel: ConvertPojo) {
        try {
            EventBus.getDefault().post(ConvertStatusEvent(taskModel))
            lastNotificationId = taskModel.notificationId
            // Status 5 removes the task's notification instead of showing one, and the method
            // returns here.
            if (taskModel.status == 5) {
                notificationManager.cancel(lastNotificationId)
                return
            }
            "setNotification Status = taskModel =" + taskModel.status
            // positionPager carries the task type so HomeActivity can open the matching page;
            // CLEAR_TOP reuses an existing HomeActivity instead of stacking a new one.
            val notificationIntent = Intent(this, HomeActivity::class.java)
            notificationIntent.putExtra("positionPager", taskModel.type)
            notificationIntent.putExtra("homeposition", 1)
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            var title = ""
            if (taskModel.status == 2) {
                // Every branch uses request code 0 with FLAG_UPDATE_CURRENT, so all notifications
                // share one PendingIntent whose extras become those of the most recent task.
                pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                // With a cover step the message shows the path of the covered file rather than the
                // plain output; both URIs are resolved to file paths and a null result throws into
                // the catch.
                message = MediaUtils.getRealPathFromUri(this, Uri.parse(taskModel.outputUri!!))!!
                if (taskModel.addCover) {
                    message = MediaUtils.getRealPathFromUri(this, Uri.parse(taskModel.addCoverDestinationPath!!))!!
                }
                title = getString(R.string.lable_success_video)
                "setNotification message =" + message
                notificationBuilder.setContentTitle(title)
                notificationBuilder.setLargeIcon(picture)
                notificationBuilder.setSmallIcon(R.drawable.is_notification_new)
                notificationBuilder.setContentText(message)
                var bigTextStyle = NotificationCompat.BigTextStyle()
                bigTextStyle.bigText(message)
                notificationBuilder.setStyle(bigTextStyle)
                notificationBuilder.setContentIntent(pendingIntent)
                notificationBuilder.setAutoCancel(true)
                notificationBuilder.setOngoing(false)
                // Zero max with indeterminate false removes the progress bar left over from the
                // in-progress state.
                notificationBuilder.setProgress(0, 0, false)
                "setNotification CompletedID = " + taskModel.notificationId
                notificationManager.notify(taskModel.notificationId, notificationBuilder.build())
            } else if (taskModel.status == 1) {
                val progress = taskModel.progress
                val totalDuration = MediaUtils.formatDuration(taskModel.totalDuration)
                // Text reads as completed duration, a slash, total duration, then the percent,
                // e.g. a task at 42 percent ends in "• (42%)".
                message = MediaUtils.formatDuration(taskModel.completedDuration) + "/" + totalDuration + " \u2022 (" + taskModel.progress + "%)"
                pendingIntent =
                    PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                title = getString(R.string.labl_converting) + taskModel.renamedFileName
                notificationBuilder.setContentTitle(title)
                notificationBuilder.setLargeIcon(picture)
                notificationBuilder.setSmallIcon(R.drawable.is_notification_new)
                notificationBuilder.setContentText(message)
                notificationBuilder.setAutoCancel(false)
                // Progress is drawn out of 100, so taskModel.progress is read as a percentage.
                notificationBuilder.setProgress(100, progress, false)
                var bigTextStyle = NotificationCompat.BigTextStyle()
                bigTextStyle.bigText(message)
                notificationBuilder.setStyle(bigTextStyle)
                notificationBuilder.setContentIntent(pendingIntent)
                "setNotification InProgressID = " + taskModel.notificationId
                notificationManager.notify(taskModel.notificationId, notificationBuilder.build())
            } else if (taskModel.status == 5) {
                pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                title = getString(R.string.labl_error) + taskModel.renamedFileName
                message = resources.getString(R.string.labl_error_desc)

                notificationBuilder.setContentTitle(title)
                notificationBuilder.setLargeIcon(picture)
                notificationBuilder.setSmallIcon(R.drawable.is_notification_new)
                notificationBuilder.setContentText(message)
                var bigTextStyle = NotificationCompat.BigTextStyle()
                bigTextStyle.bigText(message)
                notificationBuilder.setStyle(bigTextStyle)
                notificationBuilder.setContentIntent(pendingIntent)
                notificationBuilder.setAutoCancel(true)
                notificationBuilder.setOngoing(false)
                notificationBuilder.setProgress(0, 0, false)
                notificationManager.notify(taskModel.notificationId, notificationBuilder.build())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Splits the stored command on ",," rather than on commas, so "-i,,in.mp4,,out.mp3" becomes
     * three arguments and single commas inside a path survive.
     */
    fun startConverting(taskModel: ConvertPojo) {
        "startConverting name = taskModel =" + taskModel.renamedFileName;
        // Stays true until a media scan callback or onDestroy clears it.
        converting = true;
        var command = taskModel.commandString!!.split(",,").toTypedArray();
        try {
            // The async call returns its session at once; its sessionId is stored as executionId
            // so the callback can find this task in the list.
            taskModel.executionId =
                FFmpegKit.executeWithArgumentsAsync(command, object : ExecuteCallback {
                    override fun apply(session: Session?) {
                        var i = -1;
                        var taskModelSession = taskModel;
                        try {
                            // Find the queued task that belongs to the finished session
                            for (taskModel in taskModelArrayList) {
                                if (taskModel.executionId == (session as AbstractSession).sessionId) {
                                    i = taskModelArrayList.indexOf(taskModel)
                                    break
                                }
                            }

                            // If no task matches, i stays -1 and this lookup throws, so
                            // taskModelSession keeps the task captured when the session was
                            // launched.
                            taskModelSession = taskModelArrayList[i]
                        } catch (e: Exception) {
                            e.printStackTrace();
                        }

                        // Three outcomes: success sets status 2, cancel and any other result both
                        // set status 5; each writes the status on the list entry and on
                        // taskModelSession, which may be the same object.
                        if (ReturnCode.isSuccess((session as AbstractSession).returnCode)) {
                            try {
                                taskModelArrayList[i].status = 2;
                            } catch (e: Exception) {
                                e.printStackTrace();
                            }

                            "Check=== ExecuteCallback Id= " + taskModelSession.executionId;
                            "Check=== ExecuteCallback Status= " + taskModelSession.status;
                            "Check=== ExecuteCallback Name= " + taskModelSession.renamedFileName;
                            completedCount++;
                            // The output path is resolved before scanning so the media store can
                            // index the new file; a null path throws out of the callback.
                            var newFileName = MediaUtils.getRealPathFromUri(this@BackgroundProcessingService, Uri.parse(taskModelSession.outputUri))!!
                            var file = File(newFileName);
                            "taskModelSession " + file.getName();
                            mediaScanDone = true;
                            mediaScanReady = true;
                            // Types 1, 3 and 4 are scanned as audio and type 2 as video; other
                            // types are not scanned and converting stays true.
                            if (taskModelSession.type == 1 || taskModelSession.type == 3 || taskModelSession.type == 4) {
                                MediaScannerConnection.scanFile(
                                    applicationContext,
                                    arrayOf<String>(file.getPath()),
                                    arrayOf<String>("audio/*")
                                ) { p0, p1 ->

                                    "" + String.format("Scan Complete");
                                    "p0= " + p0;
                                    "p1= " + p1;
                                    // Cleared in the scan callback, after the scan finishes rather
                                    // than when FFmpeg ends.
                                    converting = false;
                                    // Refreshes the storage view only when HomeActivity currently
                                    // holds a view model.
                                    if (HomeActivity.storageViewModel != null) {
                                        HomeActivity.storageViewModel!!.storageTask();
                                    }
                                }
                            } else if (taskModelSession.type == 2) {
                                MediaScannerConnection.scanFile(
                                    applicationContext,
                                    arrayOf<String>(file.getPath()),
                                    arrayOf<String>("video/*")
                                ) { p0, p1 ->

                                    "" + String.format("Scan Complete");
                                    "p0= " + p0;
                                    "p1= " + p1;
                                    converting = false;
                                    if (HomeActivity.storageViewModel != null) {
                                        HomeActivity.storageViewModel!!.storageTask();
                                    }
                                }
                            }
                            taskModelSession.status = 2;
                            // Passing true lets executeTask start the cover step once cleanup is
                            // done; the cancel and failure branches pass false.
                            executeTask(taskModelSession, true);
                        } else if (ReturnCode.isCancel((session as AbstractSession).returnCode)) {
                            try {
                                taskModelArrayList[i].status = 5;
                            } catch (e: Exception) {
                                e.printStackTrace();
                            }
                            taskModelSession.status = 5;
                            executeTask(taskModelSession, false);
                        } else {
                            try {
                                taskModelArrayList[i].status = 5;
                            } catch (e: Exception) {
                                e.printStackTrace();
                            }
                            String.format(
                                "Command failed with state %s and rc %s.%s",
                                session.state,
                                session.returnCode,
                                session.failStackTrace
                            )
                            // A failure is stored like a cancel, so its row and partial output go.
                            taskModelSession.status = 5
                            executeTask(taskModelSession, false)
                        }
                        // Runs after every outcome, so the service can stop once no session is
                        // left running.
                        stopServiceIfIdle(taskModelSession);
                    }
                }).sessionId

            // Called right after launching, with false, so the freshly started task gets cleanup
            // and a notification without any cover step.
            executeTask(taskModel, false);

            // Puts taskModel, now carrying its executionId, at the same position as the row with
            // the same keyId; with no match index stays -1 and removeAt throws into the catch.
            var index = -1;
            for (i in 0..(taskModelArrayList.size - 1)) {
                if (taskModelArrayList[i].keyId == taskModel.keyId) {
                    index = i;
                    break;
                }
            }

            taskModelArrayList.removeAt(index);
            taskModelArrayList.add(index, taskModel);
        } catch (e: Exception) {
            e.printStackTrace();
        }

    }

    /**
     * Runs MediaCleanupTask through Observable.fromCallable with no scheduler, so the callable and
     * the observer run on the calling thread, here either the caller of startConverting or the
     * FFmpeg callback thread.
     */
    fun executeTask(taskModel: ConvertPojo, addCover: Boolean) {
        "taskModelSession = " + taskModel.status;
        // Starts as the given task and is replaced by whatever the callable emits, so onComplete
        // works on the returned object.
        var latestTask: ConvertPojo = taskModel


        var mediaCleanupTask = MediaCleanupTask(taskModel, this, 1)
        Observable.fromCallable(mediaCleanupTask as Callable<ConvertPojo>).subscribe(object : Observer<ConvertPojo> {
            override fun onComplete() {
                "onComplete" + latestTask.notificationId;
                updateNotification(latestTask);
                // The cover step needs both the caller's flag and the task's own addCover;
                // addCover alone is not enough.
                if (addCover == true) {
                    val coverTask = latestTask
                    if (coverTask.addCover) {

                        var command: Array<String>
                        val mp3TagCommand: MutableList<String> = ArrayList()
                        // Takes the first stream of the converted file and the first stream of the
                        // cover image, copies both without re-encoding, and -y overwrites an
                        // existing output.
                        mp3TagCommand.add("-hide_banner")
                        mp3TagCommand.add("-y")
                        mp3TagCommand.add("-i")
                        mp3TagCommand.add(coverTask.destinationPath!!)
                        mp3TagCommand.add("-i")
                        mp3TagCommand.add(coverTask.coverImage!!)
                        mp3TagCommand.add("-map")
                        mp3TagCommand.add("0:0")
                        mp3TagCommand.add("-map")
                        mp3TagCommand.add("1:0")
                        mp3TagCommand.add("-codec")
                        mp3TagCommand.add("copy")
                        val outputUri = Uri.parse(coverTask.addCoverDestinationPath)
                        // The output goes through a SAF parameter, so FFmpeg can write to a
                        // content URI rather than a file path.
                        mp3TagCommand.add(FFmpegKitConfig.getSafParameterForWrite(this@BackgroundProcessingService, outputUri));

                        // Convert the list to an array
                        command = mp3TagCommand.toTypedArray();
                        try {
                            for (s in command) {
                                "command" + s;
                            }

                            // ConversionCallback gets the service, output URI and task, so
                            // completion of the cover run is handled there and not in
                            // startConverting's callback.
                            FFmpegKit.executeWithArgumentsAsync(command, ConversionCallback(this@BackgroundProcessingService, outputUri, coverTask))
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }

                }
            }

            // Left empty: if the cleanup callable throws, neither the notification update nor the
            // cover step happens.
            override fun onError(e: Throwable) {

            }


            // fromCallable emits once, so this runs once before onComplete.
            override fun onNext(convertPojo: ConvertPojo) {
                latestTask = convertPojo
            }

            override fun onSubscribe(d: Disposable) {

            }

        })
    }

    override fun stopService(name: Intent): Boolean {
        return super.stopService(name)
    }

    /**
     * Only a single-task run leaves currentTask set; a finished task just gets its notification
     * refreshed, any other status is marked 5 with zero progress and handed to executeTask the
     * same way a cancelled session is.
     */
    override fun onDestroy() {
        super.onDestroy();

        try {
            if (currentTask != null) {
                "removedata " + currentTask!!.status;
                if (currentTask!!.status == 2) {
                    updateNotification(currentTask!!);
                } else if (currentTask!!.status != 2) {
                    // Set so other code can tell the stop came from the service shutting down.
                    stopping = true;
                    currentTask!!.status = 5;
                    currentTask!!.progress = 0;
                    executeTask(currentTask!!, false);
                    "Ondestroy " + currentTask!!.sourcePath;
                }
            }


            FFmpegKitConfig.nativeFFmpegCancel(0);
        } catch (e: Exception) {
            e.printStackTrace();
        }
        // Cleared even when the try failed, so the companion flag never stays set after the
        // service is gone.
        converting = false;
    }

    /**
     * Recreates the builder, manager and channel on every start; the channel and builder share
     * channelId, so the channel must exist before any notify call on Android O and later.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        notificationBuilder = NotificationCompat.Builder(this, channelId)
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                channelId,
                getString(R.string.app_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationChannel.description = getString(R.string.app_name)
            notificationChannel.enableVibration(false)
            // Repeated notify calls on the same id then update silently instead of alerting for
            // each progress change.
            notificationBuilder.setOnlyAlertOnce(true);
            notificationManager.createNotificationChannel(notificationChannel)
        }

        videoTaskDatabase = VideoToMp3Database.getDatabase(this)
        picture = BitmapFactory.decodeResource(resources, R.drawable.ic_notification_large)
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val waitingTasks = videoTaskDatabase.convertDao().getRowsAt(0)
        if (waitingTasks.size > 0) {
            var notification = notificationBuilder.build()
            // Uses the first waiting task's notificationId so the foreground notification is the
            // one later replaced by that task's progress updates; with no rows id 1 keeps the
            // service in the foreground anyway.
            startForeground(waitingTasks[0].notificationId, notification)
        } else {
            var notification = notificationBuilder.build()
            startForeground(1, notification)
        }
        // The list returned by the DAO is cast and used directly as the working list.
        var arrayListTask = waitingTasks as ArrayList<ConvertPojo>
        try {
            taskModelArrayList = arrayListTask
            "" + arrayListTask.size;
            if (taskModelArrayList.size > 0) {
                // Statistics reporting is enabled before any session starts, so progress updates
                // cover every task started here.
                FFmpegKitConfig.enableStatisticsCallback(CallbackAdapter(this, 9));
                var size = taskModelArrayList.size;
                completedCount = 0;
                stopping = false;
                // Tasks are all started at once rather than one after another; only the
                // single-task case records currentTask.
                if (size == 1) {
                    var taskModel: ConvertPojo = taskModelArrayList[0];
                    currentTask = taskModel;
                    startConverting(taskModel);
                } else {
                    for (i in 0..(taskModelArrayList.size - 1)) {
                        var taskModel: ConvertPojo = taskModelArrayList[i];
                        startConverting(taskModel);
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }

        // After the system kills the service it restarts it and calls this again, possibly with a
        // null intent; the intent is unused because the task list is always reloaded from the
        // database.
        return START_STICKY;
    }

    /**
     * Returns null, so the service only supports being started, not bound.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
