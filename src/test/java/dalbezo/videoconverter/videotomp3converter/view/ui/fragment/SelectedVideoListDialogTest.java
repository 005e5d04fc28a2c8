/*
 * Tests the dialog that lists files picked in the media list, for converting videos and merging
 * audios. make writes videos or sine audios under the per-test folder, with fixed, spaced
 * modification times. selectAndConfirm starts the activity on that folder, opens VideoListFragment
 * for a type, taps rows and opens the dialog through imgMore. The static row and text helpers lay
 * out and read rows, and ListFileFragmentTest reuses text. runQueued takes the jobs from the
 * database and runs them, then outputs are checked by name and by ffprobe duration.
 */
package dalbezo.videoconverter.videotomp3converter.view.ui.fragment;

import static dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import app.convert.dialog.SelectedVideoListDialog;
import app.media.convert.MediaUtils;
import dalbezo.videoconverter.videotomp3converter.R;
import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo;
import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity;
import media.MediaEngineTest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Several videos to convert, several audios to merge: the selected-list dialog, from the media list. */
@RunWith(RobolectricTestRunner.class)
public class SelectedVideoListDialogTest {
    /**
     * A per-test folder, so each test's media and outputs start empty.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    HomeActivity activity;
    VideoListFragment list;

    /** 2 s videos, or audios of 2 s, 3 s…, the first name the newest. */
    void make(boolean video, String... names) throws Exception {
        for (int i = 0; i < names.length; i++) {
            File file = new File(folder.getRoot(), (video ? "Movies/" : "Music/") + names[i]);
            file.getParentFile().mkdirs();
            if (video) {
                MediaEngineTest.makeVideo(file);
            } else {
                // Audio i lasts i+2 seconds: a.mp3 runs 2 s and b.mp3 3 s, which gives the 5 s
                // merge.
                AudioCutterFragmentTest.ffmpeg("-f", "lavfi", "-i", "sine=duration=" + (i + 2), file.getPath());
            }
            // Times step back 10 s per index from a fixed base, so the first name is the newest.
            file.setLastModified(1_700_000_000_000L - i * 10_000L);
        }
    }

    NavController nav() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    /** Opens the media list for a home card's type, taps the first rows and confirms. */
    SelectedVideoListDialog selectAndConfirm(int type, int rows) {
        activity = AudioCutterFragmentTest.start(folder.getRoot());
        Bundle args = new Bundle();
        args.putInt("type", type);
        nav().navigate(R.id.toVideoListFragment, args);
        idle(1000);
        list = (VideoListFragment) AudioCutterFragmentTest.current(activity);
        for (int i = 0; i < rows; i++) {
            View row = row(list.binding.recycleViewVideoList, i);
            (type == 1 ? row.findViewById(R.id.cardimg) : row).performClick();
        }
        list.binding.imgMore.performClick();
        idle(500);
        return list.selectedVideoListDialog;
    }

    static View row(RecyclerView list, int position) {
        // A 4000 px height lays out every row these tests use, so their holders exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static View row(SelectedVideoListDialog dialog, int position) {
        return row(dialog.binding.recycleviewvideolist, position);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The queued jobs, run through the background service until the progress screen shows them done. */
    List<ConvertPojo> runQueued() throws Exception {
        List<ConvertPojo> queued = activity.getDatabase().convertDao().getRowsAt(0);
        // Only the first queued row is passed in. The callers then check the output of every
        // queued job.
        AudioCutterFragmentTest.runQueued(activity, queued.get(0));
        return queued;
    }

    @Test
    public void videosAreListedMoreRemovesOneAndAddPutsPickedFilesBehindTheRest() throws Exception {
        make(true, "one.mp4", "two.mp4", "three.mp4");
        SelectedVideoListDialog dialog = selectAndConfirm(1, 2);
        assertTrue(dialog.isVisible());
        // Two rows tapped, so the count reads "2 files".
        assertEquals("2 files", dialog.binding.txtcountselected.getText().toString());
        assertEquals(activity.getString(R.string.text_convert), dialog.binding.txtconvert.getText().toString());
        for (int i = 0; i < 2; i++) {
            File source = new File(dialog.selectedItems.get(i).sourcePath);
            assertEquals(source.getName(), text(row(dialog, i), R.id.txtname));
            // Each row shows the short size from formatFileSizeShort and the 2 s duration.
            assertEquals(MediaUtils.formatFileSizeShort(source.length()) + " | 00:02", text(row(dialog, i), R.id.txtvideosize));
        }

        // The more button takes the row off; the rows left take no tap until they are bound anew.
        ConvertPojo second = dialog.selectedItems.get(1);
        row(dialog, 0).findViewById(R.id.imgmore).performClick();
        row(dialog, 0).findViewById(R.id.imgmore).performClick();
        assertEquals(List.of(second), dialog.selectedItems);
        // The count text is not singularised for one file.
        assertEquals("1 files", dialog.binding.txtcountselected.getText().toString());
        idle(1000);

        dialog.binding.btnAdd.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        File three = new File(folder.getRoot(), "Movies/three.mp4");
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(MediaUtils.getUriByKey(three.getPath())));
        // Picking three.mp4 replaces the dialog with a new instance, so the wait is for the field
        // to change.
        AudioCutterFragmentTest.waitFor(() -> list.selectedVideoListDialog != dialog);
        List<ConvertPojo> items = list.selectedVideoListDialog.selectedItems;
        assertEquals(2, items.size());
        // The kept item is the same object, placed before the newly picked file.
        assertSame(second, items.get(0));
        assertEquals(three.getPath(), items.get(1).sourcePath);
    }

    @Test
    public void convertQueuesOneJobPerVideoWithTheOptionsSetOnItsRow() throws Exception {
        make(true, "one.mp4", "two.mp4", "three.mp4");
        SelectedVideoListDialog dialog = selectAndConfirm(1, 3);
        ConvertPojo second = dialog.selectedItems.get(1);
        row(dialog, 1).performClick();
        idle(1000);
        assertEquals(R.id.PelroLinFragment, nav().getCurrentDestination().getId());
        assertTrue(nav().getCurrentBackStackEntry().getArguments().getBoolean("isreturn"));
        // Tapping a row opens the converter with isreturn set and that very ConvertPojo as "data".
        assertSame(second, nav().getCurrentBackStackEntry().getArguments().getParcelable("data"));
        PelroLinFragment converter = (PelroLinFragment) AudioCutterFragmentTest.current(activity);
        AudioCutterFragmentTest.waitFor(() -> converter.getMediaInformation() != null);
        idle(1000);
        // Bitrate choice 1 and OK return to the list and set the row's format to .mp3.
        converter.getMbinding().bitrateSpinner.setSelection(1);
        idle(500);
        converter.getMbinding().btnOk.performClick();
        idle(1000);
        assertEquals(R.id.VideoListFragment, nav().getCurrentDestination().getId());
        assertEquals(".mp3", second.format);

        dialog.binding.txtconvert.performClick();
        idle(1000);
        assertEquals(3, runQueued().size());
        File[] outputs = new File(folder.getRoot(), "Music/VideoToMp3/VideoToAudio").listFiles();
        assertEquals(Arrays.toString(outputs), 3, outputs.length);
        for (File output : outputs) {
            // two, edited to .mp3, gives an mp3; the untouched one and three come out as m4a.
            // Digits are added to each name.
            assertTrue(output.getName(), output.getName().matches("(one\\d+\\.m4a|two\\d+\\.mp3|three\\d+\\.m4a)"));
            assertEquals(2.0, AudioCutterFragmentTest.probeDuration(output.getPath()), 0.2);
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
        // Merging two audios queues one job of type 4.
        assertEquals(4, queued.get(0).type);
        // totalDuration is in ms: 2 s plus 3 s gives about 5000.
        assertEquals(5.0, queued.get(0).totalDuration / 1000.0, 0.2);
        File[] outputs = new File(folder.getRoot(), "Music/VideoToMp3/AudioMerge").listFiles();
        assertEquals(1, outputs.length);
        // The merge is named after the first input, a, plus _mymerge and digits.
        assertTrue(outputs[0].getName(), outputs[0].getName().matches("a_mymerge\\d+\\.mp3"));
        assertEquals(5.0, AudioCutterFragmentTest.probeDuration(outputs[0].getPath()), 0.2);
    }
}
