/*
 * Bottom sheet that lists the queued ConvertPojo items, shows their count, and offers a
 * convert-or-merge action and an add action. onCreateView builds the RecyclerView over
 * selectedItems, caps its height for long lists, and wires the adapter and buttons to listener
 * through small forwarding classes. removeItem drops an item, refreshes the count, posts a delayed
 * task, and dismisses the sheet once the list is empty. The adapter is given selectedItems itself,
 * so the dialog and the list share one collection.
 */
package app.convert.dialog;

import dialogs.DialogShowListeners;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.LinkedList;

import app.convert.list.SelectedItemsAdapter;
import app.databinding.VideoListBindingBase;
import kotlin.jvm.internal.Intrinsics;
import app.db.DelayedRemovalTask;
import dalbezo.videoconverter.videotomp3converter.R;
import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo;

public final class SelectedVideoListDialog extends BottomSheetDialogFragment {
    public VideoListBindingBase binding;
    public View rootView;
    public static final int INITIAL_POSITION = 0;
    public SelectedVideoListDialog.SelectedVideoListener listener;
    /**
     * The caller fills this before onCreateView. It is handed to the adapter as is, so removals
     * here change what the adapter holds.
     */
    public LinkedList<ConvertPojo> selectedItems = new LinkedList<>();
    /**
     * Created only when selectedItems is non-empty at view creation; removeItem assumes it exists.
     */
    public SelectedItemsAdapter adapter;
    public LinearLayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (VideoListBindingBase) DataBindingUtil.inflate(inflater, R.layout.dialog_selected_video_list, container, false);
        Intrinsics.checkNotNull(this.binding);
        this.rootView = this.binding.getRoot();

        try {
            // With an empty list none of this setup runs: adapter stays null and only the two
            // buttons are wired.
            if (this.selectedItems.size() > 0) {
                // stringPlus with an empty prefix turns the count into text, so 3 items give "3"
                // for the labl_filestonew format.
                String count = Intrinsics.stringPlus("", this.selectedItems.size());
                VideoListBindingBase currentBinding = this.binding;
                Intrinsics.checkNotNull(currentBinding);
                currentBinding.txtcountselected.setText(this.getString(R.string.labl_filestonew, count));
                FragmentActivity activity = this.requireActivity();
                this.adapter = new SelectedItemsAdapter(activity);
                FragmentActivity managerActivity = this.requireActivity();
                this.layoutManager = new LinearLayoutManager(managerActivity);
                currentBinding = this.binding;
                Intrinsics.checkNotNull(currentBinding);
                currentBinding.recycleviewvideolist.setLayoutManager(this.layoutManager);
                currentBinding = this.binding;
                Intrinsics.checkNotNull(currentBinding);
                currentBinding.recycleviewvideolist.setAdapter(this.adapter);
                SelectedItemsAdapter itemsAdapter = this.adapter;
                Intrinsics.checkNotNull(itemsAdapter);
                itemsAdapter.items = this.selectedItems;
                itemsAdapter.notifyDataSetChanged();
                // The first item's type picks the action label: type 4 switches it to the merge
                // text, and any other type keeps the layout's text.
                if (this.selectedItems.size() > 0 && this.selectedItems.get(0).type == 4) {
                    currentBinding = this.binding;
                    Intrinsics.checkNotNull(currentBinding);
                    currentBinding.txtconvert.setText(this.getString(R.string.labl_merge));
                }

                // With more than three items the list is limited to 40% of the screen height
                if (this.selectedItems.size() > 3) {
                    currentBinding = this.binding;
                    Intrinsics.checkNotNull(currentBinding);
                    ViewGroup.LayoutParams layoutParams = currentBinding.recycleviewvideolist.getLayoutParams();
                    FragmentActivity displayActivity = this.requireActivity();
                    // Stays 0 if reading the metrics throws or, on API 30 and later, no display is
                    // attached; the list then gets height 0.
                    int screenHeight = 0;

                    try {
                        DisplayMetrics metricsRecycler = new DisplayMetrics();
                        Display display;
                        // API 30 and above reads real metrics from the activity's display; older
                        // versions go through the window manager's default display.
                        if (Build.VERSION.SDK_INT >= 30) {
                            display = displayActivity.getDisplay();
                            if (display != null) {
                                display.getRealMetrics(metricsRecycler);
                            }
                        } else {
                            displayActivity.getWindowManager().getDefaultDisplay().getMetrics(metricsRecycler);
                        }

                        screenHeight = metricsRecycler.heightPixels;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Integer arithmetic: a 2400-pixel screen gives 2400 * 40 / 100 = 960 pixels.
                    layoutParams.height = screenHeight * 40 / 100;
                    currentBinding = this.binding;
                    Intrinsics.checkNotNull(currentBinding);
                    // The layout params were edited in place, so requestLayout is needed for the
                    // new height to apply.
                    currentBinding.recycleviewvideolist.requestLayout();
                }

                itemsAdapter = this.adapter;
                Intrinsics.checkNotNull(itemsAdapter);
                // The item listener is attached only in this branch, after the data and sizing are
                // in place.
                itemsAdapter.listener = new SelectedVideoItemListener(this);
            }

            VideoListBindingBase currentBinding = this.binding;
            Intrinsics.checkNotNull(currentBinding);
            currentBinding.txtconvert.setOnClickListener(new SelectedVideoMergeClickListener(this));
            currentBinding = this.binding;
            Intrinsics.checkNotNull(currentBinding);
            currentBinding.btnAdd.setOnClickListener(new SelectedVideoAddClickListener(this));
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return this.rootView;
    }

    /**
     * Removes the item at position from the shared list and notifies the adapter. position must be
     * a valid index or LinkedList.remove throws. adapter must exist, so this only works after a
     * view built from a non-empty list.
     */
    public final void removeItem(int position) {
        SelectedItemsAdapter itemsAdapter = this.adapter;
        Intrinsics.checkNotNull(itemsAdapter);
        // The adapter is switched off before the removal. The DelayedRemovalTask posted below runs
        // one second later on the main thread with this dialog and the value 4.
        itemsAdapter.enabled = false;
        this.selectedItems.remove(position);
        itemsAdapter = this.adapter;
        Intrinsics.checkNotNull(itemsAdapter);
        itemsAdapter.notifyItemRemoved(position);
        (new Handler(Looper.getMainLooper())).postDelayed(new DelayedRemovalTask(this, 4), 1000L);
        // Refreshes the count label; removing one of 3 items shows "2".
        String count = Intrinsics.stringPlus("", this.selectedItems.size());
        VideoListBindingBase currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.txtcountselected.setText(this.getString(R.string.labl_filestonew, count));
        // When the last item is gone the sheet dismisses itself. The delayed task was already
        // posted and still runs afterwards.
        if (this.selectedItems.size() == 0) {
            this.dismiss();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(DialogShowListeners.SELECTED_VIDEO_LIST);
        return dialog;
    }

    public interface SelectedVideoListener {
        void onMergeClick();

        void onAddClick();

        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

}
