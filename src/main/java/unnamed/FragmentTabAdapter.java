/*
 * Serves a fixed list of fragments as ViewPager pages through FragmentPagerAdapter, which asks
 * getItem for a page's fragment the first time that page is needed.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class FragmentTabAdapter extends FragmentPagerAdapter {
	private List<Fragment> fragments = null;
	
    public FragmentTabAdapter(final FragmentManager fm, final List<Fragment> fragment) {
        super(fm);
        this.fragments = fragment;
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        if (this.fragments == null) {
        	this.fragments = new ArrayList<Fragment>();
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
