/*
 * Checks the video cutter against a real 2-second mp4 written by MediaEngineTest.makeVideo into a
 * temporary storage folder registered with MediaStoreHost. The setup also gives
 * ShadowMediaMetadataRetriever a duration and one frame for the file's Uri, starts the home
 * activity as a returning user and navigates to the cutter with the file's path. openCutter waits
 * until the probe and the timeline have loaded. The tests then check the initial range and
 * play/pause, or drag both range thumbs with synthetic touches, export in fast and then stable
 * mode, and check the queued command and the written file's length.
 */
package dalbezo.videoconverter.videotomp3converter.view.ui.fragment;

import static dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivityTest.idle;
import static dalbezo.videoconverter.videotomp3converter.view.ui.fragment.AudioCutterFragmentTest.current;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.navigation.Navigation;

import app.convert.dialog.VideoCutDialog;
import app.databinding.CutterBaseBinding;
import app.media.convert.MediaUtils;
import dalbezo.videoconverter.videotomp3converter.R;
import dalbezo.videoconverter.videotomp3converter.model.databse.VideoToMp3Database;
import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo;
import dalbezo.videoconverter.videotomp3converter.model.utility.rangebarutils.RangeSeekBarView;
import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity;

import java.io.File;
import java.util.List;

import media.MediaEngineTest;
import media.MediaStoreHost;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/** The video cutter on a real 2 s video: open and play, then a range exported fast and stable. */
@RunWith(RobolectricTestRunner.class)
public class VideoCutterFragmentTest {
    /**
     * JUnit creates a fresh folder for each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Set by open; fragment and binding are replaced each time openCutter runs.
     */
    File video;
    HomeActivity activity;
    VideoCutterFragment fragment;
    CutterBaseBinding binding;

    @Before
    public void open() throws Exception {
        File storage = folder.newFolder("storage");
        // Placed under Movies in the storage root so that the media scan finds it.
        video = MediaEngineTest.makeVideo(new File(storage, "Movies/clip.mp4"));
        Application app = RuntimeEnvironment.getApplication();
        VideoToMp3Database.instance = null;
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MediaStoreHost.register(app, storage);
        // The host's frame decoder gives the timeline one frame, at the start.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.fromFile(video)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addFrame(app, Uri.fromFile(video), 0, Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888));
        app.getSharedPreferences("videoToMp3Convertor", 0).edit().putBoolean("isFirstTime", false).commit();
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle(500);
        openCutter();
    }

    /**
     * Navigates with the path argument and idles once, then polls 400 times at 25 ms, up to 10 s.
     * On timeout it returns anyway, and the tests' assertions report the failure.
     */
    void openCutter() throws InterruptedException {
        Bundle bundle = new Bundle();
        bundle.putString("path", video.getPath());
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.toVideoCutterFragment, bundle);
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (VideoCutterFragment) current(activity);
        binding = fragment.binding8;
        // The probe and the timeline's frames are read off the main thread.
        for (int i = 0; i < 400 && (fragment.duration == 0 || binding.timeLineView.frames.isEmpty()); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void opensPlaysAndShowsTheTimelineAndTheRange() {
        // Allows 50 ms between the probed duration and the 2 s video.
        assertEquals(2000, fragment.duration, 50);
        assertEquals(0, fragment.startPosition);
        assertEquals(fragment.duration, fragment.endPosition);
        assertEquals(MediaUtils.formatTimeMillis(fragment.duration, true), binding.cutterLayout.endTimeText.getText().toString());
        assertTrue(shadowOf(binding.videoView).getVideoURIString().endsWith("clip.mp4"));
        assertEquals(Uri.fromFile(video), binding.timeLineView.videoUri);
        // Each timeline frame is as wide as the timeline is high.
        assertEquals(binding.timeLineView.getHeight(), binding.timeLineView.frames.get(0).getWidth());
        assertEquals(2, binding.rangeSeekBarView.getThumbs().size());
        assertTrue(binding.rangeSeekBarView.getWidth() > 0);
        // The play button toggles: the first tap plays, the second pauses.
        binding.fabPlay.performClick();
        assertTrue(binding.videoView.isPlaying());
        binding.fabPlay.performClick();
        assertFalse(binding.videoView.isPlaying());
    }

    @Test
    public void rangeExportedFastOrStableIsQueuedAndWritten() throws Exception {
        // Runs fast mode, then stable. The stable pass reopens the cutter, because the fast export
        // navigated away to MultiConvertingFragment.
        for (boolean fast : new boolean[] {true, false}) {
            if (!fast) {
                openCutter();
            }
            // Thumbs go to a quarter and three quarters of the bar, about 500 ms and 1500 ms on
            // the 2000 ms video. The bounds of 300 to 700 and 1300 to 1700 absorb thumb width and
            // padding.
            drag(0, binding.rangeSeekBarView.getWidth() / 4f);
            drag(1, binding.rangeSeekBarView.getWidth() * 3 / 4f);
            int start = fragment.startPosition;
            int end = fragment.endPosition;
            assertTrue(start + "-" + end, start > 300 && start < 700 && end > 1300 && end < 1700);
            // The length label shows end minus start, about 1000 ms here.
            assertEquals(MediaUtils.formatTimeMillis(end - start, true), binding.cutterLayout.diffText.getText().toString());

            export(fast);
            assertTrue(current(activity) instanceof MultiConvertingFragment);
            List<ConvertPojo> queued = fragment.getDatabase().convertDao().getRowsAt(0);
            // The last row of getRowsAt(0) is the job just queued.
            ConvertPojo row = queued.get(queued.size() - 1);
            // Arguments in commandString are joined by ",,". Fast mode copies the streams, while
            // stable mode re-encodes with the ultrafast preset.
            assertTrue(row.commandString, row.commandString.contains(fast ? ",,-c,,copy,," : ",,-preset,,ultrafast,,"));
            // Runs the queued command and returns the path of the file it wrote.
            String output = AudioCutterFragmentTest.runQueued(activity, row);
            assertTrue(output, output.contains("/DCIM/VideoToMp3/VideoCutter/clip"));
            // Fast copies from the key frames, so it may start a little early.
            assertEquals((end - start) / 1000.0, AudioCutterFragmentTest.probeDuration(output), 0.25);
        }
    }

    /**
     * Presses at the thumb's centre (pos plus half the thumb width), moves to the target and
     * releases at y 10, 10 ms apart. It then idles so that the fragment sees the new positions.
     */
    void drag(int thumb, float to) {
        RangeSeekBarView bar = binding.rangeSeekBarView;
        float from = bar.getThumbs().get(thumb).pos + bar.thumbWidth / 2;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, to, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, to, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the cutter's done button and the sheet's OK with the mode; the job is queued. */
    void export(boolean fast) {
        // The done button opens the VideoCutDialog sheet; idling lets it attach before
        // getBottomSheetFragment reads it.
        binding.imgDone.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VideoCutDialog sheet = fragment.getBottomSheetFragment();
        sheet.binding.edtName.setText("part");
        (fast ? sheet.binding.radioFast : sheet.binding.radioStable).setChecked(true);
        sheet.binding.txtOk.performClick();
        idle(500);
        // The output file takes the name typed into the sheet.
        assertTrue(fragment.outputFile.getName().startsWith("part"));
    }
}
