/*
 * Lets the auto-play handler drive an UltraViewPager: it reads the inner pager's position and
 * moves one page forward each time it is asked to advance.
 */
package unnamed;

import com.zendarel.migutv.weight.ultraviewpager.UltraViewPager;

public final class UltraViewPagerCallback implements AutoPlayHandler.Callback {
    private UltraViewPager pager;

    public UltraViewPagerCallback(UltraViewPager pager) {
        this.pager = pager;
    }

    @Override
    public final int getCurrentPosition() {
        return pager.viewPager.getPosition();
    }

    @Override
    public final void advance() {
        pager.scrollNextPage();
    }
}
