/*
 * Clears VideoListFragment's search box by setting its text to the empty string; a TextWatcher
 * attached to that field, such as SearchTextWatcher, runs on this change.
 */
package app.listener;

import android.view.View;

import app.databinding.VideoListLayoutBinding;
import kotlin.jvm.internal.Intrinsics;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.VideoListFragment;

public final class SearchClearClickListener implements View.OnClickListener {
    public final VideoListFragment fragment;

    public SearchClearClickListener(VideoListFragment videoListFragment) {
        this.fragment = videoListFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The binding must exist; checkNotNull throws when the view is gone.
        VideoListLayoutBinding videoListLayoutBinding = this.fragment.binding;
        Intrinsics.checkNotNull(videoListLayoutBinding);
        videoListLayoutBinding.edtTextSearch.setText("");
    }
}
