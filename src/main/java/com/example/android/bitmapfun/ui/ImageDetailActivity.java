/*
 * Shows one ImageDetailFragment per entry of the worker's item source in a ViewPager. The worker's
 * paused flag is cleared and set with onResume and onPause. Clicks flip the pager's low-profile
 * system UI flag, and when FeatureFlags reports support and there is an action bar, a listener
 * given that bar watches the change.
 */
package com.example.android.bitmapfun.ui;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;

import unnamed.ActionBarVisibilityListener;
import unnamed.FeatureFlags;
import unnamed.ImageCache;
import unnamed.ImageDetailFragment;
import unnamed.ImageFetcher;
import unnamed.ImageUrls;
import unnamed.ImageWorker;

/**
 * BitmapFun sample's detail screen: a pager of the full-size images, opened at the "extra_image"
 * index; a click on an image toggles the low-profile mode, which hides the action bar.
 */
public class ImageDetailActivity extends FragmentActivity implements View.OnClickListener {
    /** The worker the pages load their image through. */
    public ImageWorker a;
    private ViewPager pager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The size passed to ImageFetcher is half the longer screen side, in integer pixels. For
        // example, 1920 x 1080 gives 1920 / 2 = 960.
        a = new ImageFetcher(this, Math.max(metrics.widthPixels, metrics.heightPixels) / 2);
        a.setItemSource(ImageUrls.detailSource);
        a.imageCache = ImageCache.obtain(this, new ImageCache.ImageCacheParams("images"));

        pager = new ViewPager(this);
        // FragmentStatePagerAdapter places its fragments in the pager by the container's id, so
        // the pager built in code needs an id before the adapter is set.
        pager.setId(View.generateViewId());
        setContentView(pager);
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // The count is read from the worker's item source on each call, so it follows that
                // source's current size.
                return a.getItemSource().size();
            }

            @Override
            public Fragment getItem(int position) {
                return ImageDetailFragment.newInstance(position);
            }
        });
        ActionBar actionBar = getActionBar();
        // Without support, or without an action bar, no visibility listener is registered, and
        // clicks only toggle the system UI flag.
        if (FeatureFlags.isSupported() && actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            pager.setOnSystemUiVisibilityChangeListener(new ActionBarVisibilityListener(this, actionBar));
        }
        // With no "extra_image" extra the pager opens at page 0.
        pager.setCurrentItem(getIntent().getIntExtra("extra_image", 0));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared here and set again in onPause, so the worker's paused flag is false only while
        // the screen is in the foreground.
        a.paused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        a.paused = true;
    }

    @Override
    public void onClick(View v) {
        // The new value replaces all system UI flags rather than adding one. If LOW_PROFILE is
        // set, the pager goes back to SYSTEM_UI_FLAG_VISIBLE; otherwise LOW_PROFILE becomes the
        // only flag.
        boolean lowProfile = (pager.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LOW_PROFILE) != 0;
        pager.setSystemUiVisibility(lowProfile ? View.SYSTEM_UI_FLAG_VISIBLE : View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }
}
