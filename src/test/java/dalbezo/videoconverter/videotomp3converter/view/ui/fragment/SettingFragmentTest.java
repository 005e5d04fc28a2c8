/*
 * Drives the app's home activity under Robolectric to check the settings screen's actions, the
 * rate prompt and the premium paths. startApp prepares each test by granting storage permissions,
 * registering a temporary media folder with MediaStoreHost, marking the user as returning and
 * clearing the cached database and AppCompat's delegate registry. It then launches one activity
 * through start, which records every controller in started. Tests click the same views a user
 * would, then read results back from the "videoToMp3Convertor" preferences, the shadow activity's
 * queue of started intents and the support fragment manager. closeApp tears down every recorded
 * controller and resets the process-wide night mode, default locale and SKU state for the next
 * test.
 */
package dalbezo.videoconverter.videotomp3converter.view.ui.fragment;

import static dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivityTest.idle;
import static dalbezo.videoconverter.videotomp3converter.view.ui.fragment.AudioCutterFragmentTest.current;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.ads.RewardedAdCallback;
import app.convert.dialog.PremiumDialog;
import app.convert.dialog.RateDialog;
import app.media.convert.MediaUtils;
import dalbezo.videoconverter.videotomp3converter.R;
import dalbezo.videoconverter.videotomp3converter.model.databse.VideoToMp3Database;
import dalbezo.videoconverter.videotomp3converter.model.utility.billing.BillingDataSource;
import dalbezo.videoconverter.videotomp3converter.view.application.ApplicationLoader;
import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity;
import media.MediaStoreHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen's jobs, reached from the toolbar's gear as a user does, and the rate prompt and premium dialog. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    /**
     * SKU key into the billing source's skuStateMap, read both by closeApp and by the premium
     * test.
     */
    private static final String KING = "dalbezo.videoconverter.videotomp3converter.king";
    /**
     * The activity under test; the theme and language tests replace it, because those choices
     * finish it and a new one starts from the restart intent.
     */
    private HomeActivity activity;
    /**
     * Every controller built by start, including those whose activity a restart has finished, so
     * that closeApp can reach them all.
     */
    private final List<ActivityController<HomeActivity>> started = new ArrayList<>();

    @Before
    public void startApp() throws Exception {
        // Permissions and the media folder are set up before start, so they are in place when the
        // activity is created.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MediaStoreHost.register(app, Files.createTempDirectory("media").toFile());
        // A returning user: the home screen sets up the ads at once
        app.getSharedPreferences("videoToMp3Convertor", 0).edit().putBoolean("isFirstTime", false).commit();
        // Drops the static database instance left by an earlier test, so that this test's activity
        // does not share it.
        VideoToMp3Database.instance = null;
        // A theme change recreates every activity AppCompat knows: those that other test classes left alive would be
        // recreated on a main looper reset since, so AppCompat forgets them, as a device forgets an ended process.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        // A null intent launches the activity as a plain start.
        activity = start(null);
    }

    /**
     * Closes every activity the test started, so that no later theme change recreates one left behind, and puts
     * the process-wide theme and billing stand-in back as the other tests find them: dark and unpaid.
     */
    @After
    public void closeApp() {
        // Walks each controller back down its lifecycle from the state read before any call. A
        // RESUMED activity gets pause, stop and destroy. A DESTROYED one, such as one finished by
        // a restart, gets none, since DESTROYED ranks below CREATED.
        for (ActivityController<HomeActivity> controller : started) {
            Lifecycle.State state = controller.get().getLifecycle().getCurrentState();
            if (state.isAtLeast(Lifecycle.State.RESUMED)) controller.pause();
            if (state.isAtLeast(Lifecycle.State.STARTED)) controller.stop();
            if (state.isAtLeast(Lifecycle.State.CREATED)) controller.destroy();
        }
        // Assumes skuStateMap holds an entry for KING; get returns null otherwise and the call
        // throws.
        ApplicationLoader.instance.billingHolder.extensionSource.billingDataSource.skuStateMap.get(KING)
                .setValue(BillingDataSource.SkuState.SKU_STATE_UNPURCHASED);
        // The night mode and the default locale are static and outlive the test. The theme test
        // switches to MODE_NIGHT_NO, so both are set back here.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        Locale.setDefault(Locale.US);
    }

    /** The theme set at the start may recreate the activity, as on a device: its controller then holds the new one. */
    private HomeActivity start(Intent intent) {
        // The controller is recorded before setup, so closeApp can still reach it if setup or the
        // idle throws.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent);
        started.add(controller);
        // setup drives the activity through create, start, resume and visible.
        controller.setup();
        idle(500);
        return controller.get();
    }

    /**
     * The same preferences file as in startApp; mode 0 is MODE_PRIVATE.
     */
    private SharedPreferences prefs() {
        return activity.getSharedPreferences("videoToMp3Convertor", 0);
    }

    /**
     * The toolbar's gear is R.id.imgsetting. The cast fails with ClassCastException if the click
     * lands on any screen other than settings.
     */
    private SettingFragment openSettings() {
        activity.findViewById(R.id.imgsetting).performClick();
        idle(0);
        return (SettingFragment) current(activity);
    }

    /**
     * Scans only the activity's top-level fragments and returns the first one of the type. It
     * returns null when none is attached, which the tests use to check that a dialog was
     * dismissed.
     */
    private <T extends Fragment> T shownDialog(Class<T> type) {
        idle(0);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        return null;
    }

    @Test
    public void themeIsKeptAndTheAppComesBackInIt() {
        SettingFragment settings = openSettings();
        // The label reflects the dark theme that closeApp restores before every test.
        assertEquals("Theme (Dark)", settings.binding7.themeItem.getText().toString());
        settings.binding7.themeItem.performClick();
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(3, shadowOf(choice).getItems().length);
        // The chooser has three entries; entry 1 stores darktheme 1 and restarts the app.
        shadowOf(choice).clickOnItem(1);

        // The default of 2 differs from the expected 1, so a key that was never written fails
        // here.
        assertEquals(1, prefs().getInt("darktheme", 2));
        assertTrue(activity.isFinishing());
        // Takes the restart intent that the finishing activity queued, and starts the new activity
        // from it.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        activity = start(restart);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertFalse(ApplicationLoader.isDarkTheme);
        assertEquals("Theme (Light)", openSettings().binding7.themeItem.getText().toString());
    }

    @Test
    public void languageIsAppliedAndTheAppComesBackOnSettings() {
        openSettings().binding7.languageItem.performClick();
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        // Twenty-six languages are offered; entry 7 is expected to store "de".
        assertEquals(26, shadowOf(choice).getItems().length);
        shadowOf(choice).clickOnItem(7);

        assertEquals("de", prefs().getString("langage", ""));
        // The restarted activity's configuration carries the chosen language, not just the
        // preference.
        activity = start(shadowOf(activity).getNextStartedActivity());
        assertEquals("de", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The restart lands directly on settings, so the current fragment is cast without clicking
        // the gear again.
        SettingFragment settings = (SettingFragment) current(activity);
        assertEquals("Language (Deutsch)", settings.binding7.languageItem.getText().toString());
    }

    /** The host's part: one mail app answers mailto: (the start has it too). */
    public static void installMailApp(PackageManager packageManager) {
        // Registers a component whose filter matches ACTION_SENDTO with the mailto scheme.
        // CATEGORY_DEFAULT is needed because implicit startActivity only resolves filters that
        // carry it.
        ComponentName mail = new ComponentName("mail.example", "mail.example.Compose");
        shadowOf(packageManager).addActivityIfNotPresent(mail);
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        mailto.addDataScheme("mailto");
        shadowOf(packageManager).addIntentFilterForActivity(mail, mailto);
    }

    @Test
    public void feedbackShareAndPrivacy() throws Exception {
        // The mail app must be present before the click, so the feedback intent has an activity to
        // resolve to.
        installMailApp(activity.getPackageManager());
        SettingFragment settings = openSettings();

        settings.binding7.feedbackItem.performClick();
        Intent feedback = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("mailto:", feedback.getDataString());
        // The address arrives as the first element of EXTRA_EMAIL, while the data holds only the
        // bare scheme.
        assertEquals("feedback@mail.example", feedback.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        settings.binding7.shareItem.performClick();
        // Sharing wraps the ACTION_SEND intent in a chooser, so the inner intent is read from
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + activity.getPackageName()));

        settings.binding7.privacyItem.performClick();
        // The policy opens in a PopupWindow, not an activity, so it is found through the shadow
        // application's latest popup.
        PopupWindow privacy = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(privacy.isShowing());
        WebView page = privacy.getContentView().findViewById(R.id.webview);
        assertEquals("http://apps.example/privacy-policy.html", shadowOf(page).getLastLoadedUrl());
        // The popup's own back view closes it.
        privacy.getContentView().findViewById(R.id.imgback).performClick();
        assertFalse(privacy.isShowing());
    }

    @Test
    public void rateFromSettingsOpensTheStore() {
        // Rating from settings goes straight to the store's market URI with the app's package
        // name.
        openSettings().binding7.rateItem.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
    }

    @Test
    public void ratePromptAfterAConversionFirstTimeThenAfterSevenDays() {
        // The first check with no stored date shows the prompt; "remind me" closes it without
        // setting israted.
        MediaUtils.Companion.checkRatePrompt(activity);
        RateDialog prompt = shownDialog(RateDialog.class);
        assertNotNull(prompt);
        prompt.getView().findViewById(R.id.txtremindme).performClick();
        assertNull(shownDialog(RateDialog.class));
        assertFalse(prefs().getBoolean("israted", false));

        // Called again right after "remind me", the check shows nothing.
        MediaUtils.Companion.checkRatePrompt(activity);
        assertNull(shownDialog(RateDialog.class));
        // Written with this pattern in the default time zone. Eight days ago is past a seven-day
        // gap, so the next check prompts again.
        String eightDaysAgo = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8)));
        prefs().edit().putString("rate_date", eightDaysAgo).commit();
        MediaUtils.Companion.checkRatePrompt(activity);
        prompt = shownDialog(RateDialog.class);
        // Cancel only closes the dialog; the date is backdated again below so that the following
        // check can prompt.
        prompt.getView().findViewById(R.id.txtcancel).performClick();
        assertNull(shownDialog(RateDialog.class));

        prefs().edit().putString("rate_date", eightDaysAgo).commit();
        MediaUtils.Companion.checkRatePrompt(activity);
        // "Rate us" sets israted and opens the same market URI as the settings row.
        shownDialog(RateDialog.class).getView().findViewById(R.id.txtrateus).performClick();
        assertTrue(prefs().getBoolean("israted", false));
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        assertNull(shownDialog(RateDialog.class));
        // Even with an eight-day-old date, a rated user is not prompted again.
        prefs().edit().putString("rate_date", eightDaysAgo).commit();
        MediaUtils.Companion.checkRatePrompt(activity);
        assertNull(shownDialog(RateDialog.class));
    }

    @Test
    public void buyingPremiumAnswersUnpaidAndUnlocksNothing() {
        // Buying is offered from two places, the toolbar's premium icon and the settings row, both
        // at price "5.2".
        activity.findViewById(R.id.imgpremium).performClick();
        PremiumDialog fromToolbar = shownDialog(PremiumDialog.class);
        assertEquals("5.2", fromToolbar.binding.priceText.getText().toString());
        // Dismissed first, so that shownDialog, which returns the first match, finds the dialog
        // opened from settings.
        fromToolbar.dismiss();
        openSettings().binding7.premiumItem.performClick();
        PremiumDialog premium = shownDialog(PremiumDialog.class);
        assertEquals("5.2", premium.binding.priceText.getText().toString());
        // Opened from settings, the dialog hides the watch-ad button.
        assertEquals(View.GONE, premium.binding.watchAdButton.getVisibility());
        premium.binding.goButton.performClick();
        // The SKU stays unpurchased here, so the purchase flow closes the dialog without storing a
        // king row, granting access or hiding the toolbar icon.
        idle(1000);

        assertNull(shownDialog(PremiumDialog.class));
        assertNull(activity.getDatabase().kingDao().findKing(true));
        assertFalse(activity.hasPremiumAccess());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgpremium).getVisibility());
    }

    @Test
    public void premiumIsAPurchaseRowOrTheRewardedFlag() {
        // Completing a rewarded ad sets rewarded_chk; nulls are passed for both callback
        // arguments.
        new RewardedAdCallback(activity.adViewModel, activity).onRewardedAdCompleted(null, null);
        assertTrue(activity.hasPremiumAccess());
        // Clearing the flag withdraws access, which shows that the flag alone carried it.
        prefs().edit().putBoolean("rewarded_chk", false).commit();
        assertFalse(activity.hasPremiumAccess());

        // Only a test sets the billing stand-in to paid
        ApplicationLoader.instance.billingHolder.extensionSource.billingDataSource.skuStateMap.get(KING)
                .setValue(BillingDataSource.SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED);
        idle(1000);
        assertNotNull(activity.getDatabase().kingDao().findKing(true));
        assertTrue(activity.hasPremiumAccess());
        assertEquals(View.GONE, activity.findViewById(R.id.imgpremium).getVisibility());
    }

    @Test
    public void interstitialBeforeAListAtMostOnceIn24HoursAndNeverWithPremium() {
        // key_sho24_date holds the time of the last ad flow; the tests read whether the flow ran
        // from whether the value changed.
        HomeFragment home = (HomeFragment) current(activity);
        long hoursAgo23 = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(23);
        prefs().edit().putLong("key_sho24_date", hoursAgo23).commit();
        // At 23 hours the card tap must leave the date alone; the later steps call
        // showAdThenOpenList directly.
        home.getMBinding().cardAudioCut.performClick();
        idle(500);
        assertEquals("no ad flow within 24 hours", hoursAgo23, prefs().getLong("key_sho24_date", 0L));

        // At 25 hours the wait is over, so the flow runs and writes a new date.
        long hoursAgo25 = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(25);
        prefs().edit().putLong("key_sho24_date", hoursAgo25).commit();
        home.showAdThenOpenList();
        idle(500);
        assertNotEquals("the ad flow ran and was closed", hoursAgo25, prefs().getLong("key_sho24_date", 0L));

        // Both values go in one commit; with rewarded_chk true, the 25-hour-old date stays
        // untouched.
        prefs().edit().putLong("key_sho24_date", hoursAgo25).putBoolean("rewarded_chk", true).commit();
        home.showAdThenOpenList();
        idle(500);
        assertEquals("no ad with premium access", hoursAgo25, prefs().getLong("key_sho24_date", 0L));
    }

    @Test
    public void watchAdWithNoAdGivesTheMessageAndUnlocksNothing() {
        // Passing true shows the watch-ad button that the settings path hides.
        activity.showPremiumDialog(true);
        PremiumDialog premium = shownDialog(PremiumDialog.class);
        assertEquals(View.VISIBLE, premium.binding.watchAdButton.getVisibility());
        // With no rewarded ad loaded, the tap only toasts labl_no_ads and leaves rewarded_chk
        // false.
        premium.binding.watchAdButton.performClick();
        idle(0);

        assertEquals(activity.getString(R.string.labl_no_ads), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().getBoolean("rewarded_chk", false));
        assertFalse(activity.hasPremiumAccess());
    }
}
