package app.convert.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import app.media.convert.MediaUtils;
import dalbezo.videoconverter.videotomp3converter.R;
import dalbezo.videoconverter.videotomp3converter.model.databse.VideoToMp3Database;
import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo;
import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.AudioCutterFragmentTest;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.VideoListFragment;
import media.MediaStoreHost;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Several videos to convert, several audios to merge: the selected-list dialog, from the media list. */
@RunWith(RobolectricTestRunner.class)
public class SelectedVideoListDialogTest {
    File folder;
    HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        app.getSharedPreferences("videoToMp3Convertor", 0).edit().putBoolean("isFirstTime", false).commit();
        VideoToMp3Database.instance = null;
        folder = Files.createTempDirectory("media").toFile();
        MediaStoreHost.register(app, folder);
    }

    /** Makes the files with ffmpeg's lavfi sources: a 2 s video per name, or audios of 2 s, 3 s… */
    void make(boolean video, String... names) throws Exception {
        for (int i = 0; i < names.length; i++) {
            File file = new File(folder, (video ? "Movies/" : "Music/") + names[i]);
            file.getParentFile().mkdirs();
            String length = video ? "2" : String.valueOf(i + 2);
            Process process = (video
                    ? new ProcessBuilder("/usr/bin/ffmpeg", "-v", "error", "-f", "lavfi", "-i",
                            "testsrc=duration=2:size=160x120:rate=10", "-f", "lavfi", "-i", "sine=duration=2",
                            "-c:v", "mpeg4", "-c:a", "aac", file.getPath())
                    : new ProcessBuilder("/usr/bin/ffmpeg", "-v", "error", "-f", "lavfi", "-i",
                            "sine=duration=" + length, file.getPath())).inheritIO().start();
            assertEquals(0, process.waitFor());
            file.setLastModified(1_700_000_000_000L - i * 10_000L);
        }
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    NavController nav() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    Fragment shown() {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Opens the media list for a home card's type, taps the first rows and confirms. */
    SelectedVideoListDialog selectAndConfirm(int type, int rows) {
        Robolectric.buildActivity(HomeActivity.class).setup();
        idle(500);
        activity = (HomeActivity) ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
                .iterator().next();
        Bundle args = new Bundle();
        args.putInt("type", type);
        nav().navigate(R.id.toVideoListFragment, args);
        idle(1000);
        VideoListFragment list = (VideoListFragment) shown();
        RecyclerView recycler = list.binding.recycleViewVideoList;
        for (int i = 0; i < rows; i++) {
            View row = row(recycler, i);
            (type == 1 ? row.findViewById(R.id.cardimg) : row).performClick();
        }
        list.binding.imgMore.performClick();
        idle(500);
        return list.selectedVideoListDialog;
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    View row(SelectedVideoListDialog dialog, int position) {
        return row(dialog.binding.recycleviewvideolist, position);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The queued jobs, run through the background service until the progress screen shows them done. */
    List<ConvertPojo> runQueued() throws Exception {
        List<ConvertPojo> queued = activity.getDatabase().convertDao().getRowsAt(0);
        AudioCutterFragmentTest.runQueued(activity, queued.get(0));
        return queued;
    }

    static double seconds(File file) throws Exception {
        Process process = new ProcessBuilder("/usr/bin/ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", file.getPath()).start();
        String out = new String(process.getInputStream().readAllBytes()).trim();
        assertEquals(0, process.waitFor());
        return Double.parseDouble(out);
    }

    @Test
    public void videosAreListedARowOpensTheConverterInReturnModeMoreRemovesIt() throws Exception {
        make(true, "one.mp4", "two.mp4");
        SelectedVideoListDialog dialog = selectAndConfirm(1, 2);
        assertTrue(dialog.isVisible());
        assertEquals("2 files", dialog.binding.txtcountselected.getText().toString());
        assertEquals(activity.getString(R.string.text_convert), dialog.binding.txtconvert.getText().toString());
        for (int i = 0; i < 2; i++) {
            File source = new File(dialog.selectedItems.get(i).sourcePath);
            assertEquals(source.getName(), text(row(dialog, i), R.id.txtname));
            assertEquals(MediaUtils.formatFileSizeShort(source.length()) + " | 00:02", text(row(dialog, i), R.id.txtvideosize));
        }

        ConvertPojo second = dialog.selectedItems.get(1);
        row(dialog, 1).performClick();
        idle(1000);
        assertEquals(R.id.PelroLinFragment, nav().getCurrentDestination().getId());
        assertTrue(nav().getCurrentBackStackEntry().getArguments().getBoolean("isreturn"));
        assertSame(second, nav().getCurrentBackStackEntry().getArguments().getParcelable("data"));

        activity.onBackPressed();
        idle(1000);
        row(dialog, 0).findViewById(R.id.imgmore).performClick();
        idle(1500);
        assertEquals(1, dialog.selectedItems.size());
        assertSame(second, dialog.selectedItems.get(0));
        assertEquals("1 files", dialog.binding.txtcountselected.getText().toString());
    }

    @Test
    public void convertQueuesOneJobPerVideoAndWritesEachOutput() throws Exception {
        make(true, "one.mp4", "two.mp4", "three.mp4");
        SelectedVideoListDialog dialog = selectAndConfirm(1, 3);
        dialog.binding.txtconvert.performClick();
        idle(1000);
        List<ConvertPojo> queued = runQueued();
        assertEquals(3, queued.size());
        File[] outputs = new File(folder, "Music/VideoToMp3/VideoToAudio").listFiles();
        assertEquals(java.util.Arrays.toString(outputs), 3, outputs.length);
        for (File output : outputs) {
            assertTrue(output.getName(), output.getName().matches("(one|two|three)\\d+\\.m4a"));
            assertEquals(2.0, seconds(output), 0.2);
        }
    }

    @Test
    public void mergeWritesOneMp3AsLongAsTheInputs() throws Exception {
        make(false, "a.mp3", "b.mp3");
        SelectedVideoListDialog dialog = selectAndConfirm(4, 2);
        assertEquals(activity.getString(R.string.labl_merge), dialog.binding.txtconvert.getText().toString());
        dialog.binding.txtconvert.performClick();
        idle(1000);
        List<ConvertPojo> queued = runQueued();
        assertEquals(1, queued.size());
        assertEquals(4, queued.get(0).type);
        File[] outputs = new File(folder, "Music/VideoToMp3/AudioMerge").listFiles();
        assertEquals(1, outputs.length);
        assertTrue(outputs[0].getName(), outputs[0].getName().matches("[ab]_mymerge\\d+\\.mp3"));
        assertEquals(5.0, seconds(outputs[0]), 0.2);
    }
}
