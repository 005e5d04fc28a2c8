/*
 * Exercises AudioCutterFragment end to end on a 6 s sine tone that the system ffmpeg generates
 * once. Before each test, the fragment starts HomeActivity on a temporary storage folder,
 * navigates to the cutter with the file path and waits until the loading text is gone. Tests then
 * drive the range bar, the 100 ms nudge buttons, the speed mode toggle and the format sheet. One
 * export runs the queued command through BackgroundProcessingService and checks the written length
 * with ffprobe. The static helpers start, open, current, waitFor, runQueued, startService and
 * ffmpeg are reused by ConvertJobsTest.
 */
package dalbezo.videoconverter.videotomp3converter.view.ui.fragment;

import static dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import app.convert.dialog.AudioCutDialog;
import app.databinding.AudioTrimBindingBase;
import app.media.convert.MediaUtils;
import dalbezo.videoconverter.videotomp3converter.R;
import dalbezo.videoconverter.videotomp3converter.model.databse.VideoToMp3Database;
import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo;
import dalbezo.videoconverter.videotomp3converter.model.utility.Service.BackgroundProcessingService;
import dalbezo.videoconverter.videotomp3converter.model.utility.rangebarutils.RangeSeekBarView;
import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.List;
import java.util.function.BooleanSupplier;
import media.MediaStoreHost;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The audio cutter on a real 6 s tone: open, play, range, format dialog and speed mode, export. */
@RunWith(RobolectricTestRunner.class)
public class AudioCutterFragmentTest {
    /**
     * A class rule, so one folder outlives all tests and holds the tone made once in makeAudio.
     */
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    static File audio;
    HomeActivity activity;
    AudioCutterFragment fragment;
    AudioTrimBindingBase binding;

    @BeforeClass
    public static void makeAudio() throws Exception {
        // The tone sits in storage/Music of the folder, and storage is the media folder that each
        // test registers.
        audio = new File(folder.newFolder("storage", "Music"), "tone.mp3");
        // lavfi's sine source writes 6 s at 440 Hz; the .mp3 extension picks the container and
        // encoder.
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=6", audio.getPath());
    }

    @Before
    public void open() throws Exception {
        // Robolectric's player does not read the file, so this registers the tone as 6000 ms long
        // with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getPath()), new ShadowMediaPlayer.MediaInfo(6000, 0));
        activity = start(new File(folder.getRoot(), "storage"));
        // toAudioCutterFragment is the navigation action; open passes the path in its bundle and
        // returns the fragment shown.
        fragment = open(activity, R.id.toAudioCutterFragment, audio.getPath());
        binding = fragment.binding;
        // The probe gives the length and the player loads: the loading text goes.
        waitFor(() -> binding.txtname2.getVisibility() == View.GONE);
    }

    /** Opens the format sheet, presses its OK and returns the row the export queued. */
    ConvertPojo exportThroughTheSheet(int container) throws Exception {
        binding.right.performClick();
        // Each idle runs the posted work, so the sheet is shown before its binding is used and the
        // row is stored before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        AudioCutDialog sheet = fragment.getBottomSheetFragment();
        // container is a position in spinnerSecond; the export test passes 1.
        sheet.binding.spinnerSecond.setSelection(container);
        shadowOf(Looper.getMainLooper()).idle();
        sheet.binding.btnOk.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<ConvertPojo> queued = fragment.getDatabase().convertDao().getRowsAt(0);
        // A single export must queue exactly one row at 0.
        assertEquals(1, queued.size());
        return queued.get(0);
    }

    @Test
    public void opensOnTheWholeFileAndPlaysAndPauses() {
        // The length comes from probing the real file, so it is checked within 50 ms of 6000.
        assertEquals(6000, fragment.duration, 50);
        assertEquals(0, fragment.startPosition);
        // A freshly opened cutter selects the whole file, from 0 to duration.
        assertEquals(fragment.duration, fragment.endPosition);
        assertEquals("00:00.0", binding.txtname.startTimeText.getText().toString());
        assertEquals("tone.mp3", binding.label3.getText().toString());
        // imgmusic toggles the shadowed player between playing and paused.
        binding.imgmusic.performClick();
        assertTrue(fragment.mediaPlayer.isPlaying());
        binding.imgmusic.performClick();
        assertFalse(fragment.mediaPlayer.isPlaying());
    }

    @Test
    public void rangeFollowsTheThumbsAndTheNudgesTappedAndHeld() throws Exception {
        RangeSeekBarView bar = binding.waveform;
        // The touch goes down on the start thumb's centre, half its width from the left, and is
        // dragged to the bar's middle, about half of 6000 ms; the check accepts 2000 to 4000 ms.
        float y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.thumbWidth / 2, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        int start = fragment.startPosition;
        assertTrue(String.valueOf(start), start > 2000 && start < 4000);
        assertEquals(MediaUtils.Companion.formatTimeMillis(start, true), binding.txtname.startTimeText.getText().toString());

        // One tap adds 100 ms to the start and each of two taps takes 100 ms off the end: with
        // start 3000 and duration 6000 the range becomes 3100 to 5800 and the shown length 2700
        // ms.
        binding.txtname.plusStartButton.performClick();
        binding.txtname.minusEndButton.performClick();
        binding.txtname.minusEndButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(start + 100, fragment.startPosition);
        assertEquals(fragment.duration - 200, fragment.endPosition);
        assertEquals(MediaUtils.Companion.formatTimeMillis(fragment.duration - 200 - start - 100, true),
                binding.txtname.diffText.getText().toString());

        // Held, the end's + repeats until released and stops at the end of the file; the start stays.
        binding.txtname.plusEndButton.setPressed(true);
        binding.txtname.plusEndButton.performLongClick();
        // waitFor keeps idling the looper, so the repeats posted while the button is pressed run
        // until the end reaches the duration.
        waitFor(() -> fragment.endPosition == fragment.duration);
        binding.txtname.plusEndButton.setPressed(false);
        assertEquals(start + 100, fragment.startPosition);
    }

    @Test
    public void speedModeQueuesTheCutAtTheChosenSpeed() throws Exception {
        // leftIndicator switches type from 3 to 5, the speed mode, which shows mboundView14 and
        // the audiochange text; the tap at the end switches back to 3.
        binding.leftIndicator.performClick();
        assertEquals(5, fragment.type);
        assertEquals(View.VISIBLE, binding.mboundView14.getVisibility());
        assertEquals(activity.getString(R.string.audiochange), binding.txtformatdetails.getText().toString());
        // cropped sets the speed to 2.
        binding.cropped.performClick();
        assertEquals(2f, fragment.speed, 0);

        binding.right.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AudioCutDialog sheet = fragment.getBottomSheetFragment();
        // The sheet opens in the same mode 5 and hides its volume row.
        assertEquals(5, sheet.displayMode);
        assertEquals(View.GONE, sheet.binding.layoutVolume.getVisibility());
        sheet.binding.btnOk.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String command = fragment.getDatabase().convertDao().getRowsAt(0).get(0).commandString;
        // commandString holds the ffmpeg arguments joined by ",,", so the filter shows as the pair
        // -filter:a and atempo=2.0.
        assertTrue(command, command.contains(",,-filter:a,,atempo=2.0,,"));

        binding.leftIndicator.performClick();
        assertEquals(3, fragment.type);
        assertEquals(View.GONE, binding.mboundView14.getVisibility());
    }

    @Test
    public void exportWritesTheChosenRange() throws Exception {
        // Ten rounds move the start by 10 × 100 = 1000 ms and the end by 10 × 200 = 2000 ms,
        // leaving 1000 to 4000 ms of the 6000 ms tone, so the file must last 3.0 s within 0.1.
        for (int i = 0; i < 10; i++) {
            binding.txtname.plusStartButton.performClick();
            binding.txtname.minusEndButton.performClick();
            binding.txtname.minusEndButton.performClick();
        }
        ConvertPojo row = exportThroughTheSheet(1);
        String output = runQueued(activity, row);
        assertTrue(output, output.contains("Music/VideoToMp3/AudioCutter/tone"));
        assertEquals(3.0, probeDuration(output), 0.1);
    }

    @Test
    public void nudgesKeepTheStartBeforeTheEndAndInsideTheFile() {
        // The fragment is never attached to an activity; only the position fields and the nudge
        // methods are used.
        AudioCutterFragment cutter = new AudioCutterFragment();
        cutter.duration = 1000;
        cutter.endPosition = 1000;
        // Nudges at the bounds are refused: the start cannot go below 0, nor the end past the
        // duration of 1000.
        cutter.adjustStartPosition(false);
        cutter.adjustEndPosition(true);
        assertEquals(0, cutter.startPosition);
        assertEquals(1000, cutter.endPosition);
        // Twenty steps up would reach 2000, but the start stops at 900, 100 ms before the end.
        for (int i = 0; i < 20; i++) {
            cutter.adjustStartPosition(true);
        }
        assertEquals(900, cutter.startPosition);
        // With the start at 900, a step down would bring the end to 900, onto the start, so each
        // step is refused and the end stays 1000.
        for (int i = 0; i < 20; i++) {
            cutter.adjustEndPosition(false);
        }
        assertEquals(1000, cutter.endPosition);
    }

    static void ffmpeg(String... args) throws Exception {
        // The first three slots hold the binary and -v error, and the caller's arguments are
        // copied after them.
        String[] command = new String[args.length + 3];
        command[0] = "/usr/bin/ffmpeg";
        command[1] = "-v";
        command[2] = "error";
        System.arraycopy(args, 0, command, 3, args.length);
        // inheritIO sends ffmpeg's messages to the test output; a nonzero exit fails the test.
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
    }

    static double probeDuration(String path) throws Exception {
        // csv=p=0 prints the container duration in seconds as a bare number on the first line,
        // which is parsed after the process ends.
        Process process = new ProcessBuilder("/usr/bin/ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", path).start();
        String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        process.waitFor();
        return Double.parseDouble(line.trim());
    }

    /** The host's part: starts the service the progress screen asked for, as Android would. */
    static ServiceController<BackgroundProcessingService> startService() {
        // Robolectric records the services the app asked to start instead of starting them; the
        // test fails if none was asked for.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(intent);
        // create, then startCommand(0, 1), runs onCreate and onStartCommand with no flags and
        // start id 1.
        return Robolectric.buildService(BackgroundProcessingService.class, intent).create().startCommand(0, 1);
    }

    /** Runs the queued jobs through the background service until the progress screen shows them done; returns the row's output. */
    public static String runQueued(HomeActivity activity, ConvertPojo row) throws Exception {
        // The progress screen must be shown before the service starts, and its finished flag turns
        // true once the jobs are done.
        waitFor(() -> current(activity) instanceof MultiConvertingFragment);
        startService();
        waitFor(() -> ((MultiConvertingFragment) current(activity)).finished);
        // commandString joins the ffmpeg arguments with ",," and its last argument is the output
        // file.
        String[] args = row.commandString.split(",,");
        return args[args.length - 1];
    }

    static HomeActivity start(File mediaFolder) {
        return start(mediaFolder, null);
    }

    /** Starts the app, through the intent if one is given; the theme set at the start may recreate the activity. */
    static HomeActivity start(File mediaFolder, Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        // Each test has its own app data, so the database opens anew.
        VideoToMp3Database.instance = null;
        // Both storage permissions are granted, so the start scans media instead of asking for
        // them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MediaStoreHost.register(app, mediaFolder);
        // isFirstTime false starts the app as a returning user.
        app.getSharedPreferences("videoToMp3Convertor", 0).edit().putBoolean("isFirstTime", false).commit();
        Robolectric.buildActivity(HomeActivity.class, intent).setup();
        idle(500);
        return (HomeActivity) ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
                .iterator().next();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T open(HomeActivity activity, int action, String path) {
        // The bundle carries the media path and isreturn set to false.
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        bundle.putBoolean("isreturn", false);
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(action, bundle);
        // idle runs the navigation, so the new destination is primary before it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return (T) current(activity);
    }

    public static Fragment current(HomeActivity activity) {
        // The nav host's child fragment manager marks the destination shown as its primary
        // navigation fragment.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Lets the main looper run until the condition holds (worker threads post back to it). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 2000 rounds: a 25 ms real sleep lets worker threads progress and 25 ms of looper
        // time runs what they posted, so about 50 s of sleep at most pass before the final assert
        // fails.
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle(25);
        }
        assertTrue(condition.getAsBoolean());
    }
}
