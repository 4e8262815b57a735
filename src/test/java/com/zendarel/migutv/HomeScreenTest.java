package com.zendarel.migutv;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.media.ViviTV.activity.HomeActivity;

import com.zendarel.migutv.activity.HomeActivityV2;
import com.zendarel.migutv.activity.HomeActivityV3;
import com.zendarel.migutv.fragments.FeatureFragmentV2;
import com.zendarel.migutv.fragments.HomeItemFragmentV2;
import com.zendarel.migutv.weight.ultraviewpager.UltraViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.VideoPlayAuthBiz;

import static org.junit.Assert.*;

/**
 * The home screen opened by the launcher shows the server's home pages. Also the README's start
 * command: it draws the home screen to target/home-screen.png and prints its visible texts.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class HomeScreenTest extends AppTest {

    @Test
    public void homeShowsServerPages() throws Exception {
        HomeActivityV3 home = Robolectric.buildActivity(HomeActivityV3.class, LaunchTest.launch()).setup().visible().get();
        waitForNextActivity(home, 1500); // lets the pages load (home opens nothing by itself)

        // page 0 user centre, page 1 the first home page (Featured), then one page per further home page
        assertEquals(4, home.mFragmentMap.size());
        Fragment featured = home.mFragmentMap.get(1);
        assertTrue(featured instanceof FeatureFragmentV2);
        assertEquals(5, ((RecyclerView) featured.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        for (int i = 2; i < 4; i++) {
            HomeItemFragmentV2 page = (HomeItemFragmentV2) home.mFragmentMap.get(i);
            assertEquals(String.valueOf(i), page.getArguments().getString("categoryId"));
            assertEquals("http://img.example/img/home" + i + ".png", page.getCustomizedBackgroundImageUrl());
        }

        View root = home.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/home-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Home screen drawn to " + png.getAbsolutePath() + "; visible texts: " + texts);
        assertTrue(texts.toString(), texts.contains("Lakers  VS  Clippers")); // the featured page's match tile
    }

    @Test // the older home screens open on the home data the launcher loads, with a page per home page
    public void olderHomeScreensOpen() throws Exception {
        Intent launched = LaunchTest.launch();
        Object homeData = VideoPlayAuthBiz.getInstance().takeCached("homePageData");
        VideoPlayAuthBiz.getInstance().putCached("homePageData", homeData); // each home screen takes it
        HomeActivity v1 = Robolectric.buildActivity(HomeActivity.class, launched).setup().visible().get();
        waitForNextActivity(v1, 1000);
        assertEquals(3, ((ViewPager) v1.findViewById(R.id.main_layout_pager)).getAdapter().getCount());
        assertTrue(texts(v1).contains("Mountain Road"));

        VideoPlayAuthBiz.getInstance().putCached("homePageData", homeData);
        HomeActivityV2 v2 = Robolectric.buildActivity(HomeActivityV2.class, launched).setup().visible().get();
        waitForNextActivity(v2, 1000);
        // user centre, the first home page (its match tile), then the further pages
        UltraViewPager pager = (UltraViewPager) v2.findViewById(R.id.main_layout_pager);
        assertEquals(4, pager.viewPager.getAdapter().getCount());
        assertTrue(texts(v2).contains("Lakers  VS  Clippers"));
        // down from the first home page to the next page, which has no tab in the title bar
        pager.setCurrentItem(1, false);
        v2.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertEquals(2, pager.viewPager.getCurrentItem());

        // the older home's minute timer ticks on its own thread; the clock must still be set on the main one
        List<Throwable> failed = new ArrayList<>();
        Thread tick = new Thread((Runnable) ReflectionHelpers.getField(v2, "taskAddOneMinute"));
        tick.setUncaughtExceptionHandler((thread, e) -> failed.add(e));
        tick.start();
        tick.join();
        assertEquals(new ArrayList<Throwable>(), failed);
    }

    private static List<String> texts(Activity screen) {
        List<String> texts = new ArrayList<>();
        collectTexts(screen.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), out);
    }
}
