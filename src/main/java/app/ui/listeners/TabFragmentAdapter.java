/*
 * ViewPager2 adapter that serves pages from a list of fragments filled by the caller.
 */
package app.ui.listeners;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The page count comes only from fragmentList. titleList is not used by any method here.
 */
public class TabFragmentAdapter extends FragmentStateAdapter {
    /**
     * Callers add pages here; after a change the adapter must be notified before ViewPager2 sees
     * the new count.
     */
    public final List<Fragment> fragmentList = new ArrayList<>();
    public final List<String> titleList = new ArrayList<>();

    public TabFragmentAdapter(FragmentManager fragmentManager, Lifecycle lifecycleOwner) {
        super(fragmentManager, lifecycleOwner);
    }


    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance at that position; a position outside the list throws
        // IndexOutOfBoundsException.
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }
}
