/*
 * Runnable that asks the HomeFragment's host ConverterActivity to set up interstitial ads; a
 * failure such as a detached fragment or a host of another type is printed and swallowed.
 */
package app.listener;

import converter.ConverterActivity;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.HomeFragment;

public final class HomeActivityResumeTask implements Runnable {
    public final HomeFragment fragment;

    public HomeActivityResumeTask(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void run() {
        try {
            ((ConverterActivity) this.fragment.requireActivity()).initInterstitialAds();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
