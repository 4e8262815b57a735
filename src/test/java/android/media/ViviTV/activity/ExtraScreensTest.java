package android.media.ViviTV.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.ViviTV.MainApp;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendarel.migutv.R;
import com.zendarel.migutv.ServerTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J22 (web page, dual time zone, image ad) and J24 (UGC list and likes). */
public class ExtraScreensTest extends ServerTest {

    @Test
    public void dualTimePageIsTheServersForThisDevice() {
        WebViewActivity web = open(WebViewActivity.class, new Intent().putExtra("webType", "dualTime"));
        WebView page = web.findViewById(R.id.wv_main_red_envelopes);
        assertEquals(StubServer.url() + "/static/dualTime.html?deviceId=" + MainApp.getDeviceKey(), shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void imageAdLoadsTheServersImage() throws Exception {
        ImageAdActivity ad = open(ImageAdActivity.class, new Intent().putExtra("url", "http://img.example/img/ad1.png"));
        ImageView image = ad.findViewById(R.id.iv_main_layout_activity_image_ad);
        assertTrue(until(() -> image.getDrawable() instanceof BitmapDrawable)); // the server's 160x90 image, decoded
        assertEquals(160, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        assertTrue(StubServer.requests().contains("GET /img/ad1.png"));
        assertFalse(ad.isFinishing());
    }

    @Test // an ad with an empty address closes at once
    public void urlAdWithoutAddressCloses() {
        assertTrue(open(UrlAdActivity.class, new Intent().putExtra("url", "")).isFinishing());
    }

    @Test
    public void ugcLikeCountsOncePerDevice() throws Exception {
        UgcVideoListActivity ugc = open(UgcVideoListActivity.class, new Intent());
        RecyclerView grid = ugc.findViewById(R.id.recycler_view_video_list);
        assertTrue(until(() -> grid.findViewHolderForAdapterPosition(0) != null));
        View item = grid.findViewHolderForAdapterPosition(0).itemView;
        TextView count = item.findViewById(R.id.tv_count);
        assertEquals("0", count.getText().toString());
        item.findViewById(R.id.iv_heart).performClick();
        assertTrue(until(() -> "1".equals(count.getText().toString())));
        item.findViewById(R.id.iv_heart).performClick();
        assertTrue(until(() -> ugc.getString(R.string.like_failtip).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("1", count.getText().toString());
    }
}
