/*
 * Checked-change handler for ListFileFragment that passes the new checked state first to
 * setTabsEnabled and then to refreshList for the current positionPager, so the tab state is set
 * before the current page's list is refreshed with the same flag.
 */
package app.listener;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.ListFileFragment;

public final class SelectAllCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ListFileFragment fragment;

    public SelectAllCheckedListener(ListFileFragment listFileFragment) {
        this.fragment = listFileFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ListFileFragment listFileFragment = this.fragment;
        int i = ListFileFragment.DEFAULT_TAB;
        Intrinsics.checkNotNullParameter(listFileFragment, "this$0");
        listFileFragment.setTabsEnabled(z);
        listFileFragment.refreshList(listFileFragment.positionPager, z);
    }
}
