/*
 * Click handler for the first home tab: it sets the HomeFragment's selectedType to 0 and then
 * calls showAdThenOpenList, so that call already sees the new type.
 */
package app.listener;

import android.view.View;

import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.HomeFragment;

public final class HomeFirstTabClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public HomeFirstTabClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        HomeFragment homeFragment = this.fragment;
        homeFragment.selectedType = 0;
        homeFragment.showAdThenOpenList();
    }
}
