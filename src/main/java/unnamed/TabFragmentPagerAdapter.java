/*
 * Feeds a ViewPager of home tabs from a caller-supplied list of BaseHomeItemFragment, returning
 * the fragment at each index.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class TabFragmentPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Held by reference, so edits the caller makes to the list appear once notifyDataSetChanged is
     * called.
     */
    private List<BaseHomeItemFragment> fragments;

    public TabFragmentPagerAdapter(FragmentManager fm, List<BaseHomeItemFragment> list) {
        super(fm);

        this.fragments = list;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // With POSITION_NONE, every page counts as removed on notifyDataSetChanged, so the pager
        // rebuilds its pages from the list as it now stands.
        return POSITION_NONE;
    }

    /**
     * The ViewGroup destroyItem overload lets the base class remove pages and save their state;
     * the View overload does nothing.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {

    }
}
