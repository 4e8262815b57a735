/*
 * Robolectric tests drive four screens against StubServer: the home clock and the page it links
 * to, the image ad, the URL ad, and the UGC grid's like button. Each test opens its screen, then
 * polls with until for the asynchronous result, so the assertions run only once the UI has reached
 * the expected state.
 */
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

/** The web page, dual time zone and image ad screens, and the UGC list and likes. */
public class ExtraScreensTest extends ServerTest {

    @Test // from the home screen: the clock shows the server's two time zones, and a click opens their page for this device
    public void dualTimePageIsTheServersForThisDevice() throws Exception {
        com.zendarel.migutv.activity.HomeActivityV3 home = org.robolectric.Robolectric.buildActivity(
                com.zendarel.migutv.activity.HomeActivityV3.class, com.zendarel.migutv.LaunchTest.launch()).setup().get();
        TextView clock = home.findViewById(R.id.top_system_time);
        // The pattern fixes the layout: two cities, each with a two-digit hour and minute,
        // separated by a padded bar.
        assertTrue(until(() -> clock.getText().toString().matches("Shanghai \\d\\d:\\d\\d  \\|  New York \\d\\d:\\d\\d")));
        java.text.SimpleDateFormat newYork = new java.text.SimpleDateFormat("HH:mm"); // not the device's own zone
        newYork.setTimeZone(java.util.TimeZone.getTimeZone("America/New_York"));
        long now = System.currentTimeMillis();
        String shown = clock.getText().toString();
        // Accepts New York's time now or one minute later. The clock is read after now is taken,
        // so it may already have ticked over, e.g. now formats as 09:59 while the clock shows
        // 10:00.
        assertTrue(shown, shown.endsWith(newYork.format(now)) || shown.endsWith(newYork.format(now + 60000)));
        TextView redEnvelopes = home.findViewById(R.id.tv_red_envelopes_rain); // shown while the server's flag is open
        assertTrue(until(() -> home.getString(R.string.new_year_red_rain).equals(redEnvelopes.getText().toString())));

        clock.performClick();
        // The click must start WebViewActivity for a result; the test builds that activity from
        // the captured intent.
        WebViewActivity web = open(WebViewActivity.class, shadowOf(home).getNextStartedActivityForResult().intent);
        WebView page = web.findViewById(R.id.wv_main_red_envelopes);
        // The loaded URL is the server base plus the page path, with this device's key as
        // deviceId.
        assertEquals(StubServer.url() + "/static/dualTime.html?deviceId=" + MainApp.getDeviceKey(), shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void imageAdLoadsTheServersImage() throws Exception {
        ImageAdActivity ad = open(ImageAdActivity.class, new Intent().putExtra("url", "http://img.example/img/ad1.png"));
        ImageView image = ad.findViewById(R.id.iv_main_layout_activity_image_ad);
        // Waits until a BitmapDrawable replaces the placeholder; the width of 160 then ties the
        // bitmap to the server's image.
        assertTrue(until(() -> image.getDrawable() instanceof BitmapDrawable)); // the server's 160x90 image, decoded
        assertEquals(160, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        // The request log shows the image was fetched from the path given in the url extra.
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
        // The first row exists only after the list arrives from the server, so the test waits for
        // its view holder.
        assertTrue(until(() -> grid.findViewHolderForAdapterPosition(0) != null));
        View item = grid.findViewHolderForAdapterPosition(0).itemView;
        TextView count = item.findViewById(R.id.tv_count);
        assertEquals("0", count.getText().toString());
        item.findViewById(R.id.iv_heart).performClick();
        assertTrue(until(() -> "1".equals(count.getText().toString())));
        // A second tap on the same item must be refused: the toast shows the like-failure text and
        // the count stays at 1.
        item.findViewById(R.id.iv_heart).performClick();
        assertTrue(until(() -> ugc.getString(R.string.like_failtip).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("1", count.getText().toString());
    }
}
