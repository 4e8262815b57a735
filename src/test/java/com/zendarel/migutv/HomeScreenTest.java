package com.zendarel.migutv;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendarel.migutv.activity.HomeActivityV3;
import com.zendarel.migutv.fragments.FeatureFragmentV2;
import com.zendarel.migutv.fragments.HomeItemFragmentV2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

/**
 * J2: the home screen opened by the launcher shows the server's home pages. Also the README's start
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

    private static void collectTexts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), out);
    }
}
