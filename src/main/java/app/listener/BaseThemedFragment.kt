/*
 * Base for fragments that inflate a data-binding layout, style the host window's status and
 * navigation bars, and show or hide HomeActivity's bottom navigation and toolbar depending on
 * which subclass is shown. onCreate runs first and prepares the screen width, the database handle
 * and the shared-axis transitions. onCreateView then inflates through getLayoutId and initViews,
 * paints the background and bars from ApplicationLoader.isDarkTheme, and returns the binding's
 * root. applyDarkStatusBar and applyLightStatusBar both colour the status bar through
 * setStatusBarColor and then set or clear the light-icon appearance, printing and ignoring any
 * exception.
 */
package app.listener

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.google.android.material.transition.MaterialSharedAxis
import dalbezo.videoconverter.videotomp3converter.R
import dalbezo.videoconverter.videotomp3converter.model.databse.VideoToMp3Database
import dalbezo.videoconverter.videotomp3converter.view.application.ApplicationLoader
import converter.ConverterActivity
import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.HomeFragment
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.ListFileFragment
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.SettingFragment
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.PelroLinFragment
import pelrolin.list.PelroLinListFragment

 @Suppress("NAME_SHADOWING", "DEPRECATION")
abstract class BaseThemedFragment : Fragment() {

    /**
     * Set together in onCreateView; outside HomeFragment, a non-null binding is kept when the view
     * is created again and is reused.
     */
    var rootView: View? = null
    var binding: ViewDataBinding? = null
    /**
     * Width in pixels, measured in onCreate; it stays 0 if measuring fails or the display is null.
     */
    var screenWidth = 0

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var videoToMp3Database: VideoToMp3Database

    companion object {
        var STATE_IDLE = 0
        var STATE_LOADING = 0
        var STATE_DONE = 0
        var STATE_ERROR = 0
    }

    /**
     * Subclasses supply the layout resource and set up their views; initViews runs right after
     * inflation, when binding and rootView are already assigned.
     */
    abstract fun getLayoutId(): Int
    abstract fun initViews()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // HomeFragment inflates a fresh layout every time; other fragments keep their first binding
        if (this is HomeFragment) {
            val inflated = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutId(), container, false)
            binding = inflated
            rootView = inflated.root
            initViews()
        }
        else {
            // A reused binding skips both inflation and initViews, so views set up earlier keep
            // their state and the same root view is returned again.
            if (binding == null) {
                val inflated = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutId(), container, false)
                binding = inflated
                rootView = inflated.root
                initViews()
            }
        }

        // The root background follows the theme flag: black in the dark theme, white otherwise.
        val bgColor = if (ApplicationLoader.isDarkTheme) ContextCompat.getColor(requireActivity(), R.color.black) else ContextCompat.getColor(requireActivity(), R.color.white)
        binding!!.root.setBackgroundColor(bgColor)

        // finishOnBack is rewritten on every onCreateView, so it reflects whichever fragment
        // created its view last.
        if (this is HomeFragment) HomeActivity.finishOnBack = true else HomeActivity.finishOnBack = false

        try {
            // All navigation bar styling needs API 26 or later; because of this outer check, the M
            // branch below only runs on API 26 to 29.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                val decorView = window.decorView
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val wic = decorView.windowInsetsController
                    // A null controller throws here, and the catch then skips the remaining steps,
                    // including the navigation bar colour.
                    if (ApplicationLoader.isDarkTheme) wic!!.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS)
                    else wic!!.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The dark theme clears only the light-navigation bit and keeps the other
                    // flags, while the light branch replaces the whole value.
                    if (ApplicationLoader.isDarkTheme) decorView.systemUiVisibility = requireActivity().window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                    else decorView.systemUiVisibility = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                }
                window.navigationBarColor = if (ApplicationLoader.isDarkTheme) ContextCompat.getColor(requireActivity(), R.color.black) else ContextCompat.getColor(requireActivity(), R.color.white)
            }
        } catch (e: Exception) { e.printStackTrace() }

        // Status bar colour and bar visibility change only when the host is HomeActivity; with any
        // other host the bars stay as they were.
        if (activity is HomeActivity) {
            if (this is HomeFragment || this is ListFileFragment || this is SettingFragment || this is PelroLinListFragment) {
                // PelroLinListFragment has no tab index, so the tab UI is left as it was while
                // the bars are still shown.
                when (this) {
                    is HomeFragment -> (activity as HomeActivity).updateTabUi(0)
                    is ListFileFragment -> (activity as HomeActivity).updateTabUi(1)
                    is SettingFragment -> (activity as HomeActivity).updateTabUi(2)
                }
                // The status bar takes the theme's colorBackgroundFloating, and typedValue.data is
                // used directly as a colour, so the attribute has to resolve to a colour value.
                val typedValue = TypedValue()
                requireActivity().theme.resolveAttribute(com.mopub.mobileads.R.attr.colorBackgroundFloating, typedValue, true)
                val backgroundColor = typedValue.data
                if (ApplicationLoader.isDarkTheme) applyDarkStatusBar(backgroundColor) else applyLightStatusBar(backgroundColor)
                (requireActivity() as HomeActivity).binding!!.bottomNavigation.visibility = View.VISIBLE
                (requireActivity() as HomeActivity).binding!!.rltoolbar.visibility = View.VISIBLE
            } else {
                val typedValue = TypedValue()
                requireActivity().theme.resolveAttribute(com.mopub.mobileads.R.attr.colorBackgroundFloating, typedValue, true)
                val backgroundColor = typedValue.data
                // PelroLinFragment always gets a black status bar with light icons, whatever
                // the theme.
                if (this is PelroLinFragment) {
                    val blackColors = ContextCompat.getColor(requireActivity(), R.color.black)
                    applyDarkStatusBar(blackColors)
                } else {
                    if (ApplicationLoader.isDarkTheme) applyDarkStatusBar(backgroundColor) else applyLightStatusBar(backgroundColor)
                }
                (requireActivity() as HomeActivity).binding!!.bottomNavigation.visibility = View.GONE
                (requireActivity() as HomeActivity).binding!!.rltoolbar.visibility = View.GONE
            }
        }
        // Either branch above leaves binding non-null, so this returns the new root or the one
        // kept from before.
        return binding!!.root
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These metrics are read without being used
        val metricsActivity = requireActivity()
        try {
            val displayMetrics = DisplayMetrics()
            if (Build.VERSION.SDK_INT >= 30) {
                val display = metricsActivity.display
                if (display != null) display.getRealMetrics(displayMetrics)
            } else {
                metricsActivity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Measured again and stored: API 30 and later read the display's real size, while older
        // versions read the default display's metrics.
        val widthActivity = requireActivity()
        try {
            val displayMetrics = DisplayMetrics()
            if (Build.VERSION.SDK_INT >= 30) {
                val display = widthActivity.display
                // With a null display the metrics stay unset, so screenWidth becomes 0 without any
                // exception.
                if (display != null) display.getRealMetrics(displayMetrics)
            } else {
                widthActivity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            }
            screenWidth = displayMetrics.widthPixels
        } catch (e: Exception) {
            e.printStackTrace()
            screenWidth = 0
        }

        // Opened on each fragment creation from the activity context; getDatabase returns this
        // handle.
        videoToMp3Database = VideoToMp3Database.getDatabase(
            requireActivity()
        )

        // Entering and exiting both slide forward along X, and coming back from the back stack
        // slides backward; no returnTransition is set, so AndroidX falls back to the enter
        // transition.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)

        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)

        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Gives a dark background light icons. The colour is applied first, then the light-status
     * appearance is cleared; below API 23 only the colour changes. setStatusBarColor catches its
     * own errors, so a failure there does not stop the flag step.
     */
    fun applyDarkStatusBar(color: Int) {
        try {
            setStatusBarColor(color)

            val requireActivity = requireActivity()
            val window = requireActivity.window
            val decorView = window.decorView

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Android 11+
                val windowInsetsController = decorView.windowInsetsController
                // The mask limits the change to the light-status bit, leaving the navigation
                // appearance as onCreateView set it.
                windowInsetsController!!.setSystemBarsAppearance(
                    0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                // Android 6 to 10
                // Switch to Dark theme (Remove Light flag)
                var decorViewLight = decorView.systemUiVisibility
                decorViewLight = decorViewLight and android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                decorView.systemUiVisibility = decorViewLight
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Mirror of applyDarkStatusBar that asks for dark icons on a light background.
     */
    fun applyLightStatusBar(color: Int) {
        try {
            setStatusBarColor(color)

            val requireActivity = requireActivity()
            val window: Window = requireActivity.window
            val decorView = window.decorView

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                // Android 11+
                val windowInsetsController = decorView.windowInsetsController
                // On API 30 and later only the status bit changes; unlike the branch below, the
                // navigation bar appearance is left alone.
                windowInsetsController!!.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )

            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                // Android 6 to 10: replaces the flags with light status and navigation bars
                decorView.systemUiVisibility =
                    android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or android.view.View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be on for statusBarColor to take effect; failures,
     * such as requireActivity on a detached fragment, are printed and ignored.
     */
    fun setStatusBarColor(color: Int) {
        try {
            val requireActivity = requireActivity()

            val window: Window = requireActivity.window

            // Add flag to allow drawing background
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // Apply color
            window.statusBarColor = color

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The host activity must be a ConverterActivity. Returns its hasPremiumAccess result.
     */
    fun isActivityReady(): Boolean {
        // A detached fragment has a null activity, and the cast then throws as well.
        return (activity as ConverterActivity).hasPremiumAccess()
    }

    fun getDatabase(): VideoToMp3Database {
        // Throws if called before onCreate has assigned the database.
        return this@BaseThemedFragment.videoToMp3Database
    }
}
