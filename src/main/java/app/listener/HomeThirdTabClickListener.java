/*
 * Click handler that sets the HomeFragment's selectedType to 2 before calling showAdThenOpenList,
 * so the following call works with type 2 rather than the previous value.
 */
package app.listener;

import android.view.View;

import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.HomeFragment;

public final class HomeThirdTabClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public HomeThirdTabClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        HomeFragment homeFragment = this.fragment;
        homeFragment.selectedType = 2;
        homeFragment.showAdThenOpenList();
    }
}
