/*
 * Click handler for VideoListFragment whose behaviour is fixed by the action value given at
 * construction: action 0 clicks the filter button so that button's own handler runs, and every
 * other value calls exitSelection.
 */
package app.listener;

import android.view.View;

import app.databinding.VideoListLayoutBinding;
import kotlin.jvm.internal.Intrinsics;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.VideoListFragment;

public final class VideoListActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; only 0 is special, so all other values behave alike.
     */
    public final int action;
    public final VideoListFragment fragment;

    public VideoListActionClickListener(VideoListFragment videoListFragment, int i) {
        this.action = i;
        this.fragment = videoListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                VideoListFragment videoListFragment = this.fragment;
                Intrinsics.checkNotNullParameter(videoListFragment, "this$0");
                VideoListLayoutBinding videoListLayoutBinding = videoListFragment.binding;
                Intrinsics.checkNotNull(videoListLayoutBinding);
                // performClick runs fabFilter's listener at once and needs a non-null binding.
                videoListLayoutBinding.fabFilter.performClick();
                return;
            }
            default: {
                VideoListFragment videoListFragment = this.fragment;
                Intrinsics.checkNotNullParameter(videoListFragment, "this$0");
                videoListFragment.exitSelection();
                return;
            }
        }
    }
}
