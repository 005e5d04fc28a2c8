/*
 * Click handler on VideoListFragment with two modes, chosen by whether txtCount is visible. When
 * it is, the video adapter's selected items are passed to confirmVideos with false. Otherwise the
 * handler first leaves selection mode if it is active, then launches a system pick intent for
 * video or audio through one of the fragment's result launchers.
 */
package app.listener;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.adapter.VideoAdapter;
import app.databinding.VideoListLayoutBinding;
import kotlin.jvm.internal.Intrinsics;
import dalbezo.videoconverter.videotomp3converter.model.pojo.VideoPojo;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.VideoListFragment;

public final class PickMediaClickListener implements View.OnClickListener {
    public final VideoListFragment fragment;

    public PickMediaClickListener(VideoListFragment videoListFragment) {
        this.fragment = videoListFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // This check sits outside the try, so a null binding throws out of onClick.
        VideoListLayoutBinding videoListLayoutBinding = this.fragment.binding;
        Intrinsics.checkNotNull(videoListLayoutBinding);
        // 0 is View.VISIBLE.
        if (videoListLayoutBinding.txtCount.getVisibility() == 0) {
            ArrayList<VideoPojo> arrayList = new ArrayList<>();
            VideoAdapter videoAdapter = this.fragment.videoAdapter;
            // With no video adapter, an empty list is still passed to confirmVideos.
            if (videoAdapter != null) {
                Intrinsics.checkNotNull(videoAdapter);
                List<VideoPojo> arrayList2 = videoAdapter.getFilesList();
                arrayList = new ArrayList<>();
                for (VideoPojo t : arrayList2) {
                    if (t.selected) {
                        arrayList.add(t);
                    }
                }
            }
            this.fragment.confirmVideos(arrayList, false);
            return;
        }
        VideoListFragment videoListFragment = this.fragment;
        Objects.requireNonNull(videoListFragment);
        try {
            // In selection mode the filter button is clicked first so its own handler runs before
            // the picker opens.
            if (videoListFragment.selectionMode) {
                VideoListLayoutBinding videoListLayoutBinding2 = videoListFragment.binding;
                Intrinsics.checkNotNull(videoListLayoutBinding2);
                videoListLayoutBinding2.fabFilter.performClick();
            }
            Intent intent = null;
            boolean z = true;
            ActivityResultLauncher<Intent> activityResultLauncher = null;
            // listType 1 and 2 pick from the video MediaStore collection, and only 1 adds
            // EXTRA_ALLOW_MULTIPLE; every other listType picks audio with no type filter and no
            // multiple selection.
            if (videoListFragment.listType == 1 || videoListFragment.listType == 2) {
                intent = new Intent("android.intent.action.PICK", MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                intent.setType("video/*");
                if (videoListFragment.listType != 1) {
                    z = false;
                }
                if (z) {
                    intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                }
                activityResultLauncher = videoListFragment.videoPickLauncher;
            } else {
                intent = new Intent("android.intent.action.PICK", MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
                activityResultLauncher = videoListFragment.audioPickLauncher;
            }
            // A null launcher or a launch failure is printed and swallowed.
            activityResultLauncher.launch(intent, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
