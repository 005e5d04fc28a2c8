/*
 * Builds FFmpeg argument lists for audio conversion, audio cutting, audio merging and video
 * cutting, and hosts the shared activity setup behind them: theme, language, database, billing and
 * ads. The static builders read the companion's instance, which onCreate sets, to turn file paths
 * into FFmpegKit storage-access parameters and to create output media URIs. Each builder stores
 * its arguments in the static command array and as a ",,"-joined string on the pojo it returns, so
 * a later build overwrites the array. onCreate also loads the premium record and observes the
 * billing flows; hasPremiumAccess then decides whether ad setup, banners and interstitial cleanup
 * run.
 */
package converter

import io.reactivex.Observable
import java.util.concurrent.Callable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.rx.android.AndroidSchedulers

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import app.ads.AdConsentListener
import app.ads.AdManager
import app.billing.PremiumBuyViewModel
import app.billing.PurchasedStateFlow
import app.billing.SkuOriginalJsonFlow
import app.billing.SkuPriceFlow
import app.billing.SkuTitleFlow
import app.convert.dialog.PremiumDialog
import app.db.CallbackAdapter
import app.media.ActionDispatcher
import app.media.MultiTaskHandler
import app.media.convert.MediaUtils
import callback.Evaluator
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubRewardedAds
import com.mopub.mobileads.MoPubView
import media.tasks.MediaInfoProbeTask
import probe.MediaInformationResult
import dialog.DialogHelper
import dalbezo.videoconverter.videotomp3converter.R
import dalbezo.videoconverter.videotomp3converter.model.databse.VideoToMp3Database
import dalbezo.videoconverter.videotomp3converter.model.pojo.Audiocutbean
import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo
import dalbezo.videoconverter.videotomp3converter.model.pojo.KingPojo
import dalbezo.videoconverter.videotomp3converter.model.pojo.Videocutbean
import dalbezo.videoconverter.videotomp3converter.view.application.ApplicationLoader
import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity
import java.io.File
import java.util.LinkedList
import java.util.Locale

open class ConverterActivity : AppCompatActivity(){


    /**
     * Callback for results that arrive through onActivityResult; only request code 15475 is passed
     * on to it.
     */
    interface ActivityResultListener{
        fun onResult(requestCode: Int, resultCode:Int, data: Intent?)
    }

   lateinit var premiumDialog: PremiumDialog
   /**
    * Height in pixels of the display, measured once in onCreate while it is still 0.
    */
   var screenHeight:Int = 0
    lateinit var videoToMp3Database: VideoToMp3Database

    fun getDatabase(): VideoToMp3Database {
        return videoToMp3Database
    }
    /**
     * Premium record read in onCreate; a non-null value counts as premium in hasPremiumAccess and
     * hides the banner in loadBannerAd.
     */
    @JvmField
    var kingPojo: KingPojo?=null
    @JvmField
    var adViewModel: AdManager? = null
    @JvmField
    var reviewInfo: ReviewInfo? = null
    var reviewManager: ReviewManager? = null
    @JvmField
    var activityResultListener:ActivityResultListener?=null

    companion object
    {
        // Set in onCreate and read by every static builder, so a builder called before any
        // onCreate fails on this uninitialized property.
        lateinit var instance:ConverterActivity
        @JvmStatic
        lateinit var command:Array<String?>
        @JvmField
        var premiumViewModel: PremiumBuyViewModel? = null

        @JvmStatic
        @SuppressLint("DefaultLocale")
        fun buildAudioConversionCommand(pojo: ConvertPojo):ConvertPojo
        {
            val cmd: MutableList<String> = ArrayList()
            cmd.add("-hide_banner")
            cmd.add("-y")
            cmd.add("-i")
            cmd.add(getFfmpegPath(pojo.sourcePath!!))
            cmd.add("-vn")
            if (!TextUtils.isEmpty(pojo.advanceFrequency)) {
                // Keeps the text before the first space, e.g. "44100 Hz" becomes "44100"; the
                // value must contain a space, or substring gets an end index of -1 and throws.
                val temp = pojo.advanceFrequency!!.substring(
                    0, pojo.advanceFrequency!!.indexOf(" ")
                )
                cmd.add("-ar")
                cmd.add(temp)
            }
            if (!TextUtils.isEmpty(pojo.advanceChannel)) {
                var temp = "1"
                // Any value containing "Stereo" maps to 2 channels; every other non-empty value
                // maps to 1.
                val isStereo = pojo.advanceChannel!!.contains("Stereo")
                if (isStereo) {
                    temp = "2"
                }
                cmd.add("-ac")
                cmd.add(temp)
            }
            if (!TextUtils.isEmpty(pojo.bitrate)) {
                // Cuts the value one character before the first slash, e.g. "192kb/s" becomes
                // "192k".
                var temp = pojo.bitrate!!.substring(
                    0, pojo.bitrate!!.indexOf("/") - 1
                )
                temp = "" + temp
                cmd.add("-ab")
                cmd.add(temp)
            }
            if (pojo.codec!!.lowercase(Locale.getDefault()) != "mp3") {
                if (pojo.codec!!.contains("copy")) {
                    // Stream copy cannot be combined with an audio filter, so "-acodec copy" is
                    // added only when volume is disabled (-1); otherwise no codec is given and
                    // FFmpeg chooses the encoder for the output.
                    if (pojo.advanceVolume == -1.0f) {
                        cmd.add("-acodec")
                        cmd.add("copy")
                    }
                } else {
                    cmd.add("-strict")
                    cmd.add("experimental")
                    cmd.add("-c:a")
                    cmd.add(pojo.codec!!.lowercase(Locale.getDefault()))
                }
            } else {
                // For mp3 only the container format is forced and no encoder is named.
                cmd.add("-f")
                cmd.add("mp3")
            }
            if (!TextUtils.isEmpty(pojo.tagTitle)) {
                cmd.add("-metadata")
                cmd.add("title=" + pojo.tagTitle)
            }
            if (!TextUtils.isEmpty(pojo.tagArtist)) {
                cmd.add("-metadata")
                cmd.add("artist=" + pojo.tagArtist)
            }
            if (!TextUtils.isEmpty(pojo.tagAlbum)) {
                cmd.add("-metadata")
                cmd.add("album=" + pojo.tagAlbum)
            }
            if (!TextUtils.isEmpty(pojo.tagGenre)) {
                cmd.add("-metadata")
                cmd.add("genre=" + pojo.tagGenre)
            }
            if (pojo.advanceVolume > -1f) {
                // Volume is a percentage: 50 gives volume=0.5, 150 gives volume=1.5, and 100 gives
                // 1.0, which adds no filter.
                var temp = pojo.advanceVolume / 100.toFloat()
                if (temp != 1f) {
                    //-af volume=0.5
                    cmd.add("-af")
                    cmd.add("volume=" + temp)
                }
            }
            try {
                // The output target is the SAF write parameter for outputUri, which the caller
                // must have set; if building it throws, the stack trace is printed and the command
                // is left without an output.
                cmd.add(FFmpegKitConfig.getSafParameterForWrite(instance  , Uri.parse(pojo.outputUri)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            command = arrayOfNulls(cmd.size)
            for (i in command.indices) {
                command[i]= cmd[i]
            }
            // Joins the arguments with ",,", e.g. ["-hide_banner", "-y"] becomes
            // "-hide_banner,,-y".
            var comString=""
            for (i in command.indices) {
                comString+=command[i]
                if (i < command.size - 1) {
                    comString+=",,"
                }
            }
            pojo.commandString=comString
            return pojo
        }

        @JvmStatic
        @SuppressLint("DefaultLocale")
        fun buildAudioCutCommand(pojo: ConvertPojo,audiocutbean: Audiocutbean):ConvertPojo{

            val cmd: MutableList<String> = ArrayList()
            cmd.add("-hide_banner")
            cmd.add("-i")
            cmd.add(getFfmpegPath(pojo.sourcePath!!))
            // Trimming is applied only when startTime is set, and then endTime must also be
            // non-null; it is passed to -t, which FFmpeg reads as a length counted from the -ss
            // point.
            if (!TextUtils.isEmpty(audiocutbean.startTime)) {
                cmd.add("-ss")
                cmd.add(audiocutbean.startTime!!)
                cmd.add("-t")
                cmd.add(audiocutbean.endTime!!)
            }
            // With a fade, outputName is the filter expression placed after -filter:a, and mp3
            // needs an explicit libmp3lame encoder to go with the filter.
            if (audiocutbean.fadeEnabled) {
                cmd.add("-filter:a")
                cmd.add(audiocutbean.outputName!!)
                if (pojo.codec!!.lowercase(Locale.getDefault()) != "aac") {
                    if (pojo.codec!!.lowercase(Locale.getDefault()) == "mp3") {
                        cmd.add("-codec:a")
                        cmd.add("libmp3lame")
                    } else {
                        cmd.add("-c:a")
                        cmd.add(pojo.codec!!.lowercase(Locale.getDefault()))
                    }
                } else {
                    cmd.add("-strict")
                    cmd.add("experimental")
                    cmd.add("-acodec")
                    cmd.add("aac")
                }
            } else {
                // Without a fade, mp3 gets no codec argument and FFmpeg chooses the encoder from
                // the output.
                if (pojo.codec!!.lowercase(Locale.getDefault()) != "aac") {
                    if (pojo.codec!!.lowercase(Locale.getDefault()) != "mp3") {
                        cmd.add("-c:a")
                        cmd.add(pojo.codec!!.lowercase(Locale.getDefault()))
                    }
                } else {
                    cmd.add("-strict")
                    cmd.add("experimental")
                    cmd.add("-acodec")
                    cmd.add("aac")
                }
            }
            if (!TextUtils.isEmpty(pojo.bitrate)) {
                var temp = pojo.bitrate!!.substring(
                    0, pojo.bitrate!!.indexOf("/") - 1
                )
                temp = "" + temp
                cmd.add("-ab")
                cmd.add(temp)
            }

            if (pojo.advanceVolume > -1f) {
                val temp = pojo.advanceVolume / 100.toFloat()
                if (temp != 1f) {
                    // With a fade, the volume joins its filter chain, as a second filter option would replace it.
                    val fade = cmd.indexOf("-filter:a")
                    if (fade > -1) cmd[fade + 1] = cmd[fade + 1] + ",volume=" + temp
                    else {
                        //-af volume=0.5
                        cmd.add("-af")
                        cmd.add("volume=" + temp)
                    }
                }
            }
            try {
                val fileUri = MediaUtils.createMediaUri(
                    instance, 3,pojo.renamedFileName!!,pojo.format!!)
                // The new URI is written back to the pojo, so the caller can find the output file
                // after the command runs.
                pojo.outputUri=fileUri.toString()
                cmd.add(FFmpegKitConfig.getSafParameterForWrite(instance  , Uri.parse(pojo.outputUri)))
            } catch (e: Exception) {
                e.printStackTrace()
            }

            command= arrayOfNulls(cmd.size)

            for (i in command.indices) {
                command[i]= cmd[i]
            }

            var comString=""
            for (i in command.indices) {
                comString+=command[i]

                if (i < command.size - 1) {
                    comString+=",,"
                }
            }
            pojo.commandString=comString

            return pojo
        }

        @JvmStatic
        fun buildMergeCommand(fileArrayList: LinkedList<ConvertPojo>):ConvertPojo{

            var pj=ConvertPojo()


            try {
                //ffmpeg -i audio1.mp3 -i audio2.mp3 -filter_complex "[0:0] [1:0] concat=n=2:v=0:a=1" output.mp3
                val cmd: MutableList<String> = ArrayList()
                cmd.add("-hide_banner")
                var filter=StringBuilder()
                var duration=0L


                // Each input adds its first stream label in order, so for three files the filter
                // becomes "[0:0][1:0][2:0]concat=n=3:v=0:a=1"; durations are summed for the
                // result.
                for (i in fileArrayList.indices) {
                    cmd.add("-i")
                    cmd.add(getFfmpegPath(fileArrayList[i].sourcePath!!))
                    duration+=fileArrayList[i].totalDuration
                    filter.append("[$i:0]")
                }

                cmd.add("-filter_complex")
                cmd.add("${filter}concat=n=${fileArrayList.size}:v=0:a=1")

                cmd.add("-c:a")
                cmd.add("libmp3lame")
                // "-map_metadata -1" drops the inputs' tags from the merged output.
                cmd.add("-map_metadata")
                cmd.add("-1")

                val outputPath: String =
                    "" + MediaUtils.getDefaultMediaDirectory(instance) + File.separator + "VideoToMp3/AudioMerge"
                val dir = File(outputPath)
                // From API 29 the path is a MediaStore relative_path (createMediaUri), not a folder
                // to make here.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !dir.exists()) {
                    dir.mkdirs()
                }

                val path=fileArrayList[0].sourcePath!!
                val file=File(path)
                val name = file.name
                // The base name is the first file's name up to its first dot, e.g. "song.v2.mp3"
                // gives "song", so the output is named "song_mymerge.mp3".
                val outputfineName = name.substring(0, file.name.indexOf("."))

                pj.renamedFileName=outputfineName
                pj.sourcePath=file.path
                pj.totalDuration=duration
                pj.type=4

                try {
                    val fileUri: Uri = MediaUtils.createMediaUri(
                        instance, 4, outputfineName + "_mymerge", ".mp3")

                    pj.outputUri=fileUri.toString()


                    cmd.add(FFmpegKitConfig.getSafParameterForWrite(instance  , Uri.parse(pj.outputUri)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                command = arrayOfNulls(cmd.size)
                for (i in command.indices) {
                    command[i]= cmd[i]
                    ""+command[i]
                }
                var comString=""
                for (i in command.indices) {
                    comString+=command[i]

                    if (i < command.size - 1) {
                        comString+=",,"
                    }
                }
                pj.commandString=comString

            }catch (e:java.lang.Exception){
                e.printStackTrace()
            }
            return pj
        }

        @JvmStatic
        fun buildVideoCutCommand(pojo: ConvertPojo,videocutbean:Videocutbean):ConvertPojo{
            val cmd: MutableList<String> = ArrayList()
            cmd.add("-hide_banner")

            cmd.add("-i")
            cmd.add(getFfmpegPath(pojo.sourcePath!!))

            // -ss and -to come after the input, so they act as output options on the decoded
            // timeline.
            cmd.add("-ss")
            cmd.add(videocutbean.startTime!!)
            // endTime is the end position, so -to (a position), not -t (a length).
            cmd.add("-to")
            cmd.add(videocutbean.endTime!!)

            // With both flags, the arguments end as "-c copy", a full stream copy; with only
            // hasEnd, video is re-encoded as h264 with the ultrafast preset and audio is copied;
            // without hasEnd, video is copied and audio is encoded as aac.
            if (videocutbean.hasEnd) {
                if (videocutbean.hasStart) {
                    cmd.add("-c")
                } else {
                    cmd.add("-preset")
                    cmd.add("ultrafast")
                    cmd.add("-vcodec")
                    cmd.add("h264")
                    cmd.add("-acodec")
                }
                cmd.add("copy")
            } else {
                cmd.add("-vcodec")
                cmd.add("copy")
                cmd.add("-strict")
                cmd.add("experimental")
                cmd.add("-acodec")
                cmd.add("aac")
            }

            try {
                val file = File(pojo.sourcePath!!)

                val fileUri = MediaUtils.createMediaUri(
                    instance, 2,pojo.renamedFileName!!,"."+ file.name.substringAfterLast('.', ""))

                pojo.outputUri=fileUri.toString()

                cmd.add(FFmpegKitConfig.getSafParameterForWrite(instance  , Uri.parse(pojo.outputUri)))

            } catch (e: Exception) {
                e.printStackTrace()
            }



            command= arrayOfNulls(cmd.size)
            for (i in command.indices) {
                command[i]= cmd[i]
                ""+command[i]
            }
            var comString=""
            for (i in command.indices) {
                comString+=command[i]

                if (i < command.size - 1) {
                    comString+=",,"
                }
            }
            pojo.commandString=comString

            return pojo
        }

        @JvmStatic
        fun getFfmpegPath(originalPath: String): String {
            try {
                val uriy=Uri.fromFile(File(originalPath))
                val uri= FFmpegKitConfig.getSafParameterForRead(instance,uriy)
                return uri.toString()
            }catch (e:java.lang.Exception){
                e.printStackTrace()
                return originalPath
            }

    }
    }

    /**
     * Premium comes either from the stored rewarded flag or from a premium record loaded from the
     * database.
     */
    fun hasPremiumAccess():Boolean{
        val prf = getSharedPreferences("videoToMp3Convertor", MODE_PRIVATE)
        return prf.getBoolean("rewarded_chk", false) || kingPojo != null
    }

    /**
     * Applies the saved language before the activity's resources are created. With nothing saved,
     * the current default language is used and then stored, so the choice persists from the first
     * launch.
     */
    override fun attachBaseContext(newBase: Context) {
        var newBaseContext = newBase
        val currentLanguage= Locale.getDefault().language
        val  language: String? = newBase.getSharedPreferences("videoToMp3Convertor", MODE_PRIVATE).getString("Locale.Helper.Selected.Language",currentLanguage)
        var editor: SharedPreferences.Editor = newBase.getSharedPreferences("videoToMp3Convertor", MODE_PRIVATE).edit()
        editor.putString("Locale.Helper.Selected.Language", language)
        editor.apply()
        // From API 24 the locale goes into a new configuration context that becomes the base;
        // older versions update the existing resources in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val locale = Locale(language)
            Locale.setDefault(locale)
            val configuration: Configuration = newBase.resources.configuration
            configuration.setLocale(locale)
            configuration.setLayoutDirection(locale)
            newBaseContext = newBase.createConfigurationContext(configuration)
        } else  {
            val locale = Locale(language)
            Locale.setDefault(locale)
            val resources = newBase.resources
            val configuration = resources.configuration
            configuration.locale = locale
            configuration.setLayoutDirection(locale)
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        super.attachBaseContext(newBaseContext)
    }

     /**
      * Probes media information on the io scheduler and delivers it on the main thread. onNext
      * keeps the last result and onComplete passes it to the evaluator, so the callback runs only
      * when a result arrived; errors and a null resultCode end without calling it.
      */
     fun loadMediaInfo(videopath:String , evaluator: Evaluator){
        try {
            val videoUri=Uri.fromFile(File(videopath))
            var result: MediaInformationResult? = null
            Observable.fromCallable(MediaInfoProbeTask(this  , videoUri) as Callable<MediaInformationResult>).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<MediaInformationResult> {
                    override fun onSubscribe(d: Disposable) {
                    }
                    override fun onError(e: Throwable) {
                        "mediaInformation Error$e"
                    }
                    override fun onNext(inputStream: MediaInformationResult) {
                        result=inputStream
                    }
                    override fun onComplete() {
                        try {
                            val res = result
                            if (res != null) {
                                evaluator.onResult(res.resultCode!!, res.output, res.information)
                            }
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }
                })
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    /**
     * Order matters here: instance is set first for the static builders, then theme, review,
     * language and screen metrics are set up, then the database is opened before the premium
     * record and billing observers that depend on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance=this
        val prf: SharedPreferences = getSharedPreferences("videoToMp3Convertor", MODE_PRIVATE)
        // The darktheme preference decides night mode: 0 follows the system (an undefined system
        // mode counts as day), 1 forces light, and any other value, including the default 2,
        // forces dark.
        val thm=prf.getInt("darktheme",2)
        "setAppTheme "+thm

        if (thm == 0) {
            val currentNightMode: Int =ApplicationLoader.instance!!.getResources().getConfiguration().uiMode  and Configuration.UI_MODE_NIGHT_MASK
            "currentNightMode "+currentNightMode
            if (currentNightMode == Configuration.UI_MODE_NIGHT_UNDEFINED || currentNightMode == Configuration.UI_MODE_NIGHT_NO) { // Night mode is not active, use day theme
                ApplicationLoader.isDarkTheme=false
               AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

            } else if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
                ApplicationLoader.isDarkTheme=true
               AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        } else if (thm == 1) {
            ApplicationLoader.isDarkTheme=false
           AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        } else {
            ApplicationLoader.isDarkTheme=true
           AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)

        }

        try {
                        // The component state is set before the review flow is requested, and the
                        // resulting review info arrives through CallbackAdapter with code 10.
                        val comp1 = ComponentName(packageName, "com.google.android.play.core.common.PlayCoreDialogWrapperActivity")
                        DialogHelper.setComponentState(packageManager, comp1, PackageManager.DONT_KILL_APP)

                        val mm=applicationContext?:this
                        reviewManager= ReviewManagerFactory.create(mm)
                        reviewManager!!.requestReviewFlow().addOnCompleteListener(CallbackAdapter(this,10) as OnCompleteListener<ReviewInfo>)



        }catch (e:Exception){
            e.printStackTrace()
        }

        val prf1: SharedPreferences = getSharedPreferences("videoToMp3Convertor", MODE_PRIVATE)
        // A saved "langage" is applied only if it matches one of the supported locales; it is then
        // also stored as the selected language, which attachBaseContext reads on later launches.
        val langage=prf1.getString("langage","")
        if(!TextUtils.isEmpty(langage)){
           for (supportedLocale in ApplicationLoader.supportedLocales) {
                if(supportedLocale.language == langage){
                    val  currentLanguage= langage
                    var editor: SharedPreferences.Editor = getSharedPreferences("videoToMp3Convertor", MODE_PRIVATE).edit()
                    editor.putString("Locale.Helper.Selected.Language", currentLanguage)
                    editor.apply()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        val locale = Locale(currentLanguage)
                        Locale.setDefault(locale)
                        val configuration: Configuration = resources.configuration
                        configuration.setLocale(locale)
                        configuration.setLayoutDirection(locale)
                        createConfigurationContext(configuration)
                    } else  {
                        val locale = Locale(currentLanguage)
                        Locale.setDefault(locale)
                        val resources = resources
                        val configuration = resources.configuration
                        configuration.locale = locale
                        configuration.setLayoutDirection(locale)
                        resources.updateConfiguration(configuration, resources.displayMetrics)
                    }

                    break
                }

            }
        }

        if (screenHeight == 0) {
            try {
                val displayMetrics = DisplayMetrics()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    display?.getRealMetrics(displayMetrics)
                }else
                {
                    windowManager.defaultDisplay.getMetrics(displayMetrics)
                }
                screenHeight = displayMetrics.heightPixels
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                val displayMetrics = DisplayMetrics()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    display?.getRealMetrics(displayMetrics)
                }else
                {
                    windowManager.defaultDisplay.getMetrics(displayMetrics)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The database opens before findKing, whose result decides premium status for the rest of
        // the activity.
        videoToMp3Database= VideoToMp3Database.getDatabase(this)

        kingPojo=videoToMp3Database.kingDao().findKing(true)

            try {

                // Only HomeActivity creates the shared view model and observes the product's
                // price; any missing product entry throws inside this try and skips the purchase
                // observer below as well.
                if(this is HomeActivity)
                {
                    if(premiumViewModel == null){

                        premiumViewModel=ViewModelProvider(this,
                            PremiumBuyViewModel.ViewModelFactory(ApplicationLoader.instance!!.billingHolder.extensionSource)
                        ).get(PremiumBuyViewModel::class.java)

                    }

                    val viewModel = premiumViewModel
                    if (viewModel != null) {
                        val dataSource = viewModel.repository.billingDataSource
                        // Purchases made outside the app are read again whenever the app resumes.
                        lifecycle.addObserver(dataSource)
                        SkuTitleFlow(dataSource.skuDetailsMap["dalbezo.videoconverter.videotomp3converter.king"]!!).asLiveData()
                        val priceData = SkuPriceFlow(dataSource.skuDetailsMap["dalbezo.videoconverter.videotomp3converter.king"]!!).asLiveData()
                        SkuOriginalJsonFlow(dataSource.skuDetailsMap["dalbezo.videoconverter.videotomp3converter.king"]!!).asLiveData()
                        // PremiumPriceSaver receives every price update while this activity is at
                        // least started.
                        priceData.observe(this, PremiumPriceSaver(this))
                    }
                }

                // Every activity that finds the shared model observes the product's purchase state
                // and passes changes to PurchaseResultHandler.
                val viewModel = premiumViewModel
                if(viewModel != null){

                    PurchasedStateFlow(viewModel.repository.billingDataSource.skuStateMap["dalbezo.videoconverter.videotomp3converter.king"]!!).
                    asLiveData().
                    observe(this , PurchaseResultHandler(this))

                }

            }catch (e:Exception){
                e.printStackTrace()
            }

    }



    /**
     * The interstitial is shared through AdManager, so it is destroyed only when ads were set up
     * for this activity and premium is not active.
     */
    override fun onDestroy() {
        try {
            if(!hasPremiumAccess()) {
                if(adViewModel != null) {

                        try {
                            AdManager.interstitial!!.destroy()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }


                }
            }
        }catch (e:Exception){
                e.printStackTrace()
            }

        super.onDestroy()
    }

     /**
      * Ads are set up only without premium. The ad SDK is initialized once per process, because
      * the static personalInfoManager is null only until the first initialization stores it.
      */
     fun initInterstitialAds(){
         if(!hasPremiumAccess()) {
             adViewModel = ViewModelProvider(this).get(AdManager::class.java)
             MoPub.onCreate(this)
             if(AdManager.personalInfoManager == null)
             {
                 MoPub.initializeSdk(this  , SdkConfiguration
                     .Builder("YOUR_MOPUB_AD_UNIT_ID").build() ,
                     ActionDispatcher(adViewModel!!,this , 8))
                 AdManager.personalInfoManager  = MoPub.getPersonalInformationManager()
                 AdManager
                     .personalInfoManager?.subscribeConsentStatusChangeListener(AdConsentListener(adViewModel!!))
             }


         }
    }


    /**
     * Each call creates a new dialog; "adbutton" tells it whether to offer the ad option.
     */
    fun showPremiumDialog(showAdButton:Boolean) {
        premiumDialog = PremiumDialog()
        val bundle = Bundle()
        val CODE_DEFAULT = PremiumDialog.CODE_DEFAULT
        bundle.putBoolean("adbutton", showAdButton)

        premiumDialog.arguments = bundle
        premiumDialog.listener=(object:PremiumDialog.PremiumDialogListener{
            // The purchase is started before the dialog is dismissed; if the shared view model was
            // never created, the exception is printed and the dialog still closes.
            override fun onBuy() {
                try {
                 premiumViewModel!!.buySku(this@ConverterActivity, "dalbezo.videoconverter.videotomp3converter.king")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                premiumDialog.dismiss()
            }

            // Closing the dialog shows a rewarded ad when one is loaded and otherwise shows a
            // short "no ads" message; the availability check is repeated just before the ad is
            // shown.
            override fun onClose() {

                premiumDialog.dismiss()
                try {
                    // the ad model has to be set up before a rewarded ad is looked up
                    adViewModel!!

                    var hasRewarded=false
                    try {
                        hasRewarded = MoPubRewardedAds.hasRewardedAd("YOUR_MOPUB_REWARDED_AD_UNIT_ID")
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                    if(hasRewarded) {
                        try {
                            if (MoPubRewardedAds.hasRewardedAd("YOUR_MOPUB_REWARDED_AD_UNIT_ID")) {
                                MoPubRewardedAds.showRewardedAd("YOUR_MOPUB_REWARDED_AD_UNIT_ID")
                            }
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }else{
                        Toast.makeText(this@ConverterActivity, this@ConverterActivity.getString(R.string.labl_no_ads), Toast.LENGTH_SHORT).show()
                    }

                }catch (e:Exception){
                    e.printStackTrace()
                }

            }

                })
         premiumDialog.show(supportFragmentManager, premiumDialog.tag)


    }



    /**
     * The group must be a MoPubView, or the cast throws. It stays hidden while premium is loaded,
     * and otherwise BannerListener shows it once an ad loads.
     */
    fun loadBannerAd(group: ViewGroup) {
        if(kingPojo!=null) {
            group.visibility = View.GONE
            return
        }

        with(group as MoPubView) {
            adUnitId = "YOUR_MOPUB_BANNER_AD_UNIT_ID"
            loadAd()
            setBannerAdListener(BannerListener(group))
        }
    }

    /**
     * Hides the banner's container when loading fails and shows it once an ad loads; the other
     * events are ignored.
     */
    private class BannerListener(private val group: ViewGroup) : MoPubView.BannerAdListener {

        override fun onBannerLoaded(banner: MoPubView) {
            group.visibility=View.VISIBLE
        }

        override fun onBannerFailed(banner: MoPubView, errorCode: MoPubErrorCode) {
            group.visibility=View.GONE
        }

        override fun onBannerClicked(banner: MoPubView) {

        }

        override fun onBannerExpanded(banner: MoPubView) {

        }

        override fun onBannerCollapsed(banner: MoPubView) {

        }
    }
     fun showKeyboard(view: View) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

      /**
       * The window token is taken from the given view, so the view must be attached to a window.
       */
      fun hideKeyboard(view: View) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 15475 reach the registered listener; all others go only to
        // the superclass.
        if(requestCode == 15475){
            activityResultListener?.onResult(requestCode, resultCode, data);
        }
    }


     /**
      * Registered as a field initializer, so registration happens while the activity is being
      * constructed, before it starts as registerForActivityResult requires; results go to
      * MultiTaskHandler with code 10.
      */
     @JvmField
     val intentSenderLauncher:ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(
         ActivityResultContracts.StartIntentSenderForResult(),
         MultiTaskHandler(this, 10)
     )

}
