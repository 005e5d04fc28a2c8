/*
 * TextWatcher for VideoListFragment's search box that does its work only after each edit. It shows
 * the clear icon while the trimmed text is non-empty. It then chooses the audio or video adapter
 * by listType and passes the trimmed query to that adapter's Filter. Nothing is filtered when the
 * chosen adapter is null, and any exception is printed and swallowed.
 */
package app.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Filter;

import app.adapter.AudioAdapter;
import app.adapter.VideoAdapter;
import app.databinding.VideoListLayoutBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.VideoListFragment;

public final class SearchTextWatcher implements TextWatcher {
    public final VideoListFragment fragment;

    public SearchTextWatcher(VideoListFragment videoListFragment) {
        this.fragment = videoListFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        CharSequence charSequence;
        try {
            VideoListLayoutBinding videoListLayoutBinding = this.fragment.binding;
            Intrinsics.checkNotNull(videoListLayoutBinding);
            // 8 is View.GONE and 0 is View.VISIBLE; text made only of spaces counts as empty, so
            // the cross stays hidden for it.
            if (TextUtils.isEmpty(StringsKt.trim((CharSequence) String.valueOf(videoListLayoutBinding.edtTextSearch.getText())).toString())) {
                VideoListLayoutBinding videoListLayoutBinding2 = this.fragment.binding;
                Intrinsics.checkNotNull(videoListLayoutBinding2);
                videoListLayoutBinding2.imgCross.setVisibility(8);
            } else {
                VideoListLayoutBinding videoListLayoutBinding3 = this.fragment.binding;
                Intrinsics.checkNotNull(videoListLayoutBinding3);
                videoListLayoutBinding3.imgCross.setVisibility(0);
            }
            VideoListFragment videoListFragment = this.fragment;
            // listType 1 or 2 filters the video adapter; every other value filters the audio
            // adapter.
            int listType = videoListFragment.listType;
            Filter filter;
            if (listType != 1 && listType != 2) {
                AudioAdapter audioAdapter = videoListFragment.audioAdapter;
                if (audioAdapter == null) {
                    // Returning here skips filtering, but the cross icon has already been updated.
                    return;
                }
                Intrinsics.checkNotNull(audioAdapter);
                filter = audioAdapter.getFilter();
                VideoListLayoutBinding videoListLayoutBinding4 = this.fragment.binding;
                Intrinsics.checkNotNull(videoListLayoutBinding4);
                CharSequence charSequence2 = String.valueOf(videoListLayoutBinding4.edtTextSearch.getText());
                // Trim leading and trailing whitespace
                int length = charSequence2.length() - 1;
                // Two-phase scan: while z is false, i moves right past characters with code at
                // most 32; once a non-blank is found, length moves left instead and the scan stops
                // at the first non-blank from the end. For example, "  ab " gives i=2 and
                // length=3, so subSequence(2, 4) is "ab". Text that is all blank leaves i past
                // length and gives an empty query.
                int i = 0;
                boolean z = false;
                while (i <= length) {
                    boolean z2 = Intrinsics.compare((int) charSequence2.charAt(!z ? i : length), 32) <= 0;
                    if (!z) {
                        if (!z2) {
                            z = true;
                        } else {
                            i++;
                        }
                    } else if (!z2) {
                        break;
                    } else {
                        length--;
                    }
                }
                charSequence = charSequence2.subSequence(i, length + 1).toString();
            } else {
                VideoAdapter videoAdapter = videoListFragment.videoAdapter;
                if (videoAdapter == null) {
                    return;
                }
                Intrinsics.checkNotNull(videoAdapter);
                filter = videoAdapter.getFilter();
                VideoListLayoutBinding videoListLayoutBinding5 = this.fragment.binding;
                Intrinsics.checkNotNull(videoListLayoutBinding5);
                CharSequence charSequence3 = String.valueOf(videoListLayoutBinding5.edtTextSearch.getText());
                // Trim leading and trailing whitespace
                int length2 = charSequence3.length() - 1;
                // Same two-phase trim as the audio branch, applied to the video query.
                int i2 = 0;
                boolean z3 = false;
                while (i2 <= length2) {
                    boolean z4 = Intrinsics.compare((int) charSequence3.charAt(!z3 ? i2 : length2), 32) <= 0;
                    if (!z3) {
                        if (!z4) {
                            z3 = true;
                        } else {
                            i2++;
                        }
                    } else if (!z4) {
                        break;
                    } else {
                        length2--;
                    }
                }
                charSequence = charSequence3.subSequence(i2, length2 + 1).toString();
            }
            // Filter.filter works asynchronously, so the list updates after this method has
            // returned.
            filter.filter(charSequence);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only afterTextChanged does any work; this method and onTextChanged exist because the
     * interface requires them.
     */
    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
