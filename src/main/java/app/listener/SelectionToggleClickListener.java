/*
 * Click handler that toggles VideoListFragment's selection mode. It shows the folder list for
 * listType 3 or 4 and the video list otherwise, then updates the selection UI from the current,
 * not yet flipped, selectionMode. While that flag is still false, the list scrolls to the top and
 * exitSelection runs if txtCount is visible.
 */
package app.listener;

import android.view.View;

import app.databinding.VideoListLayoutBinding;
import kotlin.jvm.internal.Intrinsics;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.VideoListFragment;

public final class SelectionToggleClickListener implements View.OnClickListener {
    public final VideoListFragment fragment;

    public SelectionToggleClickListener(VideoListFragment videoListFragment) {
        this.fragment = videoListFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            VideoListFragment videoListFragment = this.fragment;
            int i = videoListFragment.listType;
            if (i == 3 || i == 4) {
                videoListFragment.showFolderList();
            } else {
                videoListFragment.showVideoList();
            }
            VideoListFragment videoListFragment1 = this.fragment;
            // setSelectionUi receives the old value, because the flip happens last.
            videoListFragment1.setSelectionUi(videoListFragment1.selectionMode);
            VideoListFragment videoListFragment2 = this.fragment;
            boolean z = videoListFragment2.selectionMode;
            if (!z) {
                VideoListLayoutBinding videoListLayoutBinding = videoListFragment2.binding;
                Intrinsics.checkNotNull(videoListLayoutBinding);
                videoListLayoutBinding.recycleViewVideoList.scrollToPosition(0);
                VideoListLayoutBinding videoListLayoutBinding2 = this.fragment.binding;
                Intrinsics.checkNotNull(videoListLayoutBinding2);
                if (videoListLayoutBinding2.txtCount.getVisibility() == 0) {
                    this.fragment.exitSelection();
                }
            }
            VideoListFragment videoListFragment3 = this.fragment;
            // Flipped last, so every check above sees the previous state; an exception earlier in
            // the try skips the flip.
            videoListFragment3.selectionMode = !videoListFragment3.selectionMode;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
