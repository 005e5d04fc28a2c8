package dalbezo.videoconverter.videotomp3converter.view.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.arthenica.ffmpegkit.SessionState;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import app.convert.dialog.AdvanceDialog;
import app.convert.dialog.EditTagDialog;
import dalbezo.videoconverter.videotomp3converter.R;
import dalbezo.videoconverter.videotomp3converter.model.utility.Service.BackgroundProcessingService;
import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity;
import media.MediaStoreHost;

/** Converting videos to audio through the converter screen, the progress screen and the background service. */
@RunWith(RobolectricTestRunner.class)
public class ConvertJobsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    File storage;
    HomeActivity activity;

    @Before
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        storage = new File(folder.getRoot(), "storage");
        MediaStoreHost.register(app, storage);
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.POST_NOTIFICATIONS");
        app.getSharedPreferences("videoToMp3Convertor", 0).edit().putBoolean("isFirstTime", false).commit();
        Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The theme set at the start recreates the activity, as on a device: the resumed one is used.
        activity = (HomeActivity) ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
                .iterator().next();
    }

    static File video(File file, boolean audio, int seconds) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList("/usr/bin/ffmpeg", "-v", "error", "-f", "lavfi", "-i",
                "testsrc=duration=" + seconds + ":size=160x120:rate=5"));
        if (audio) {
            cmd.addAll(Arrays.asList("-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-c:a", "aac"));
        }
        cmd.addAll(Arrays.asList("-c:v", "mpeg4", file.getPath()));
        file.getParentFile().mkdirs();
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
        return file;
    }

    static JSONObject ffprobe(File file) throws Exception {
        Process p = new ProcessBuilder("/usr/bin/ffprobe", "-v", "error", "-print_format", "json", "-show_format",
                "-show_streams", file.getPath()).start();
        String out = new String(p.getInputStream().readAllBytes());
        assertEquals(0, p.waitFor());
        return new JSONObject(out);
    }

    void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Opens the converter on a file, as the media list does, and waits for its probe. */
    PelroLinFragment converter(File file) throws InterruptedException {
        Bundle bundle = new Bundle();
        bundle.putString("path", file.getPath());
        bundle.putBoolean("isreturn", false);
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.toPelroLinFragment, bundle);
        waitUntil(() -> shown() instanceof PelroLinFragment && ((PelroLinFragment) shown()).getMediaInformation() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return (PelroLinFragment) shown();
    }

    /** The host's part: the service the progress screen asked for is started, as Android would. */
    MultiConvertingFragment runService() throws InterruptedException {
        waitUntil(() -> shown() instanceof MultiConvertingFragment);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(intent);
        Robolectric.buildService(BackgroundProcessingService.class, intent).create().startCommand(0, 1);
        return (MultiConvertingFragment) shown();
    }

    File[] outputs(String folderName) {
        File[] files = new File(storage, "Music/VideoToMp3/" + folderName).listFiles();
        return files == null ? new File[0] : files;
    }

    static void select(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals("" + spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
                return;
            }
        }
        throw new AssertionError(item);
    }

    @Test
    public void convertsWithDefaultsAndShowsProgressAndNotification() throws Exception {
        PelroLinFragment converter = converter(video(new File(folder.getRoot(), "holiday.mp4"), true, 2));
        converter.getMbinding().btnOk.performClick();
        MultiConvertingFragment progress = runService();
        waitUntil(() -> progress.finished);
        assertEquals(activity.getString(R.string.done), progress.getMbinding().toolbarTitle.getText().toString());
        File[] out = outputs("VideoToAudio");
        assertEquals(1, out.length);
        assertTrue(out[0].getName(), out[0].getName().matches("holiday\\d+\\.m4a"));
        JSONObject probe = ffprobe(out[0]);
        assertEquals(1, probe.getJSONArray("streams").length());
        assertEquals("aac", probe.getJSONArray("streams").getJSONObject(0).getString("codec_name"));
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        String text = shadowOf(nm).getAllNotifications().get(0).extras.getString("android.text");
        assertEquals(out[0].getPath(), text);
    }

    @Test
    public void chosenOptionsNameAndTagsShowInTheFileAndCoverNeedsPremium() throws Exception {
        PelroLinFragment converter = converter(video(new File(folder.getRoot(), "clip.mp4"), true, 2));
        select(converter.getMbinding().bitrateSpinner, ".mp3");
        shadowOf(Looper.getMainLooper()).idle();
        select(converter.getMbinding().channelSpinner, "MP3");
        select(converter.getMbinding().formatSpinner, "64kb/s");
        converter.getMbinding().txtStatus.setText("renamed");

        converter.getMbinding().layoutFirst.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AdvanceDialog advance = converter.advanceDialog;
        select(advance.binding.frequencySpinner, "22050 Hz");
        select(advance.binding.channelSpinner, "Mono");
        advance.binding.seekBar.setProgress(50);
        advance.binding.okButton.performClick();

        converter.getMbinding().layoutSecond.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditTagDialog tags = converter.editTagDialog;
        tags.binding.btnAddCover.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the premium dialog: the cover stays locked
        ShadowDialog.getLatestDialog().dismiss();
        tags.binding.titleEdit.setText("Title");
        tags.binding.artistEdit.setText("Artist");
        tags.binding.albumEdit.setText("Album");
        select(tags.binding.genreSpinner, "Jazz");
        tags.binding.okButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        converter.getMbinding().btnOk.performClick();
        MultiConvertingFragment progress = runService();
        waitUntil(() -> progress.finished);
        File[] out = outputs("VideoToAudio");
        assertEquals(1, out.length);
        assertTrue(out[0].getName(), out[0].getName().matches("renamed\\d+\\.mp3"));
        JSONObject probe = ffprobe(out[0]);
        JSONObject stream = probe.getJSONArray("streams").getJSONObject(0);
        assertEquals("mp3", stream.getString("codec_name"));
        assertEquals("22050", stream.getString("sample_rate"));
        assertEquals(1, stream.getInt("channels"));
        assertEquals(64000, stream.getInt("bit_rate"), 8000);
        JSONObject tagsOut = probe.getJSONObject("format").getJSONObject("tags");
        assertEquals("Title", tagsOut.getString("title"));
        assertEquals("Artist", tagsOut.getString("artist"));
        assertEquals("Album", tagsOut.getString("album"));
        assertEquals("Jazz", tagsOut.getString("genre"));
    }

    @Test
    public void videoWithoutAudioGetsTheErrorAndGoesBack() throws Exception {
        File silent = video(new File(folder.getRoot(), "silent.mp4"), false, 1);
        converter(silent);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown() instanceof PelroLinFragment);
    }

    /** Queues through the converter screen an hour of audio to mp3 at 48 kHz: long enough to be stopped running. */
    void queueLong(String name) throws Exception {
        File file = new File(folder.getRoot(), name + ".mkv");
        assertEquals(0, new ProcessBuilder("/usr/bin/ffmpeg", "-v", "error", "-f", "lavfi", "-i",
                "sine=frequency=440:sample_rate=8000:duration=3600", "-c:a", "pcm_s16le", file.getPath())
                .inheritIO().start().waitFor());
        PelroLinFragment converter = converter(file);
        select(converter.getMbinding().bitrateSpinner, ".mp3");
        shadowOf(Looper.getMainLooper()).idle();
        converter.getMbinding().layoutFirst.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        select(converter.advanceDialog.binding.frequencySpinner, "48000 Hz");
        converter.advanceDialog.binding.okButton.performClick();
        converter.getMbinding().btnOk.performClick();
        waitUntil(() -> shown() instanceof MultiConvertingFragment);
    }

    @Test
    public void stopsOneRunningRowThenAllWithTheirConfirm() throws Exception {
        queueLong("first");
        queueLong("second");
        MultiConvertingFragment progress = runService();
        waitUntil(() -> FFmpegKitConfig.getSessionsByState(SessionState.RUNNING).size() == 2);
        assertEquals(2, outputs("VideoToAudio").length);

        progress.getMbinding().recyclerView.getChildAt(0).findViewById(R.id.imgmore).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> FFmpegKitConfig.getSessionsByState(SessionState.RUNNING).size() == 1);
        waitUntil(() -> outputs("VideoToAudio").length == 1);
        assertEquals(1, progress.getAdapter().modelList.size());

        progress.getMbinding().backButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> FFmpegKitConfig.getSessionsByState(SessionState.RUNNING).isEmpty());
        waitUntil(() -> outputs("VideoToAudio").length == 0);
        assertTrue(activity.getDatabase().convertDao().getItemsAt(3).isEmpty());
        assertFalse(shown() instanceof MultiConvertingFragment);
    }
}
