/*
 * Feeds a FragmentPagerAdapter from a fixed list of fragments: position n shows the list's nth
 * fragment, and the page count is the list's size.
 */
package icon.locker.hideio.adaper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages through the given fragments in their order.
 */
public class MyFragmentAdaper extends FragmentPagerAdapter {
    /**
     * Held by reference, not copied, so getItem and getCount read the list as it stands at each
     * call.
     */
    private ArrayList<Fragment> list;

    public MyFragmentAdaper(FragmentManager fm, ArrayList<Fragment> list) {
        // With this behaviour only the page on screen reaches the resumed state; neighbouring
        // fragments kept by the pager stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.list = list;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // position must lie in 0 to size-1, or list.get throws IndexOutOfBoundsException.
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
