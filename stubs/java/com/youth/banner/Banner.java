// Stand-in for youth Banner 1.x (served by no registry): a ViewPager that pages its images through its image loader, with auto-play.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseImageLoader;

public class Banner extends FrameLayout {
    private final ViewPager viewPager;
    private final List<View> pages = new ArrayList<View>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<?> images = new ArrayList<Object>();
    private BaseImageLoader imageLoader;
    private int indicatorGravity;
    private int bannerStyle = 1;
    private int delayTime = 2000;
    private boolean autoPlay = true;

    /**
     * Touches never pause auto-play in this stub, unlike the library's Banner, which stops
     * auto-play on touch down and starts it again on release.
     */
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (autoPlay && pages.size() > 1) {
                next();
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setIndicatorGravity(int gravity) {
        // The gravity is only stored; the library's Banner places its page indicator by it, while
        // this stub draws no indicator.
        indicatorGravity = gravity;
        return this;
    }

    public Banner setImageLoader(BaseImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        // The style is stored and never read, so no indicator or title appears here, unlike the
        // library's styles.
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images == null ? new ArrayList<Object>() : images;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(listener);
    }

    /** Builds one page per image with the image loader, shows the first and starts auto-play. */
    public Banner start() {
        pages.clear();
        for (Object image : images) {
            View page = imageLoader.createView(getContext());
            imageLoader.displayImage(getContext(), image, page);
            pages.add(page);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        handler.removeCallbacks(autoPlayTask);
        if (autoPlay) {
            handler.postDelayed(autoPlayTask, delayTime);
        }
        return this;
    }

    /** Next page, wrapping from the last to the first. */
    public void next() {
        if (!pages.isEmpty()) {
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pages.size());
        }
    }

    /** Previous page, wrapping from the first to the last. */
    public void previous() {
        if (!pages.isEmpty()) {
            viewPager.setCurrentItem((viewPager.getCurrentItem() - 1 + pages.size()) % pages.size());
        }
    }

    /** Shows a page by its loop index: item 1 is the first image. */
    public void setCurrentItem(int item) {
        if (item >= 1 && item <= pages.size()) {
            viewPager.setCurrentItem(item - 1);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }
}
