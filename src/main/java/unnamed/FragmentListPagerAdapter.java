/*
 * Feeds a ViewPager from a list of fragments supplied by the caller, returning the fragment at
 * each index.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class FragmentListPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Kept by reference, so edits the caller makes to the list appear once notifyDataSetChanged is
     * called.
     */
    private List<Fragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);

        this.fragments = fragments;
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
        // POSITION_NONE makes the pager treat every existing page as removed on
        // notifyDataSetChanged, so pages are rebuilt from the list as it now stands.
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
