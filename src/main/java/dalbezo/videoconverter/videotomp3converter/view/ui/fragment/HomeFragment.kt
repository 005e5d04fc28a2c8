/*
 * Builds the home screen: four cards, each with a gradient image and its own click listener,
 * reading and writing one private preferences file. On first launch the cards animate in, the
 * "isFirstTime" flag is written false and a HomeActivityResumeTask runs 2000 ms later; on later
 * launches the host activity's interstitial ads are initialised instead. showAdThenOpenList may
 * first show an interstitial, at most once per 24 hours, and then calls openVideoList.
 * openVideoList maps selectedType to a "type" argument and navigates to the video list.
 */
package dalbezo.videoconverter.videotomp3converter.view.ui.fragment

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.Navigation
import app.ads.AdManager
import callbacks.AdFinishListener
import app.databinding.CutterLayoutBinding
import app.listener.BaseThemedFragment
import app.listener.HomeActivityResumeTask
import app.listener.HomeFirstTabClickListener
import app.listener.HomeFourthTabClickListener
import app.listener.HomeSecondTabClickListener
import app.listener.HomeThirdTabClickListener
import app.media.convert.MediaUtils
import app.prefs.AppPrefs
import java.util.Calendar
import java.util.concurrent.TimeUnit
import dalbezo.videoconverter.videotomp3converter.R
import converter.ConverterActivity
import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity

class HomeFragment : BaseThemedFragment() {
    /**
     * Set by initViews from the base class binding; every later use dereferences it with !!, so it
     * must be set before onViewCreated runs.
     */
    var mBinding: CutterLayoutBinding? = null
    @JvmField
    var selectedType = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun initViews() {
        mBinding = binding!! as CutterLayoutBinding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each image gets a two-colour gradient bitmap; the fourth mixes the first colours of
        // shape1 and shape2.
        val clip1 = MediaUtils.createGradientBitmap(
            mBinding!!.imgPelroLin,
            ContextCompat.getColor(requireActivity(), R.color.shape1color1),
            ContextCompat.getColor(requireActivity(), R.color.shape1color3)
        )

        val clip2 = MediaUtils.createGradientBitmap(
            mBinding!!.imgVideoCut,
            ContextCompat.getColor(requireActivity(), R.color.shape2color1),
            ContextCompat.getColor(requireActivity(), R.color.shape2color3)
        )

        val clip3 = MediaUtils.createGradientBitmap(
            mBinding!!.imgAudioCut,
            ContextCompat.getColor(requireActivity(), R.color.shape3color1),
            ContextCompat.getColor(requireActivity(), R.color.shape3color3)
        )

        val clip4 = MediaUtils.createGradientBitmap(
            mBinding!!.imgAudioTag,
            ContextCompat.getColor(requireActivity(), R.color.shape1color1),
            ContextCompat.getColor(requireActivity(), R.color.shape2color1)
        )

        mBinding!!.imgPelroLin.setImageDrawable(BitmapDrawable(resources, clip1))
        mBinding!!.imgVideoCut.setImageDrawable(BitmapDrawable(resources, clip2))
        mBinding!!.imgAudioCut.setImageDrawable(BitmapDrawable(resources, clip3))
        mBinding!!.imgAudioTag.setImageDrawable(BitmapDrawable(resources, clip4))

        mBinding!!.cardAudioCut.setOnClickListener(HomeFirstTabClickListener(this))
        mBinding!!.cardVideoCut.setOnClickListener(HomeSecondTabClickListener(this))
        mBinding!!.cardAudioTag.setOnClickListener(HomeThirdTabClickListener(this))
        mBinding!!.cardPelroLin.setOnClickListener(HomeFourthTabClickListener(this))


        // A missing "isFirstTime" key reads as true, so a fresh install takes the first-launch
        // branch.
        val sharedPref = requireActivity().getSharedPreferences("videoToMp3Convertor", Context.MODE_PRIVATE)!!


        if (sharedPref.getBoolean("isFirstTime",true)) {
            // The delays are staggered: cards fade in over 300, 600, 900 and 1200 ms, and their
            // images over 500, 800, 1100 and 1400 ms.
            animateCardIn(mBinding!!.cardAudioCut, mBinding!!.imgPelroLin, duration = 300)   // 1st
            animateCardIn(mBinding!!.cardVideoCut, mBinding!!.imgAudioCut, duration = 600)       // 2nd
            animateCardIn(mBinding!!.cardAudioTag, mBinding!!.imgVideoCut, duration = 900)       // 3rd
            animateCardIn(mBinding!!.cardPelroLin, mBinding!!.imgAudioTag, duration = 1200)      // 4th

            val firstTimePref = requireActivity().getSharedPreferences("videoToMp3Convertor", Context.MODE_PRIVATE)!!
            AppPrefs.editor = firstTimePref.edit()
            AppPrefs.editor!!.putBoolean("isFirstTime", false)
            // commit writes synchronously, so a showAdThenOpenList call after this point already
            // reads false.
            AppPrefs.editor!!.commit()


            // Runs 2000 ms later on the main thread, after the longest 1400 ms image animation has
            // finished.
            Handler(Looper.getMainLooper()).postDelayed(
                HomeActivityResumeTask(this@HomeFragment,),
                2000
            )


        } else {
            (requireActivity() as ConverterActivity).initInterstitialAds()
        }


        val rootView = mBinding!!.root

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // getRootWindowInsets returns null while the view is not attached; the !! then throws,
            // and the catch below only logs it.
            try {
                // Keep the system gesture insets for the fragments
                val insets = ViewCompat.getRootWindowInsets(rootView)!!
                    .getInsets(WindowInsetsCompat.Type.systemGestures())
                STATE_IDLE = insets.left
                STATE_LOADING = insets.right
                STATE_DONE = insets.top
                STATE_ERROR = insets.bottom
                "" + STATE_IDLE
                "" + STATE_LOADING
                "" + STATE_DONE
                "" + STATE_ERROR
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }


    /**
     * Both views start fully hidden. The image also grows from zero scale and takes 200 ms longer
     * than the card. Calling animate() starts the animations without further calls.
     */
    fun animateCardIn(
        card: CardView,
        image: ImageView,
        duration: Long
    ) {
        // Set initial properties
        card.alpha = 0f
        image.apply {
            scaleX = 0f
            scaleY = 0f
            alpha = 0f
        }

        card.animate()
            .alpha(1f)
            .setDuration(duration)

        // The image animation runs 200 ms longer than the card's
        image.animate()
            .scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .setDuration(duration + 200)
    }


    /**
     * Callers set selectedType before calling this, because openVideoList reads it.
     */
    fun showAdThenOpenList() {

        try {
            val sharedPref = requireActivity().getSharedPreferences("videoToMp3Convertor", Context.MODE_PRIVATE)!!
            // Nothing opens while the first-launch flag is still true.
            if (sharedPref.getBoolean("isFirstTime", true)) {
                return
            }
            if (!isActivityReady()){
                val adPref = requireActivity().getSharedPreferences("videoToMp3Convertor", Context.MODE_PRIVATE)!!
                // 0 means no time was stored yet, and that forces the ad.
                var checkTime = adPref.getLong("key_sho24_date", 0L)

                val adShowTime = Calendar.getInstance().apply {
                    timeInMillis = checkTime
                }

                val currentTime = Calendar.getInstance().timeInMillis
                val diff = currentTime - adShowTime.timeInMillis
                // toHours truncates. For example, 23 h 59 min since the stored time gives 23, so
                // no ad is shown and the list opens directly.
                val hoursPassed = TimeUnit.MILLISECONDS.toHours(diff)

                // Show the interstitial at most once every 24 hours; the list opens after it is closed
                if (checkTime == 0L || hoursPassed >= 24 ) {
                    (activity as ConverterActivity).adViewModel!!.adListener = object : AdFinishListener {
                        override fun onAdFinished() {
                            val context: Context = requireActivity()
                            val timeToSave = Calendar.getInstance()
                                .timeInMillis

                            val timePref = context.getSharedPreferences("videoToMp3Convertor", Context.MODE_PRIVATE)!!
                            AppPrefs.editor = timePref.edit()
                            // Stores when the ad finished, which starts the next 24-hour window.
                            AppPrefs.editor!!.putLong("key_sho24_date", timeToSave)
                            AppPrefs.editor!!.commit()
                            // Loads the next interstitial ahead of time; the ?. skips this if none
                            // exists.
                            AdManager.interstitial?.load()
                            // Navigation waits 100 ms after the ad callback.
                            Handler(Looper.getMainLooper()).postDelayed({
                                openVideoList()
                            }, 100)

                        }
                    }
                    (activity as ConverterActivity).adViewModel!!.showAd()
                    // Returns so openVideoList is not also called directly below.
                    return
                }
            }
            // Reached when the activity is ready, or when the last ad was shown under 24 hours
            // ago.
            openVideoList()
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    fun openVideoList() {
        try {
            val bundle = Bundle()
            // Values outside 0 to 3 put no "type" into the bundle, and navigation still happens.
            when (selectedType) {

                0 -> bundle.putInt("type", 1)
                1 -> bundle.putInt("type", 3)
                2 -> bundle.putInt("type", 2)
                3 -> bundle.putInt("type", 4)
            }
            // Any failure to find the controller or the destination is logged, and the user stays
            // on this screen.
            val navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
            navController.navigate(
                R.id.toVideoListFragment, bundle, null
            )
        }catch (e:Exception){
            e.printStackTrace()
        }
    }


    override fun onResume() {
        super.onResume()

        // Hides and unchecks the host's imgdelete control each time this fragment resumes. A host
        // that is not a HomeActivity throws a cast error, which is only logged.
        try {
            (requireActivity() as HomeActivity).binding!!.imgdelete.visibility = View.GONE

            (requireActivity() as HomeActivity).binding!!.imgdelete.isChecked = false

        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
