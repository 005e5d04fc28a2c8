/*
 * Runs whole conversions from video to audio. Each test starts HomeActivity on a temporary storage
 * folder, opens PelroLinFragment either through a shared-video intent or by navigation, sets
 * options and saves. BackgroundProcessingService then carries the queued ffmpeg commands through
 * to files that are probed. The helpers converter and save keep one activity per test and read the
 * queued row back from the database. Other cases cover a video with no audio track, a job whose
 * input is deleted before it runs, and stopping running jobs one at a time and all at once,
 * checking sessions, output files, rows and service state.
 */
package dalbezo.videoconverter.videotomp3converter.view.ui.fragment;

import static dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivityTest.idle;
import static dalbezo.videoconverter.videotomp3converter.view.ui.fragment.AudioCutterFragmentTest.current;
import static dalbezo.videoconverter.videotomp3converter.view.ui.fragment.AudioCutterFragmentTest.ffmpeg;
import static dalbezo.videoconverter.videotomp3converter.view.ui.fragment.AudioCutterFragmentTest.runQueued;
import static dalbezo.videoconverter.videotomp3converter.view.ui.fragment.AudioCutterFragmentTest.start;
import static dalbezo.videoconverter.videotomp3converter.view.ui.fragment.AudioCutterFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.arthenica.ffmpegkit.MediaInformation;
import com.arthenica.ffmpegkit.SessionState;
import com.arthenica.ffmpegkit.StreamInformation;

import java.io.File;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import androidx.navigation.Navigation;

import app.convert.dialog.AdvanceDialog;
import app.convert.dialog.EditTagDialog;
import dalbezo.videoconverter.videotomp3converter.R;
import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo;
import dalbezo.videoconverter.videotomp3converter.model.utility.Service.BackgroundProcessingService;
import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity;
import media.MediaEngineTest;

/** Converting videos to audio through the converter screen, the progress screen and the background service. */
@RunWith(RobolectricTestRunner.class)
public class ConvertJobsTest {
    /**
     * A per-test rule, so each test gets a fresh storage folder and output directory.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    HomeActivity activity;

    /** Starts the app once (through the intent if given) and opens the converter on the file, as the media list does. */
    PelroLinFragment converter(File file, Intent intent) throws Exception {
        // The activity starts only on the first call in a test, so a given intent matters only
        // then; with an intent, no navigation follows and the activity must open the converter
        // itself.
        if (activity == null) {
            activity = start(new File(folder.getRoot(), "storage"), intent);
        }
        if (intent == null) {
            AudioCutterFragmentTest.open(activity, R.id.toPelroLinFragment, file.getPath());
        }
        // The converter is ready once it is shown and its probe of the file has returned media
        // information; the extra 600 ms lets work posted after that run.
        waitFor(() -> current(activity) instanceof PelroLinFragment
                && ((PelroLinFragment) current(activity)).getMediaInformation() != null);
        idle(600);
        return (PelroLinFragment) current(activity);
    }

    /** Presses the converter's save button; returns the job it queued. */
    ConvertPojo save(PelroLinFragment converter) throws InterruptedException {
        converter.getMbinding().btnOk.performClick();
        waitFor(() -> current(activity) instanceof MultiConvertingFragment);
        // getRowsAt(0) reads the queued jobs back, and the first one is returned.
        return activity.getDatabase().convertDao().getRowsAt(0).get(0);
    }

    static void select(Spinner spinner, String item) {
        // Items are compared by their string form, so shown labels match; a missing label fails
        // with the label as the message.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals("" + spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
                return;
            }
        }
        throw new AssertionError(item);
    }

    @Test
    public void sharedVideoConvertsWithDefaultsAndShowsProgressAndNotification() throws Exception {
        File video = MediaEngineTest.makeVideo(new File(folder.getRoot(), "holiday.mp4"));
        PelroLinFragment converter = converter(video, new Intent(Intent.ACTION_SEND)
                .setClass(RuntimeEnvironment.getApplication(), HomeActivity.class).setType("video/mp4")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(video)));
        // The name field holds the file name without its extension.
        assertEquals("holiday", converter.getMbinding().txtStatus.getText().toString());
        // The name field shows only once its edit icon is tapped
        assertEquals(View.INVISIBLE, converter.getMbinding().inputLayout.getVisibility());
        // Once the preview is prepared, its length shows beside the seek bar
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(8000, 0));
        // A shadowed player is prepared with the registered 8000 ms info and handed to the video
        // view's own OnPreparedListener, which writes 00:08 to titleText.
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(video.getPath());
        player.prepare();
        shadowOf(converter.getMbinding().videoView).getOnPreparedListener().onPrepared(player);
        assertEquals("00:08", converter.getMbinding().titleText.getText().toString());
        File out = new File(runQueued(activity, save(converter)));
        MultiConvertingFragment progress = (MultiConvertingFragment) current(activity);
        // The row is one line: its name has room beside the cover and the ⋮; the check box waits for a selection
        View row = progress.getMbinding().recyclerView.getChildAt(0);
        assertTrue(row.findViewById(R.id.txtname).getWidth() > 0);
        assertFalse(row.findViewById(R.id.checkdelete).isShown());
        assertEquals(activity.getString(R.string.done), progress.getMbinding().toolbarTitle.getText().toString());
        assertEquals(2, progress.getAdapter().modelList.get(0).startTime);
        // The default output is m4a, named after the input with digits appended, under
        // Music/VideoToMp3/VideoToAudio.
        assertTrue(out.getPath(), out.getPath().matches(".*/Music/VideoToMp3/VideoToAudio/holiday\\d+\\.m4a"));
        MediaInformation probe = MediaEngineTest.probe(out).information;
        // Only one stream, AAC audio, is written.
        assertEquals(1, probe.getStreams().size());
        assertEquals("aac", probe.getStreams().get(0).getStringProperty("codec_name"));
        NotificationManager nm = activity.getSystemService(NotificationManager.class);
        // The first notification posted carries the output path as its text.
        assertEquals(out.getPath(), shadowOf(nm).getAllNotifications().get(0).extras.getString("android.text"));
        // Leaving the progress screen stops its observers
        int watching = ListFileFragmentTest.observers(HomeActivity.storageViewModel.videoLiveData);
        Navigation.findNavController(activity, R.id.nav_host_fragment).popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(watching - 1, ListFileFragmentTest.observers(HomeActivity.storageViewModel.videoLiveData));
    }

    @Test
    public void chosenOptionsNameAndTagsShowInTheFileAndCoverNeedsPremium() throws Exception {
        PelroLinFragment converter = converter(MediaEngineTest.makeVideo(new File(folder.getRoot(), "clip.mp4")), null);
        // The spinners are matched by their shown labels; idle after the first change lets it
        // settle before the others are set.
        select(converter.getMbinding().bitrateSpinner, ".mp3");
        shadowOf(Looper.getMainLooper()).idle();
        select(converter.getMbinding().channelSpinner, "MP3");
        select(converter.getMbinding().formatSpinner, "64kb/s");
        // A new name typed into txtStatus becomes the output file's base name.
        converter.getMbinding().txtStatus.setText("renamed");

        // layoutFirst opens AdvanceDialog, where the sample rate and channel count are picked.
        converter.getMbinding().layoutFirst.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AdvanceDialog advance = converter.advanceDialog;
        select(advance.binding.frequencySpinner, "22050 Hz");
        select(advance.binding.channelSpinner, "Mono");
        advance.binding.seekBar.setProgress(50);
        advance.binding.okButton.performClick();

        // layoutSecond opens EditTagDialog; the cover button there shows the premium dialog, which
        // is dismissed before the tags are typed.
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

        File out = new File(runQueued(activity, save(converter)));
        assertTrue(out.getName(), out.getName().matches("renamed\\d+\\.mp3"));
        MediaInformation probe = MediaEngineTest.probe(out).information;
        StreamInformation stream = probe.getStreams().get(0);
        assertEquals("mp3", stream.getStringProperty("codec_name"));
        // The stream shows the chosen 22050 Hz, one channel and about 64 kb/s, within 8000 b/s.
        assertEquals("22050", stream.getStringProperty("sample_rate"));
        assertEquals(1L, (long) stream.getNumberProperty("channels"));
        assertEquals(64000, Integer.parseInt(stream.getStringProperty("bit_rate")), 8000);
        // The format-level tags carry the title, artist, album and genre typed into the dialog.
        JSONObject tagsOut = probe.getTags();
        assertEquals("Title", tagsOut.getString("title"));
        assertEquals("Artist", tagsOut.getString("artist"));
        assertEquals("Album", tagsOut.getString("album"));
        assertEquals("Jazz", tagsOut.getString("genre"));
    }

    @Test
    public void videoWithoutAudioGetsTheErrorAndGoesBack() throws Exception {
        File silent = new File(folder.getRoot(), "silent.mp4");
        // testsrc makes 1 s of 160×120 video at 5 fps, encoded as mpeg4, with no audio track.
        ffmpeg("-f", "lavfi", "-i", "testsrc=duration=1:size=160x120:rate=5", "-c:v", "mpeg4", silent.getPath());
        converter(silent, null);
        // The converter shows an alert for this file; its positive button leaves the converter
        // screen.
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(current(activity) instanceof PelroLinFragment);
    }

    /** Queues through the converter screen an hour of audio to mp3 at 48 kHz: long enough to be stopped running. */
    void queueLong(String name) throws Exception {
        File file = new File(folder.getRoot(), name + ".mkv");
        // pcm_s16le in mkv keeps the hour of 8 kHz input uncompressed.
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:sample_rate=8000:duration=3600", "-c:a", "pcm_s16le", file.getPath());
        PelroLinFragment converter = converter(file, null);
        select(converter.getMbinding().bitrateSpinner, ".mp3");
        shadowOf(Looper.getMainLooper()).idle();
        converter.getMbinding().layoutFirst.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The .mp3 choice and the 48000 Hz rate from the advance dialog set the job's options.
        select(converter.advanceDialog.binding.frequencySpinner, "48000 Hz");
        converter.advanceDialog.binding.okButton.performClick();
        save(converter);
    }

    File[] outputs() {
        // listFiles returns null while the directory does not yet exist, which counts as no
        // outputs.
        File[] files = new File(folder.getRoot(), "storage/Music/VideoToMp3/VideoToAudio").listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void jobWhoseVideoIsGoneFailsAndGoesWithItsOutput() throws Exception {
        File video = MediaEngineTest.makeVideo(new File(folder.getRoot(), "gone.mp4"));
        save(converter(video, null));
        // The input is deleted after the job is queued and before the service starts, so ffmpeg
        // finds no file.
        assertTrue(video.delete());
        ServiceController<BackgroundProcessingService> service = AudioCutterFragmentTest.startService();
        MultiConvertingFragment progress = (MultiConvertingFragment) current(activity);
        // Waiting on getFailed lets the service run the job until the progress screen reports the
        // failure.
        waitFor(progress::getFailed);
        // The last job failed: the screen is done, and back leaves at once
        assertTrue(progress.finished);
        assertEquals(activity.getString(R.string.done), progress.getMbinding().toolbarTitle.getText().toString());
        assertTrue(activity.getDatabase().convertDao().getItemsAt(9).isEmpty());
        // The failed job leaves no output file behind.
        assertEquals(0, outputs().length);
        // The service stopped itself: the host ends it, as Android would.
        waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
    }

    @Test
    public void stopsOneRunningRowThenAllWithTheirConfirm() throws Exception {
        queueLong("first");
        queueLong("second");
        ServiceController<BackgroundProcessingService> service = AudioCutterFragmentTest.startService();
        MultiConvertingFragment progress = (MultiConvertingFragment) current(activity);
        // Both jobs run as parallel ffmpeg sessions, and each has already created its output file.
        waitFor(() -> FFmpegKitConfig.getSessionsByState(SessionState.RUNNING).size() == 2);
        assertEquals(2, outputs().length);

        // The first row's ⋮ and its confirm stop just that job: one session, one file and one row
        // remain.
        progress.getMbinding().recyclerView.getChildAt(0).findViewById(R.id.imgmore).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> FFmpegKitConfig.getSessionsByState(SessionState.RUNNING).size() == 1);
        waitFor(() -> outputs().length == 1);
        assertEquals(1, progress.getAdapter().modelList.size());

        // Back on the running screen asks to stop everything; confirming ends both sessions,
        // removes the files and rows, and leaves the progress screen.
        progress.getMbinding().backButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> FFmpegKitConfig.getSessionsByState(SessionState.RUNNING).isEmpty());
        waitFor(() -> outputs().length == 0);
        assertTrue(activity.getDatabase().convertDao().getItemsAt(3).isEmpty());
        assertFalse(current(activity) instanceof MultiConvertingFragment);
        // The app stopped its service: the host ends it, as Android would.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());
        service.destroy();
        // converting, a static flag on the service, is false once the service is destroyed.
        assertFalse(BackgroundProcessingService.converting);
    }
}
