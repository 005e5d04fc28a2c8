/*
 * Click handler that forwards the click to VideoListFragment's imgSearch view through
 * performClick, so the listener set on imgSearch runs; the binding must be non-null or
 * checkNotNull throws.
 */
package app.listener;

import android.view.View;

import app.databinding.VideoListLayoutBinding;
import kotlin.jvm.internal.Intrinsics;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.VideoListFragment;

public final class VideoListFabClickListener implements View.OnClickListener {
    public final VideoListFragment fragment;

    public VideoListFabClickListener(VideoListFragment videoListFragment) {
        this.fragment = videoListFragment;
    }

    @Override
    public void onClick(View view) {
        VideoListLayoutBinding videoListLayoutBinding = this.fragment.binding;
        Intrinsics.checkNotNull(videoListLayoutBinding);
        videoListLayoutBinding.imgSearch.performClick();
    }
}
