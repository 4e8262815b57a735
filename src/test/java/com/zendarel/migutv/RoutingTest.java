package com.zendarel.migutv;

import android.app.Activity;
import android.content.Intent;
import android.media.ViviTV.activity.ContinuousPlaybackActivity;
import android.media.ViviTV.activity.ContinuousPlaybackActivityV2;
import android.media.ViviTV.activity.FavVideoActivity;
import android.media.ViviTV.activity.InterviewListActivity;
import android.media.ViviTV.activity.LabelListActivity;
import android.media.ViviTV.activity.SettingFragmentActivity;
import android.media.ViviTV.activity.SubjectAlbumActivity;
import android.media.ViviTV.activity.TypeDetailsActivity;
import android.media.ViviTV.activity.VideoDetailsFragmentActivityV2;
import android.media.ViviTV.model.VideoTypeInfo;

import com.zendarel.migutv.activity.NBAHomeActivity;
import com.zendarel.migutv.activity.SpecialActivity;

import org.junit.Test;

import unnamed.HomePageManager;
import unnamed.UrlHandler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** URL routing of the home tiles: HomePageManager.getHandler and JumpActionProcessor send ott:// links to their screens. */
public class RoutingTest extends FlowTest {

    @Test
    public void ottLinksOpenTheirScreens() throws Exception {
        Activity home = blank();
        // Each row pairs a link with the activity class it must start. The link is also the
        // assertion message, so a failing row names itself.
        Object[][] routes = {
                {"ott://videolist?menuid=1&submenuid=11", TypeDetailsActivity.class},
                {"ott://label3?labelid=2&title=Picks", LabelListActivity.class},
                {"ott://labelArr?labelarrid=1&labelid=1&title=Hot", SubjectAlbumActivity.class},
                {"ott://labelListBottomCircle?labelarrid=2&title=Anchors", InterviewListActivity.class},
                {"ott://continuityLabelArr?labelArrId=1", ContinuousPlaybackActivity.class},
                {"ott://specialReadingListType1?labelid=1&vid=101", SpecialActivity.class},
                {"ott://fav", FavVideoActivity.class},
                {"ott://setting", SettingFragmentActivity.class},
                {"ott://NBAHomePage", NBAHomeActivity.class}};
        for (Object[] r : routes) {
            Intent next = route(home, (String) r[0], "Tile");
            // The comparison uses class names because a started Intent carries only a
            // ComponentName, not a Class.
            assertEquals((String) r[0], ((Class<?>) r[1]).getName(), next.getComponent().getClassName());
        }
        // The asserted tid is "1", the value of menuid, not the submenuid of 11.
        assertEquals("1", ((VideoTypeInfo) route(home, "ott://videolist?menuid=1&submenuid=11", "Films").getSerializableExtra("VIDEOTYPE")).tid);

        // The link parameter arrives percent-encoded. The browser intent must carry it decoded, so
        // %3A%2F%2F turns back into ://.
        Intent web = route(home, "ott://url?link=http%3A%2F%2Fweb.example%2Fpage", "Web"); // a web link opens the browser
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://web.example/page", web.getDataString());

        route(home, "ott://vod?vid=102", "River Town"); // a video tile loads the details first
        // next(home) reads the activity that was started after the vod route, and it must be the
        // details screen.
        assertEquals(VideoDetailsFragmentActivityV2.class.getName(), next(home).getComponent().getClassName());

        assertNull(route(home, "ott://nosuch", "Unknown"));
        // A link without the ott scheme gets no handler from getHandler.
        assertNull(HomePageManager.getInstance(home).getHandler("http://web.example/"));
    }

    @Test
    public void readingListsOpenWithoutTileData() {
        // a reading-list link followed with no tile data still opens its screen
        Activity home = blank();
        Object[][] routes = {
                {"ott://specialReadingListType1?labelid=1&vid=101", SpecialActivity.class},
                {"ott://specialReadingListType2?labelid=1", ContinuousPlaybackActivityV2.class},
                {"ott://specialReadingListType3?labelid=1", ContinuousPlaybackActivityV2.class}};
        for (Object[] r : routes) {
            UrlHandler handler = HomePageManager.getInstance(home).getHandler((String) r[0]);
            // setData(null) imitates following the link with no tile attached, and handleUrl must
            // still start a screen.
            handler.setData(null);
            handler.handleUrl((String) r[0]);
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the screen its own link started.
            Intent next = shadowOf(home).getNextStartedActivity();
            assertNotNull((String) r[0], next);
            // Types 2 and 3 both land on ContinuousPlaybackActivityV2, while type 1 goes to
            // SpecialActivity.
            assertEquals((String) r[0], ((Class<?>) r[1]).getName(), next.getComponent().getClassName());
        }
    }
}
