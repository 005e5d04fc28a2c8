/*
 * Robolectric tests that fill a VideoAdapter with temporary .mp4 files shown in a RecyclerView
 * inside a real activity. show builds the files, the views and the listener. tap forces a layout
 * so the row's view holder exists before clicking it, and selected counts flags over every item.
 * The tests check the cap on selected rows, that refused or unreadable rows never reach the click
 * listener, and that the search matches file names without regard to case. filter waits for the
 * adapter's asynchronous result before the asserts read the list.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dalbezo.videoconverter.videotomp3converter.R;
import dalbezo.videoconverter.videotomp3converter.model.pojo.VideoPojo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The device list's rules: at most 10 rows selected, an unreadable row never, and the search by name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoAdapterTest {

    private VideoAdapter adapter;
    private RecyclerView list;
    private int taps;
    private ActivityController<AppCompatActivity> controller;

    /** An activity left alive would be recreated by the next test's theme change and fail it. */
    @After
    public void tearDown() {
        // controller is only set by show, so every test must call show before this runs.
        controller.pause().stop().destroy();
    }

    private void show(int count) throws Exception {
        File dir = Files.createTempDirectory("videos").toFile();
        List<VideoPojo> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Only row 1 is named Clip1.mp4, the rest movie0, movie2 and so on, so a search for
            // clip matches exactly one row.
            File file = new File(dir, (i == 1 ? "Clip" : "movie") + i + ".mp4");
            Files.write(file.toPath(), new byte[] {1, 2, 3});
            // Only row 0 gets true in the fourth argument; it is the row the selection test treats
            // as unreadable.
            items.add(new VideoPojo(file.getPath(), false, 61_000, i == 0, null));
        }
        // setup takes the activity to resumed and visible, so the list can be measured and
        // clicked.
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        adapter = new VideoAdapter(activity);
        adapter.setSelectable(true);
        adapter.setListener(new VideoAdapter.OnVideoClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Counts only taps the adapter passes on.
                taps++;
            }

            @Override
            public void onItemLongClick(View itemView, int position) {
            }
        });
        list.setAdapter(adapter);
        adapter.setItems(items);
        // Runs posted main-looper work so the list holds its rows before any tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int position) {
        list.scrollToPosition(position);
        // scrollToPosition only schedules a layout, and findViewHolderForAdapterPosition returns
        // null for a row that isn't bound. Measuring and laying out by hand at 480x4000 binds the
        // row now.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cardimg).performClick();
    }

    private int selected() {
        int count = 0;
        // Reads getAllFilesList rather than the filtered getFilesList, so a search can't hide
        // selected rows from the count.
        for (VideoPojo video : adapter.getAllFilesList()) {
            count += video.selected ? 1 : 0;
        }
        return count;
    }

    @Test
    public void selectsAtMostTenAndNoUnreadableRow() throws Exception {
        show(13);
        for (int i = 0; i < 13; i++) {
            tap(i);
        }
        // Row 0 is marked unreadable; rows 1..10 are taken, 11 and 12 are refused.
        assertEquals(10, selected());
        assertFalse(adapter.getAllFilesList().get(0).selected);
        assertFalse(adapter.getAllFilesList().get(11).selected);
        // 13 taps reach the listener only 10 times: row 0 and rows 11 and 12 are refused.
        assertEquals(10, taps);
        // Deselecting row 1 drops the count to 9, so row 11 can now be taken; the cap counts
        // current selections, not taps.
        tap(1);
        tap(11);
        assertTrue(adapter.getAllFilesList().get(11).selected);
        assertFalse(adapter.getAllFilesList().get(1).selected);
    }

    @Test
    public void searchMatchesThePathIgnoringCaseAndEmptyShowsAll() throws Exception {
        show(4);
        // Lower-case clip finds Clip1.mp4, and empty text brings back all 4 rows.
        filter("clip");
        assertEquals(1, adapter.getFilesList().size());
        assertEquals("Clip1.mp4", new File(adapter.getFilesList().get(0).path).getName());
        filter("");
        assertEquals(4, adapter.getFilesList().size());
    }

    private void filter(String text) throws Exception {
        boolean[] done = {false};
        adapter.getFilter().filter(text, count -> done[0] = true);
        // Android's Filter works off the main thread and publishes through the main looper. The
        // loop sleeps and idles up to 500 times, about 5 seconds, until the listener sets done; if
        // it never does, the asserts below fail.
        for (int i = 0; i < 500 && !done[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
