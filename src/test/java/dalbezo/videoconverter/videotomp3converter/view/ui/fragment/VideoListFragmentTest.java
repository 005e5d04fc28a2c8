/*
 * Checks the media browser against real files made in a temporary folder, which is registered with
 * MediaStoreHost before each test. ffmpeg, through AudioCutterFragmentTest.ffmpeg, writes three
 * 1-second videos and two tones. A three-byte mp4 stands for an unreadable file, and every file
 * gets a later modified time than the one before, so the newest-first order is fixed. open starts
 * the home activity once per test and navigates to the browser with a "type" argument. As the
 * tests show, 1 leads to the converter or the selected list, 2 to the video cutter, 3 to the audio
 * cutter and 4 to a merge list. Helpers read rows, tap them and answer the system picker.
 */
package dalbezo.videoconverter.videotomp3converter.view.ui.fragment;

import static android.os.Looper.getMainLooper;
import static dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import media.MediaStoreHost;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.adapter.VideoAdapter;
import app.convert.dialog.SelectedVideoListDialog;
import app.media.convert.MediaUtils;
import dalbezo.videoconverter.videotomp3converter.R;
import dalbezo.videoconverter.videotomp3converter.model.pojo.VideoListInfo;
import dalbezo.videoconverter.videotomp3converter.model.pojo.VideoPojo;
import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity;

/** The device media browser from a home card, over real files in the MediaStore stand-in's folder. */
@RunWith(RobolectricTestRunner.class)
public class VideoListFragmentTest {
    private File folder;
    /**
     * Base modified time. make adds 10 s before stamping each file, so the files made later are
     * newer: old.mp4 gets base+10 s, clip.mp4 +20 s and new.mp4 +30 s.
     */
    private long time = 1_700_000_000_000L;

    /**
     * The output path is appended as ffmpeg's last argument, after the caller's inputs and
     * options.
     */
    private File make(String path, String... input) throws Exception {
        File file = new File(folder, path);
        file.getParentFile().mkdirs();
        List<String> args = new ArrayList<>(List.of(input));
        args.add(file.getPath());
        AudioCutterFragmentTest.ffmpeg(args.toArray(new String[0]));
        file.setLastModified(time += 10_000);
        return file;
    }

    private File video(String path) throws Exception {
        // A 64x48 test pattern at 5 fps for 1 s, in yuv420p.
        return make(path, "-f", "lavfi", "-i", "testsrc=size=64x48:rate=5", "-t", "1", "-pix_fmt", "yuv420p");
    }

    @Before
    public void media() throws Exception {
        folder = Files.createTempDirectory("media").toFile();
        // Three bytes are no valid mp4, and this file keeps the base time, so it is the oldest.
        File broken = new File(folder, "Movies/broken.mp4");
        broken.getParentFile().mkdirs();
        Files.write(broken.toPath(), new byte[] {1, 2, 3});
        broken.setLastModified(time);
        video("Movies/old.mp4");
        video("DCIM/Camera/clip.mp4");
        video("Movies/new.mp4");
        // tone.mp3 is 1 s and beep.mp3 2 s at 880 Hz. beep.mp3 is made last, so it is the newest
        // audio.
        make("Music/tone.mp3", "-f", "lavfi", "-i", "sine=duration=1");
        make("Music/beep.mp3", "-f", "lavfi", "-i", "sine=frequency=880:duration=2");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MediaStoreHost.register(app, folder);
    }

    /**
     * Null at the start of each test, since JUnit makes a new instance for every test method.
     */
    private HomeActivity activity;

    /** Starts the app as a returning user and opens the browser for a home card's type. */
    private VideoListFragment open(int type) {
        // The first open starts the app; later opens in the same test reuse that activity and
        // navigate again.
        if (activity == null) {
            RuntimeEnvironment.getApplication().getSharedPreferences("videoToMp3Convertor", 0).edit()
                    .putBoolean("isFirstTime", false).commit();
            Robolectric.buildActivity(HomeActivity.class).setup();
            idle(500);
            // Takes the first activity that the lifecycle monitor reports as resumed.
            activity = (HomeActivity) ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
                    .iterator().next();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.toVideoListFragment, bundle);
        idle(1000);
        return (VideoListFragment) AudioCutterFragmentTest.current(activity);
    }

    private static List<String> names(VideoListFragment fragment) {
        List<String> names = new ArrayList<>();
        for (VideoPojo video : fragment.videoAdapter.getFilesList()) {
            // A row's checked flag is shown as "!" after its file name.
            names.add(new File(video.path).getName() + (video.checked ? "!" : ""));
        }
        return names;
    }

    private static void tap(RecyclerView list, int position) {
        // Measuring and laying out at 480 by 8000 binds enough rows that the view holder at the
        // position exists.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        View card = row.findViewById(R.id.cardimg);
        (card != null && list.getAdapter() instanceof VideoAdapter ? card : row).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void waitFor(VideoListFragment fragment, int rows) throws Exception {
        // Polls 200 times at 10 ms, up to 2 s, until the row count matches. It returns anyway on
        // timeout, leaving the caller's assertions to fail.
        for (int i = 0; i < 200 && names(fragment).size() != rows; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void scanListsNewestFirstByFolderWithRecentFirst() {
        VideoListFragment fragment = open(1);
        // The recent row lists every video, newest first; a file ffprobe cannot read is marked.
        assertEquals(List.of("new.mp4", "clip.mp4", "old.mp4", "broken.mp4!"), names(fragment));
        List<File> rows = fragment.folderListAdapter.files;
        assertEquals(3, rows.size());
        assertEquals(new File(folder, "Movies").getPath(), rows.get(1).getPath());
        assertEquals(new File(folder, "DCIM/Camera").getPath(), rows.get(2).getPath());
    }

    @Test
    public void openFolderShowsItsFilesOnly() {
        VideoListFragment fragment = open(1);
        // The dropdown shows the folder list. Tapping entry 2, DCIM/Camera, leaves only clip.mp4,
        // titles the dropdown after the last path segment and hides the list.
        fragment.binding.rlDropdown.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, fragment.binding.recycleViewFolderList.getVisibility());
        tap(fragment.binding.recycleViewFolderList, 2);
        assertEquals(List.of("clip.mp4"), names(fragment));
        assertEquals("Camera", fragment.binding.txtDropdown.getText().toString());
        assertEquals(View.GONE, fragment.binding.recycleViewFolderList.getVisibility());
    }

    @Test
    public void searchFiltersByNameAndClearShowsAll() throws Exception {
        VideoListFragment fragment = open(1);
        fragment.binding.imgSearch.performClick();
        // The query "  CLIP ", with spaces and capitals, still matches clip.mp4.
        fragment.binding.edtTextSearch.setText("  CLIP ");
        // The rows are polled because the search result arrives over later turns of the main
        // looper.
        waitFor(fragment, 1);
        assertEquals(List.of("clip.mp4"), names(fragment));
        assertEquals(View.VISIBLE, fragment.binding.imgCross.getVisibility());
        fragment.binding.imgCross.performClick();
        waitFor(fragment, 4);
        assertEquals(4, names(fragment).size());
        assertEquals(View.GONE, fragment.binding.imgCross.getVisibility());
    }

    @Test
    public void selectAtMostTenAndConfirmWhereTheTypeSays() throws Exception {
        // Nine copies plus the four videos make 13 rows. Tapping the first 12 stops at 10
        // selected, and the counter reads "10/10".
        for (int i = 0; i < 9; i++) {
            Files.copy(new File(folder, "Movies/new.mp4").toPath(), new File(folder, "Movies/copy" + i + ".mp4").toPath());
            new File(folder, "Movies/copy" + i + ".mp4").setLastModified(time += 10_000);
        }
        VideoListFragment fragment = open(1);
        RecyclerView list = fragment.binding.recycleViewVideoList;
        for (int i = 0; i < 12; i++) {
            tap(list, i);
        }
        assertEquals("10/10", fragment.binding.txtCount.getText().toString());
        fragment.binding.imgMore.performClick();
        shadowOf(getMainLooper()).idle();
        // The selection dialog is a child fragment, found by its tag.
        SelectedVideoListDialog dialog = (SelectedVideoListDialog) fragment.getChildFragmentManager().findFragmentByTag("SelectedVideoListDialog");
        assertEquals(10, dialog.selectedItems.size());
        assertEquals(1, dialog.selectedItems.get(0).type);
        dialog.dismiss();

        // One file to convert opens the converter screen with it.
        fragment.binding.imgMulti.performClick();
        tap(list, 0);
        fragment.binding.imgMore.performClick();
        idle(1000);
        NavController controller = Navigation.findNavController(activity, R.id.nav_host_fragment);
        assertEquals(R.id.PelroLinFragment, controller.getCurrentDestination().getId());
    }

    @Test
    public void mergeListsTheAudiosInTheOrderTapped() {
        VideoListFragment fragment = open(4);
        RecyclerView list = fragment.binding.recycleViewVideoList;
        // The list is newest first, so row 0 is beep.mp3 and row 1 tone.mp3. Tapping 1 then 0 puts
        // tone first, which shows that the tap order is kept, not the row order.
        tap(list, 1);
        tap(list, 0);
        assertEquals("2/10", fragment.binding.txtCount.getText().toString());
        fragment.binding.imgMore.performClick();
        shadowOf(getMainLooper()).idle();
        SelectedVideoListDialog dialog = (SelectedVideoListDialog) fragment.getChildFragmentManager().findFragmentByTag("SelectedVideoListDialog");
        assertEquals("tone.mp3", dialog.selectedItems.get(0).title);
        assertEquals("beep.mp3", dialog.selectedItems.get(1).title);
        assertEquals(4, dialog.selectedItems.get(1).type);
    }

    /** Answers the system picker that imgMore opens, with the MediaStore Uris of the given files. */
    private Intent pick(VideoListFragment fragment, File... files) {
        // imgMore opens the system picker for a result. One file comes back in the result's data,
        // and several come back in ClipData, the first item given with an empty label.
        fragment.binding.imgMore.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent result = new Intent();
        if (files.length == 1) {
            // getUriByKey maps the file path to its MediaStore Uri.
            result.setData(MediaUtils.getUriByKey(files[0].getPath()));
        } else {
            result.setClipData(ClipData.newRawUri("", MediaUtils.getUriByKey(files[0].getPath())));
            for (int i = 1; i < files.length; i++) {
                result.getClipData().addItem(new ClipData.Item(MediaUtils.getUriByKey(files[i].getPath())));
            }
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
        return picker;
    }

    /** Waits for the screen the files went on to and returns its arguments. */
    private Bundle wentTo(int destination) throws Exception {
        NavController controller = Navigation.findNavController(activity, R.id.nav_host_fragment);
        AudioCutterFragmentTest.waitFor(() -> controller.getCurrentDestination().getId() == destination);
        Bundle arguments = controller.getCurrentBackStackEntry().getArguments();
        controller.popBackStack();
        shadowOf(getMainLooper()).idle();
        return arguments;
    }

    @Test
    public void tappedOrPickedFilesGoOnWhereTheCardTypeSays() throws Exception {
        File clip = new File(folder, "DCIM/Camera/clip.mp4");
        File newest = new File(folder, "Movies/new.mp4");
        File tone = new File(folder, "Music/tone.mp3");
        // The cutters go on with the tapped file, or the one picked in the system picker.
        tap(open(2).binding.recycleViewVideoList, 1);
        assertEquals(clip.getPath(), wentTo(R.id.VideoCutterFragment).getString("path"));
        Intent picker = pick(open(2), newest);
        assertEquals("video/*", picker.getType());
        assertEquals(newest.getPath(), wentTo(R.id.VideoCutterFragment).getString("path"));
        tap(open(3).binding.recycleViewVideoList, 1);
        assertEquals(tone.getPath(), wentTo(R.id.AudioCutterFragment).getString("path"));
        pick(open(3), tone);
        assertEquals(tone.getPath(), wentTo(R.id.AudioCutterFragment).getString("path"));
        // One picked video goes to the converter; several, or audios to merge, to the selected list.
        pick(open(1), clip);
        assertEquals(clip.getPath(), wentTo(R.id.PelroLinFragment).getString("path"));
        VideoListFragment fragment = open(1);
        // The converter's picker allows several files; the two picked files reach
        // selectedVideoListDialog in the order picked.
        assertTrue(pick(fragment, clip, newest).getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        AudioCutterFragmentTest.waitFor(() -> fragment.selectedVideoListDialog != null);
        assertEquals(clip.getPath(), fragment.selectedVideoListDialog.selectedItems.get(0).sourcePath);
        assertEquals(newest.getPath(), fragment.selectedVideoListDialog.selectedItems.get(1).sourcePath);
        // 1000 ms is the length of the made 1-second video.
        assertEquals(1000, fragment.selectedVideoListDialog.selectedItems.get(1).totalDuration);
        VideoListFragment merge = open(4);
        pick(merge, tone);
        assertEquals(4, merge.selectedVideoListDialog.selectedItems.get(0).type);
        // A tone picked for merging gets type 4 and its probed length of about 1 s.
        assertEquals(1.0, merge.selectedVideoListDialog.selectedItems.get(0).totalDuration / 1000.0, 0.1);
    }

    @Test
    public void selectionRestoredFromAParcelClearsLikeANewOne() {
        VideoListInfo info = new VideoListInfo();
        info.selectedPaths.add("/storage/clip.mp4");
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        // Rewinds the parcel to its start; reading would otherwise begin after the data just
        // written.
        parcel.setDataPosition(0);
        VideoListInfo restored = (VideoListInfo) VideoListInfo.CREATOR.createFromParcel(parcel);
        assertEquals(info.selectedPaths, restored.selectedPaths);
        // clearAll empties the restored selection just as it does a new one.
        restored.clearAll();
        assertTrue(restored.selectedPaths.isEmpty());
    }
}
