package com.zendarel.migutv.weight.ultraviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/** The ViewPager inside UltraViewPager; in vertical mode its pages slide up and down. */
public class UltraViewPagerView extends ViewPager {

    public UltraViewPagerView(Context context) {
        super(context);
    }

    public UltraViewPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getPosition() {
        return getCurrentItem();
    }

    void setVertical(boolean vertical) {
        // A null transformer restores plain horizontal paging; false keeps the normal drawing
        // order.
        setPageTransformer(false, vertical ? new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Cancels the horizontal slide and moves the page vertically instead.
                page.setTranslationX(page.getWidth() * -position);
                // position runs from -1 to 1 for neighbouring pages; at -0.5 the page moves up by
                // half its height.
                page.setTranslationY(position * page.getHeight());
            }
        } : null);
    }
}
