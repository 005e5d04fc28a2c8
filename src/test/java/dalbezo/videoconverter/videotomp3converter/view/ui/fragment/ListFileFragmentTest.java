/*
 * Drives the app's List tab under Robolectric against real media files. A class-wide folder holds
 * a generated video and a 2-second ffmpeg tone, made once. Before each test, copies go into five
 * folders under a fresh root registered with MediaStoreHost, with staggered modification times,
 * and the activity is opened on tab 1. recycler, row and names lay out whichever sub-tab
 * positionPager selects at a fixed size, so rows can be read. menu finds a row's popup through the
 * shadow window manager. The tests then check ordering, live progress, each menu action, rename
 * rules, set-as, delete and multi-select.
 */
package dalbezo.videoconverter.videotomp3converter.view.ui.fragment;

import static dalbezo.videoconverter.videotomp3converter.view.ui.fragment.SelectedVideoListDialogTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.convert.list.ConvertListAdapter;
import app.convert.list.DeleteResultListener;
import dalbezo.videoconverter.videotomp3converter.R;
import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo;
import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity;
import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivityTest;
import events.ConvertStatusEvent;
import media.MediaEngineTest;
import media.MediaStoreHost;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppOpsManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import pelrolin.list.PelroLinListFragment;

/** The List tab as a user meets it after a few conversions, cuts and a merge: real files under the media store. */
@RunWith(RobolectricTestRunner.class)
public class ListFileFragmentTest {
    /**
     * A class rule, so the media made in makeMedia is shared by every test, while each test's root
     * comes from newFolder and starts empty.
     */
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    /**
     * Source files only: place copies them, so renaming or deleting in a test never touches these.
     */
    static File tone, clip;

    /**
     * A new folder per test, so deletions and renames in one test do not leak into the next.
     */
    File root;
    /**
     * Set by start, which may replace it with the recreated activity that is actually resumed.
     */
    HomeActivity activity;
    ListFileFragment list;

    @BeforeClass
    public static void makeMedia() throws Exception {
        clip = MediaEngineTest.makeVideo(new File(folder.getRoot(), "src/clip.mp4"));
        tone = new File(folder.getRoot(), "src/tone.mp3");
        // A 440 Hz sine lasting 2 s; those 2 s are what rows show as 00:02.
        AudioCutterFragmentTest.ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=2", tone.getPath());
    }

    @Before
    public void openList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted before the activity starts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        root = folder.newFolder();
        // Registers the root with MediaStoreHost before any file is placed under it.
        MediaStoreHost.register(app, root);
        // older.mp3 is backdated 3 minutes and newer.mp3 1 minute, so a newest-first list shows
        // newer.mp3, then older.mp3.
        place("Music/VideoToMp3/VideoToAudio/older.mp3", tone, 3);
        place("Music/VideoToMp3/VideoToAudio/newer.mp3", tone, 1);
        // One file for each of the other three sub-tabs: video cuts, audio cuts and merges, in the
        // order the tab test expects.
        place("DCIM/VideoToMp3/VideoCutter/cut.mp4", clip, 1);
        place("Music/VideoToMp3/AudioCutter/trimmed.mp3", tone, 1);
        place("Music/VideoToMp3/AudioMerge/merged.mp3", tone, 1);
        // Stores isFirstTime=false under videoToMp3Convertor before the activity starts; commit
        // writes it synchronously.
        app.getSharedPreferences("videoToMp3Convertor", 0).edit().putBoolean("isFirstTime", false).commit();
        start(new Intent(app, HomeActivity.class));
        activity.navigateToTab(1);
        idle();
        // The cast fails with ClassCastException if tab 1 did not land on the list fragment.
        list = (ListFileFragment) AudioCutterFragmentTest.current(activity);
    }

    void start(Intent intent) {
        Robolectric.buildActivity(HomeActivity.class, intent).setup();
        idle();
        // The theme set at the start recreates the activity, as on a device: the resumed one is used.
        for (Activity resumed : ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(Stage.RESUMED)) {
            // filterEquals ignores extras, so positionPager is compared separately. Without it, an
            // activity from an earlier start with another tab could be picked.
            if (resumed != activity && resumed.getIntent().filterEquals(intent)
                    && resumed.getIntent().getIntExtra("positionPager", 0) == intent.getIntExtra("positionPager", 0)) {
                activity = (HomeActivity) resumed;
            }
        }
    }

    /**
     * Copies source to root/path, creating parent folders, and backdates its modification time.
     * For example, minutesOld 3 gives now minus 180000 ms. Returns the placed file.
     */
    File place(String path, File source, int minutesOld) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        Files.copy(source.toPath(), file.toPath());
        file.setLastModified(System.currentTimeMillis() - minutesOld * 60_000L);
        return file;
    }

    static void idle() {
        // Delegates to HomeActivityTest.idle with 400.
        HomeActivityTest.idle(400);
    }

    /**
     * The array's order fixes what positionPager 0 to 3 mean here. The recycler is measured and
     * laid out at exactly 1080x1920, so view holders exist without a real window.
     */
    RecyclerView recycler() {
        PelroLinListFragment[] tabs = {list.getPelroLinFragment(), list.getVideoCutterFragment(),
                list.getAudioCutterFragment(), list.getAudioTagFragment()};
        RecyclerView recycler = tabs[list.positionPager].getBinding2().recyclerView;
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler;
    }

    View row(int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so a
        // row outside the measured height ends in a NullPointerException here.
        return recycler().findViewHolderForAdapterPosition(position).itemView;
    }

    List<String> names() {
        List<String> names = new ArrayList<>();
        // recycler() is called on every pass, so each read re-lays out the list at full size. Each
        // name is read from txtname through the shared text helper.
        for (int i = 0; i < recycler().getAdapter().getItemCount(); i++) {
            names.add(text(row(i), R.id.txtname));
        }
        return names;
    }

    /** Taps a row's "more" button, then the item of its popup menu with the given title. */
    void menu(int position, int title) {
        row(position).findViewById(R.id.imgmore).performClick();
        idle();
        // The popup is the newest view added to the window manager, so it is last in getViews.
        // findList digs out its ListView.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        ListView items = findList(windows.get(windows.size() - 1));
        String wanted = activity.getString(title);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Each item is compared as a string with the resource title, and every match is
            // clicked. If none matches, nothing is clicked, and the test's later asserts fail
            // instead.
            if (wanted.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                items.performItemClick(null, i, i);
            }
        }
        idle();
    }

    static ListView findList(View view) {
        // Depth-first search returning the first ListView met, or null when the tree has none.
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void fourTabsListTheirFoldersNewestFirstWithSizeAndDuration() {
        assertEquals(Arrays.asList("newer.mp3", "older.mp3"), names());
        // The size has digits and at most one decimal, followed by the 2 s duration; for example,
        // "12.3 kB • 00:02" matches. The assert message is the actual text.
        assertTrue(text(row(0), R.id.txtsizebitrate), text(row(0), R.id.txtsizebitrate).matches("\\d+(\\.\\d)? kB • 00:02"));
        String[] expected = {"cut.mp4", "trimmed.mp3", "merged.mp3"};
        // Selecting tabs 1 to 3 through the tab layout must move positionPager in step, and each
        // tab lists just its one placed file.
        for (int tab = 1; tab <= 3; tab++) {
            list.getBinding5().tabLayout.getTabAt(tab).select();
            idle();
            assertEquals(tab, list.positionPager);
            assertEquals(Arrays.asList(expected[tab - 1]), names());
        }
    }

    /** How many observers watch the live data. */
    static int observers(LiveData<?> data) throws Exception {
        // Reads LiveData's private mObservers map by reflection, so this depends on that androidx
        // field name.
        Field observers = LiveData.class.getDeclaredField("mObservers");
        observers.setAccessible(true);
        return ((SafeIterableMap<?, ?>) observers.get(data)).size();
    }

    @Test
    public void leavingTheListStopsItsObservers() throws Exception {
        int watching = observers(HomeActivity.storageViewModel.videoLiveData);
        Navigation.findNavController(activity, R.id.nav_host_fragment).popBackStack();
        idle();
        // Popping the list off the back stack must drop exactly one observer from videoLiveData.
        assertEquals(watching - 1, observers(HomeActivity.storageViewModel.videoLiveData));
    }

    @Test
    public void runningJobRowShowsLiveProgress() {
        ConvertPojo job = new ConvertPojo();
        job.status = 1;
        // The job targets newer.mp3, which is row 0 because it is newest.
        job.destinationPath = new File(root, "Music/VideoToMp3/VideoToAudio/newer.mp3").getPath();
        job.progress = 50;
        job.totalDuration = 2000;
        job.completedDuration = 1000;
        EventBus.getDefault().post(new ConvertStatusEvent(job));
        idle();
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.progressbar).getVisibility());
        // 1000 of 2000 ms and progress 50 give "00:01/00:02 • (50%)", shown in place of the size
        // text.
        assertEquals("00:01/00:02 • (50%)", text(row(0), R.id.txtsizebitrate));
        // Bound again into a holder that showed a finished file, the running row shows its own progress
        ConvertListAdapter adapter = list.getPelroLinFragment().adapter;
        adapter.modelList.get(0).convertInfo = job;
        RecyclerView.ViewHolder recycled = recycler().findViewHolderForAdapterPosition(1);
        // Binds position 0 into the holder that was showing row 1, the finished older.mp3.
        adapter.onBindViewHolder(recycled, 0);
        assertEquals("00:01/00:02 • (50%)", text(recycled.itemView, R.id.txtsizebitrate));
        // An event for a row that is not laid out still keeps its status for the row's next bind
        RecyclerView recyclerView = recycler();
        // A height of 1 px leaves row 1 without a holder. With no idle after the post, the check
        // reads the adapter's model for position 1, not a view.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1);
        job.destinationPath = new File(root, "Music/VideoToMp3/VideoToAudio/older.mp3").getPath();
        EventBus.getDefault().post(new ConvertStatusEvent(job));
        assertEquals(1, adapter.modelList.get(1).startTime);
    }

    @Test
    public void tapOpensTheFileInAnotherApp() {
        row(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("audio/*", intent.getType());
        assertNotNull(intent.getData());
    }

    /** Opens the first row's info and waits for ffprobe's values in the dialog. */
    Dialog info() throws Exception {
        // Cleared first, so getLatestDialog cannot return a dialog from an earlier step.
        ShadowDialog.reset();
        menu(0, R.string.menu_info);
        Dialog dialog = null;
        // Polls up to 100 times, 50 ms apart and idling each time, until a dialog shows. If time
        // runs out, a null or hidden dialog is returned and the caller's asserts fail.
        for (int i = 0; i < 100 && (dialog == null || !dialog.isShowing()); i++) {
            Thread.sleep(50);
            idle();
            dialog = ShadowDialog.getLatestDialog();
        }
        return dialog;
    }

    @Test
    public void menuInfoShowsProbeValuesAndOpenWithShareStartOtherApps() throws Exception {
        Dialog dialog = info();
        assertEquals(".mp3 (mp3)", text(dialog.getWindow().getDecorView(), R.id.txtfileformate));
        // 44100 Hz is the sample rate the ffmpeg sine source wrote into the tone.
        assertEquals("44100 Hz", text(dialog.getWindow().getDecorView(), R.id.txtfilefrequency));
        dialog.dismiss();
        // A video cut's row gets the video dialog, with its size in pixels.
        list.getBinding5().tabLayout.getTabAt(1).select();
        idle();
        dialog = info();
        assertEquals(".mp4 (mpeg4)", text(dialog.getWindow().getDecorView(), R.id.txtfileformate));
        // The pixel size the test expects of the clip made by makeVideo.
        assertEquals("160x120", text(dialog.getWindow().getDecorView(), R.id.txtfileresolution));
        dialog.dismiss();
        // Back to the first tab, so the following menu calls act on newer.mp3.
        list.getBinding5().tabLayout.getTabAt(0).select();
        idle();

        menu(0, R.string.menu_openwith);
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        menu(0, R.string.menu_share);
        // Share wraps ACTION_SEND in a chooser; the inner intent travels in EXTRA_INTENT and
        // carries the file in EXTRA_STREAM.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void menuCutAndConvertOpenTheirScreensWithTheFile() {
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        menu(0, R.string.menu_cut);
        assertEquals(R.id.AudioCutterFragment, nav.getCurrentDestination().getId());
        // The cutter receives the file's absolute path as its "path" argument.
        assertEquals(new File(root, "Music/VideoToMp3/VideoToAudio/newer.mp3").getPath(),
                nav.getCurrentBackStackEntry().getArguments().getString("path"));
        nav.popBackStack();
        idle();
        // After returning, tab 1 is chosen, so row 0 is cut.mp4 for the convert entry.
        list.getBinding5().tabLayout.getTabAt(1).select();
        idle();
        menu(0, R.string.menu_convert);
        assertEquals(R.id.PelroLinFragment, nav.getCurrentDestination().getId());
        assertEquals(new File(root, "DCIM/VideoToMp3/VideoCutter/cut.mp4").getPath(),
                nav.getCurrentBackStackEntry().getArguments().getString("path"));
    }

    @Test
    public void conversionNotificationOpensTheListOnItsJobsTab() {
        // The service's notification names the job's type (2, a video cut) and the List tab.
        start(new Intent(activity, HomeActivity.class).putExtra("positionPager", 2).putExtra("homeposition", 1));
        idle();
        list = (ListFileFragment) AudioCutterFragmentTest.current(activity);
        // The extra positionPager 2 must open sub-tab 1, the one listing cut.mp4.
        assertEquals(1, list.positionPager);
        assertEquals(Arrays.asList("cut.mp4"), names());
    }

    @Test
    public void menuRenameKeepsOkOffForBlankOrExtensionThenRenames() {
        menu(1, R.string.menu_rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.edtname);
        View ok = dialog.findViewById(R.id.txtok);
        // Row 1 is older.mp3; the dialog offers its name without the extension.
        assertEquals("older", name.getText().toString());
        name.setText("  ");
        assertFalse(ok.isEnabled());
        name.setText("song.mp3");
        // A name that already ends in an extension keeps OK disabled, just as a blank name does.
        assertFalse(ok.isEnabled());
        name.setText("song");
        assertTrue(ok.isEnabled());
        ok.performClick();
        idle();
        assertTrue(new File(root, "Music/VideoToMp3/VideoToAudio/song.mp3").exists());
        assertFalse(new File(root, "Music/VideoToMp3/VideoToAudio/older.mp3").exists());
        // After the rename, row 1 shows song.mp3 in its place, with the .mp3 extension added back.
        assertEquals("song.mp3", text(row(1), R.id.txtname));
        // A name another file has already is refused, and that file is kept
        menu(1, R.string.menu_rename);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtname)).setText("newer");
        dialog.findViewById(R.id.txtok).performClick();
        idle();
        assertTrue(new File(root, "Music/VideoToMp3/VideoToAudio/song.mp3").exists());
        assertTrue(new File(root, "Music/VideoToMp3/VideoToAudio/newer.mp3").exists());
        assertEquals(activity.getString(R.string.labl_wrong), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuSetAsAsksForWriteSettingsFirstThenSetsTheChosenSound() throws Exception {
        // A fresh install has not been allowed to write system settings.
        ShadowAppOpsManager appOps = shadowOf(activity.getSystemService(AppOpsManager.class));
        // With OP_WRITE_SETTINGS errored, set-as first shows the permission message, and its
        // positive button opens the write-settings screen.
        appOps.setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), activity.getPackageName(),
                AppOpsManager.MODE_ERRORED);
        menu(0, R.string.menu_setas);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.labl_set_permission),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        appOps.setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), activity.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        menu(0, R.string.menu_setas);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // With the op allowed, a single-choice list appears. Item 1 is the choice whose success
        // toast and default URI are checked as the alarm.
        dialog.getListView().setItemChecked(1, true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls up to 100 times, 50 ms apart, for the first toast after confirming.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(activity.getString(R.string.labl_success_alarm), ShadowToast.getTextOfLatestToast());
        assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_ALARM));
    }

    @Test
    public void menuDeleteRemovesFileAndRowAfterConfirm() {
        menu(0, R.string.menu_delete);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirm dialog's positive button removes both the file and its row.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(new File(root, "Music/VideoToMp3/VideoToAudio/newer.mp3").exists());
        assertEquals(Arrays.asList("older.mp3"), names());
    }

    @Test
    public void deleteWhoseRequestIsRefusedKeepsTheRow() {
        // From API 30 the system asks the user; the row goes only once the delete is allowed
        ConvertListAdapter adapter = list.getPelroLinFragment().adapter;
        // The listener is installed by hand and selectedPosition marks row 0 as the one pending
        // delete.
        activity.activityResultListener = new DeleteResultListener(adapter);
        adapter.selectedPosition = 0;
        activity.activityResultListener.onResult(15475, Activity.RESULT_CANCELED, null);
        // A cancelled result leaves both rows; only RESULT_OK with the same request code removes
        // newer.mp3.
        assertEquals(Arrays.asList("newer.mp3", "older.mp3"), names());
        activity.activityResultListener.onResult(15475, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList("older.mp3"), names());
    }

    @Test
    public void multiSelectCountsSizeLocksTabsAndDeletes() {
        assertEquals(View.GONE, list.getBinding5().relativeLayout.getVisibility());
        activity.binding.imgdelete.setChecked(true);
        idle();
        // Checking the toolbar's delete toggle shows the selection bar, hides imgIcon and locks
        // tab 1 and pager swipes.
        assertEquals(View.VISIBLE, list.getBinding5().relativeLayout.getVisibility());
        assertEquals(View.GONE, list.getBinding5().imgIcon.getVisibility());
        assertFalse(list.getBinding5().tabLayout.getTabAt(1).view.isEnabled());
        assertFalse(list.getBinding5().viewPager.isUserInputEnabled());
        // The title reads selected/total, starting at 0 of the 2 rows.
        assertEquals("0/2", list.getBinding5().txtTitle.getText().toString());
        row(0).performClick();
        assertEquals("1/2", list.getBinding5().txtTitle.getText().toString());
        long size = new File(root, "Music/VideoToMp3/VideoToAudio/newer.mp3").length();
        // The size is bytes/1024 with one decimal, and a trailing .0 is dropped. For example,
        // 33792 bytes gives "33.0 kB", then "33 kB SELECTED".
        assertEquals(String.format("%.1f kB SELECTED", size / 1024.0).replace(".0 kB", " kB"),
                list.getBinding5().txtSubtitle.getText().toString());
        // The select-all checkbox takes the count to 2/2.
        list.getBinding5().checkBox.setChecked(true);
        assertEquals("2/2", list.getBinding5().txtTitle.getText().toString());
        list.getBinding5().imgIcon.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(new File(root, "Music/VideoToMp3/VideoToAudio/newer.mp3").exists());
        assertFalse(new File(root, "Music/VideoToMp3/VideoToAudio/older.mp3").exists());
        // After the confirmed delete, both files are gone and the tabs are enabled again.
        assertTrue(list.getBinding5().tabLayout.getTabAt(1).view.isEnabled());
    }
}
