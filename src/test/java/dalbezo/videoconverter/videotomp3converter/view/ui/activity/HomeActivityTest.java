/*
 * Starts HomeActivity under Robolectric with the first-run flag preset and checks its shell. The
 * tests cover the toolbar, the bottom navigation and the four home cards, the storage permission
 * path, tab navigation, the ad step before a card opens its list, back handling, share or view
 * intents without a file, and the in-app update listener. Each start goes through launch, which
 * writes the preference, builds the activity, lets the main looper run and returns whichever
 * instance is resumed. The static idle and nav helpers are also used by the fragment tests, which
 * drive the same navigation host.
 */
package dalbezo.videoconverter.videotomp3converter.view.ui.activity;

import static dalbezo.videoconverter.videotomp3converter.view.ui.fragment.AudioCutterFragmentTest.current;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.android.play.core.appupdate.AppUpdateManager;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dalbezo.videoconverter.videotomp3converter.R;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.HomeFragment;
import media.MediaStoreHost;

/** The start and the shell's jobs, through HomeActivity as Robolectric starts it. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Both storage permissions, granted or denied together, and passed as the permission array of
     * the refused result.
     */
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Each test registers MediaStoreHost on a fresh temporary folder, so the media scan at the
        // start sees an empty folder.
        MediaStoreHost.register(app, Files.createTempDirectory("media").toFile());
    }

    /** Starts HomeActivity; a returning user has seen the first-run animation. */
    HomeActivity launch(boolean returning) {
        return launch(returning, null);
    }

    /** Starts HomeActivity through the intent (null: the launcher's). */
    HomeActivity launch(boolean returning, Intent intent) {
        // commit writes synchronously, so the flag is stored before the activity reads it at
        // start.
        app.getSharedPreferences("videoToMp3Convertor", 0).edit().putBoolean("isFirstTime", !returning).commit();
        Robolectric.buildActivity(HomeActivity.class, intent).setup();
        // Half a second of main-looper time lets the posted start work finish before the resumed
        // instance is looked up.
        idle(500);
        // The theme set at the start recreates the activity, as on a device: the resumed one is returned.
        return (HomeActivity) ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
                .iterator().next();
    }

    /**
     * Advances the main looper's clock by the given time and runs every task that falls due in it.
     */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The NavController of the nav_host_fragment container, whose current destination the tests
     * compare with the graph's ids.
     */
    static NavController nav(HomeActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    @Test
    public void launchShowsToolbarFourCardsAndBottomNavigation() {
        // A first-run launch still shows the app name, both toolbar icons, a two-item bottom menu
        // with home checked, and the home fragment's four cards.
        HomeActivity activity = launch(false);
        assertEquals(activity.getString(R.string.app_name), activity.binding.txttitle.getText().toString());
        assertTrue(activity.binding.imgpremium.isShown());
        assertTrue(activity.binding.imgsetting.isShown());
        assertEquals(2, activity.binding.bottomNavigation.getMenu().size());
        assertNotNull(activity.binding.bottomNavigation.getMenu().findItem(R.id.action_list));
        assertTrue(activity.binding.bottomNavigation.getMenu().findItem(R.id.action_home).isChecked());
        HomeFragment home = (HomeFragment) current(activity);
        assertTrue(home.getMBinding().cardAudioCut.isShown());
        assertTrue(home.getMBinding().cardVideoCut.isShown());
        assertTrue(home.getMBinding().cardAudioTag.isShown());
        assertTrue(home.getMBinding().cardPelroLin.isShown());
    }

    @Test
    public void storagePermissionGrantedScansRefusedEnds() {
        shadowOf(app).grantPermissions(STORAGE);
        HomeActivity granted = launch(true);
        // videoListInfo is static on HomeActivity, so a non-null value after a granted launch
        // shows that the scan ran.
        assertNotNull("the media was scanned", HomeActivity.videoListInfo);
        assertFalse(granted.isFinishing());

        // The first instance is finished before the second launch, so the lookup in launch picks
        // up the new resumed one.
        granted.finish();
        shadowOf(app).denyPermissions(STORAGE);
        HomeActivity refused = launch(true);
        HomeActivity.storageViewModel.storageTask();
        // With the permissions denied, a result in which both are refused makes the activity
        // finish.
        refused.onRequestPermissionsResult(123, STORAGE,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(refused.isFinishing());
    }

    @Test
    public void bottomNavigationAndGearOpenEachTabOnce() {
        HomeActivity activity = launch(true);
        // Each selection is followed by idle so the navigation settles before the destination is
        // read.
        activity.binding.bottomNavigation.setSelectedItemId(R.id.action_list);
        idle(500);
        assertEquals(R.id.ListFileFragment, nav(activity).getCurrentDestination().getId());

        // The gear icon opens the settings destination, which lies outside the bottom menu.
        activity.binding.imgsetting.performClick();
        idle(500);
        assertEquals(R.id.SettingFragment, nav(activity).getCurrentDestination().getId());

        activity.binding.bottomNavigation.setSelectedItemId(R.id.action_home);
        idle(500);
        NavBackStackEntry home = nav(activity).getCurrentBackStackEntry();
        assertEquals(R.id.HomeFragment, home.getDestination().getId());
        // Tab 0 is home, which is already shown, so the same back stack entry must stay on top
        // instead of a second HomeFragment.
        activity.navigateToTab(0);
        idle(500);
        assertSame("the tab shown is not opened again", home, nav(activity).getCurrentBackStackEntry());
    }

    @Test
    public void cardOpensMediaListAfterTheInterstitialFlow() {
        HomeActivity activity = launch(true);
        // Without premium access, a card goes through the ad flow before it navigates.
        assertFalse(activity.hasPremiumAccess());
        HomeFragment home = (HomeFragment) current(activity);
        home.getMBinding().cardAudioCut.performClick();
        idle(500);
        // key_sho24_date is read straight from the shared preferences with 0 as default, so a
        // nonzero value shows that the flow stored its time.
        assertNotEquals("the ad flow ran and was closed", 0L,
                app.getSharedPreferences("videoToMp3Convertor", 0).getLong("key_sho24_date", 0L));
        NavBackStackEntry list = nav(activity).getCurrentBackStackEntry();
        assertEquals(R.id.VideoListFragment, list.getDestination().getId());
        // The audio cut card passes type 1 in the list destination's arguments.
        assertEquals(1, list.getArguments().getInt("type"));
    }

    @Test
    public void backEndsTheAppOnHomeAndGoesBackElsewhere() {
        HomeActivity activity = launch(true);
        // From another tab, the first back returns to HomeFragment; the second back, on home,
        // finishes the activity.
        activity.navigateToTab(2);
        idle(500);
        activity.onBackPressed();
        idle(500);
        assertEquals(R.id.HomeFragment, nav(activity).getCurrentDestination().getId());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareOrViewWithoutAFileStaysHome() {
        // Neither intent carries a stream extra, so both launches must leave the home destination
        // in place.
        for (Intent intent : new Intent[]{new Intent(Intent.ACTION_SEND).setType("video/mp4"),
                new Intent(Intent.ACTION_VIEW).setType("audio/mpeg")}) {
            // setClass aims each intent at HomeActivity, so buildActivity starts it with that
            // action and MIME type.
            HomeActivity activity = launch(true, intent.setClass(app, HomeActivity.class));
            assertEquals(R.id.HomeFragment, nav(activity).getCurrentDestination().getId());
        }
    }

    @Test
    public void updateCheckWithoutPlayStoreOffersNothing() {
        HomeActivity activity = launch(true);
        // Three seconds of looper time let the update check complete; under Robolectric it offers
        // nothing, so no activity is started and no snackbar text view exists.
        idle(3000);
        assertNotNull(activity.appUpdateManager);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(activity.findViewById(com.google.android.material.R.id.snackbar_text));
        // A recreated activity lets go of its install state listener
        List<Object> unregistered = new ArrayList<>();
        // A dynamic proxy stands in for the update manager and records the argument of each
        // unregisterListener call; every method returns null.
        activity.appUpdateManager = (AppUpdateManager) Proxy.newProxyInstance(AppUpdateManager.class.getClassLoader(),
                new Class<?>[]{AppUpdateManager.class}, (proxy, method, args) -> {
                    if (method.getName().equals("unregisterListener")) unregistered.add(args[0]);
                    return null;
                });
        // Recreating destroys this instance, which must unregister its updateListener from the
        // manager it holds at that moment.
        activity.recreate();
        idle(500);
        // Exactly one call, with this activity's own listener.
        assertEquals(Collections.singletonList(activity.updateListener), unregistered);
    }
}
