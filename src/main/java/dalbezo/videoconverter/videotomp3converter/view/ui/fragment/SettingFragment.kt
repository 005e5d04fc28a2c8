/*
 * Settings screen that reads the saved language and theme choices from the "videoToMp3Convertor"
 * shared preferences to label their rows, then wires each settings row to an action: a language
 * picker dialog, a feedback email, an in-app review or store page, a text share sheet, a
 * full-screen privacy page and a premium dialog. initViews must assign binding7 before
 * onViewCreated attaches its listeners, since every handler reaches views through it.
 * languageIndex, set while reading preferences, is later used as the preselected entry of the
 * language dialog.
 */
package dalbezo.videoconverter.videotomp3converter.view.ui.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import converter.ConverterActivity
import app.databinding.SettingsBaseBinding
import app.convert.dialog.DialogClickListener
import app.convert.dialog.PremiumDialog
import app.listener.BaseThemedFragment
import app.listener.PopupDismissClickListener
import app.listener.SettingLanguageDialogListener
import app.listener.SettingsDialogListener
import dalbezo.videoconverter.videotomp3converter.R
import dalbezo.videoconverter.videotomp3converter.view.application.ApplicationLoader

class SettingFragment: BaseThemedFragment(){

    /**
     * Position shared by ApplicationLoader.supportedLocales and ApplicationLoader.languageNames.
     * It stays 0 when no language is stored or the stored code matches no locale, so the picker
     * then pre-checks the first entry.
     */
    var languageIndex: Int = 0

    /**
     * Replaced by a new dialog on every premium tap; being lateinit, reading it before the first
     * tap throws.
     */
    lateinit var premiumDialog: PremiumDialog

    override fun getLayoutId(): Int {
        return R.layout.fragment_setting
    }


    /**
     * Typed view of the base class binding; lateinit, so any access before initViews assigns it
     * throws.
     */
    lateinit var binding7 : SettingsBaseBinding
    /**
     * Holds 0, 1 or 2 from the "darktheme" preference; only those three values change the theme
     * row label.
     */
    var themeMode = 0

    companion object {

        const val DEFAULT_INDEX = 0
    }



    override fun initViews() {
        // Requires the base binding to be non-null and a SettingsBaseBinding, otherwise this
        // throws before any row is labelled.
        binding7 = binding!! as SettingsBaseBinding

        // Set selected language
        val pref = requireActivity().getSharedPreferences("videoToMp3Convertor", Context.MODE_PRIVATE)
        // An empty default means no language was chosen, which skips the loop and leaves the row
        // with its layout text.
        val currentLanguage = pref.getString("langage", "")
        if (!TextUtils.isEmpty(currentLanguage)) {
            // The match index is also used for languageNames, so both arrays must list languages
            // in the same order. For example, a stored "fr" matching locale 3 gives languageIndex
            // 3 and a label of the language string plus the fourth name in parentheses.
            for (a in ApplicationLoader.supportedLocales.indices) {
                if (ApplicationLoader.supportedLocales[a].language == currentLanguage) {
                    languageIndex = a
                    binding7.languageItem.text =
                        getString(R.string.labl_setting_language) + " (" + ApplicationLoader.languageNames[a] + ")"
                    // Stops at the first matching locale, so a duplicate language code later in
                    // the list is never picked.
                    break
                }
            }
        }

        // Set selected theme
        var pref1 = requireActivity().getSharedPreferences("videoToMp3Convertor", Context.MODE_PRIVATE)
        // A missing key reads as 2, so a first run shows the dark_mode2 label; values outside 0..2
        // leave the layout text unchanged.
        themeMode = pref1.getInt("darktheme", 2)
        if (themeMode == 0) {
            binding7.themeItem.text = getString(R.string.settings_theme) + " (" + getString(R.string.labl_dark_auto) + ")"
        } else if (themeMode == 1) {
            binding7.themeItem.text = getString(R.string.settings_theme) + " (" + getString(R.string.labl_dark_mode1) + ")"
        } else if (themeMode == 2) {
            binding7.themeItem.text = getString(R.string.settings_theme) + " (" + getString(R.string.labl_dark_mode2) + ")"
        }
        binding7.themeItem.setOnClickListener(DialogClickListener(this, 4))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        "" + false
        // Both ad views are hidden on this screen whatever their layout visibility.
        binding7.adBanner.setVisibility(View.GONE)

        binding7.adNative.setVisibility(View.GONE)
        binding7.languageItem.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val builder = AlertDialog.Builder(
                    requireActivity()
                )
                builder.setTitle(getString(R.string.labl_select_language))
                // Shows the names with languageIndex checked; the chosen item is handled by
                // SettingLanguageDialogListener, which holds this fragment.
                builder.setSingleChoiceItems(
                    ApplicationLoader.languageNames, languageIndex,
                    SettingLanguageDialogListener(this@SettingFragment)
                ).show()
            }
        })

        /*
                To send email to the app developer
            */binding7.feedbackItem.setOnClickListener {
            /*
                Pre-defined email addresses of developers
                 */
            val developerMailIds =
                arrayOf("feedback@mail.example")

            /*
                The subject line of mail
                 */
            val mailSubject =
                "Feedback for " + getString(R.string.app_name)

            /*
                Intent to send email to developers
                 */
            val emailIntent = Intent(
                Intent.ACTION_SENDTO
            )
            /*
                Set email data type
                 */emailIntent.data = Uri.parse("mailto:")
            /*
                Add email recipients
                 */emailIntent.putExtra(
                Intent.EXTRA_EMAIL,
                developerMailIds
            )
            /*
                Set mail subject
                 */emailIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                mailSubject
            )
            /*
                Defining a packageManager to query the available mail apps
                 */
            val packageManager =
                requireActivity().packageManager
            /*
                Checks if any of the mail apps are available
                 */if (emailIntent.resolveActivity(packageManager) != null) {
                /*
                    Starts a mail client
                     */
                startActivity(emailIntent)
            }
        }
        /*
                Event Listener on rate item click
            */binding7.rateItem.setOnClickListener {
            try {

                // Uses the in-app review flow only when the host activity already has review info;
                // otherwise it opens the store page. A host that is not ConverterActivity makes
                // the cast throw, which the outer catch absorbs.
                if ((activity as ConverterActivity).reviewInfo != null) {
                    (activity as ConverterActivity).reviewInfo?.let {
                        // A null reviewManager alongside non-null review info throws here and is
                        // caught at the bottom.
                        val manager = (activity as ConverterActivity).reviewManager!!
                        val flow = manager.launchReviewFlow(
                                activity as ConverterActivity, it
                        )
                        // The review result is ignored; nothing follows the flow.
                        flow.addOnCompleteListener { }
                    }
                } else {
                    val uri =
                        Uri.parse("market://details?id=" + requireActivity().packageName)
                    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                    // NO_HISTORY keeps the store screen out of the back stack after leaving it.
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                    try {
                        startActivity(goToMarket)
                    } catch (e: ActivityNotFoundException) {
                        // Runs only when no app handles the market scheme; if the web page cannot
                        // open either, the outer catch takes it.
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + requireActivity().packageName)
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // Any failure is only printed, so the tap has no visible effect.
                e.printStackTrace()
            }
        }
        /*
                Event on share item click
            */binding7.shareItem.setOnClickListener {
            val activity = requireActivity()
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            // These keys are the ones androidx ShareCompat sets, given under both the androidx and
            // the older support-library names so receiving apps of either kind can read the
            // caller.
            shareIntent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", activity.packageName)
            shareIntent.putExtra(
                "android.support.v4.app.EXTRA_CALLING_PACKAGE",
                activity.packageName
            )
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            // Walk the context wrappers to find the calling activity
            var context: Context? = activity
            var callingActivity: Activity? = null
            // Because activity is already an Activity, the first pass matches; the walk only
            // matters for wrapped contexts and stops at the first non-wrapper.
            while (context is ContextWrapper) {
                if (context is Activity) {
                    callingActivity = context
                    break
                }
                context = context.baseContext
            }
            if (callingActivity != null) {
                val compName = callingActivity.componentName
                shareIntent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", compName)
                shareIntent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", compName)
            }
            shareIntent.type = "text/plain"
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                ("Thanks for sharing App:  https://play.google.com/store/apps/details?id=" + requireActivity().packageName) as CharSequence
            )
            shareIntent.action = Intent.ACTION_SEND
            // The share is text only: any stream extra, clip data and read-URI grant flag are
            // cleared so no content URI permission goes out with it.
            shareIntent.removeExtra(Intent.EXTRA_STREAM)
            shareIntent.clipData = null
            shareIntent.flags = shareIntent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv()
            // Always wraps the intent in a chooser, so the user picks the target app each time.
            activity.startActivity(
                Intent.createChooser(
                    shareIntent,
                    "Share application"
                )
            )
        }

        /*
                Open privacy policy menu item
            */binding7.privacyItem.setOnClickListener{
            val popupWindow = PopupWindow(activity)
            // Focusable so the popup takes key input, letting back act on it rather than the
            // screen behind.
            popupWindow.isFocusable = true
            popupWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
            popupWindow.height = ViewGroup.LayoutParams.MATCH_PARENT
            val view: View = LayoutInflater.from(activity).inflate(R.layout.popup_privacy, null, false)
            popupWindow.contentView = view
            val webView =
                view.findViewById<WebView>(R.id.webview)
            val imgBack =
                view.findViewById<ImageView>(R.id.imgback)
            val webSettings = webView.settings
            // JavaScript is on for the policy page, and a plain WebViewClient keeps link
            // navigation inside this WebView instead of handing it to a browser.
            webSettings.javaScriptEnabled = true
            webView.webViewClient = WebViewClient()
            webView.loadUrl("http://apps.example/privacy-policy.html")
            imgBack.setColorFilter(
                ContextCompat.getColor(requireActivity(),
                    R.color.grey_dark
                )
            )
            // The back image is the popup's own close control.
            imgBack.setOnClickListener(PopupDismissClickListener(popupWindow))
            // A transparent background is set so the popup's platform dismissal handling has a
            // drawable to work with.
            popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            popupWindow.animationStyle = R.style.popupwindowanimation
            // Centered over rootView from the base class, filling it because width and height are
            // MATCH_PARENT.
            popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0)
        }


        /*
               Open premium purchase page menu item
            */
        binding7.premiumItem.setOnClickListener {
            // A fresh dialog per tap, with its listener pointing back at this fragment.
            premiumDialog = PremiumDialog()
            val bundle = Bundle()
            // Passes "adbutton" as false in the dialog's arguments.
            bundle.putBoolean("adbutton", false)
            premiumDialog.setArguments(bundle)
            premiumDialog.listener = SettingsDialogListener(this)
            // Shown through the activity's fragment manager, not this fragment's child manager.
            premiumDialog.show(
                requireActivity().getSupportFragmentManager(),
                premiumDialog.getTag()
            )
        }
    }
}
