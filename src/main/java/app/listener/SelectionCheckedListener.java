/*
 * Applies the checkbox state to the adapter of the tab that the pager shows. The four tab
 * fragments are put in an array, positionPager picks one of them, and selectAllItems receives the
 * checked flag together with that tab's adapter.
 */
package app.listener;

import android.widget.CompoundButton;

import app.convert.list.ConvertListAdapter;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.ListFileFragment;
import pelrolin.list.PelroLinListFragment;

/**
 * The selection bar's "all" checkbox: selects or clears every row of the current tab.
 */
public final class SelectionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ListFileFragment fragment;

    public SelectionCheckedListener(ListFileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        PelroLinListFragment[] tabs = {fragment.getPelroLinFragment(), fragment.getVideoCutterFragment(),
                fragment.getAudioCutterFragment(), fragment.getAudioTagFragment()};
        // positionPager must lie in 0..3, or the array lookup throws
        // ArrayIndexOutOfBoundsException.
        ConvertListAdapter adapter = tabs[fragment.positionPager].adapter;
        // If that tab's list has no adapter yet, the tap changes nothing.
        if (adapter != null) {
            fragment.selectAllItems(checked, adapter);
        }
    }
}
