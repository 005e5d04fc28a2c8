package app.fileinfo;

import androidx.viewpager2.widget.ViewPager2;

import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.ListFileFragment;

/**
 * Posted on the list screen's pager once its pages are set: opens the tab given by positionPager,
 * then follows the user's tab changes, making the shown tab the current one and loading its files.
 */
public final class PagerPostRunnable extends ViewPager2.OnPageChangeCallback implements Runnable {
    public final ListFileFragment fragment;
    public final ViewPager2 viewPager;
    public final int pageCount;

    public PagerPostRunnable(ListFileFragment fragment, ViewPager2 viewPager, int pageCount) {
        this.fragment = fragment;
        this.viewPager = viewPager;
        this.pageCount = pageCount;
    }

    @Override
    public void run() {
        if (fragment.positionPager < pageCount) {
            viewPager.setCurrentItem(fragment.positionPager, false);
        }
        viewPager.registerOnPageChangeCallback(this);
    }

    @Override
    public void onPageSelected(int position) {
        if (position != fragment.positionPager) {
            fragment.positionPager = position;
            fragment.startProcessing();
        }
    }
}
