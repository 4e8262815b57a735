/*
 * Robolectric tests open the continuous-playback and reading-list screens through their static
 * start methods, then build the activity from the intent the application recorded. Each test pumps
 * the main looper for a few seconds so server answers can arrive. It then checks row counts,
 * titles, the playing URI or the favourite state. Finally it takes the activity through pause,
 * stop and destroy.
 */
package com.zendarel.migutv;

import android.app.Activity;
import android.content.Intent;
import android.media.ViviTV.activity.ContinuousPlaybackActivity;
import android.media.ViviTV.activity.ContinuousPlaybackActivityV2;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.zendarel.migutv.activity.SpecialActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;


import stubs.server.StubServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Continuous playback and reading lists (getContinuitys, specialReadingList, reading-list favourites). */
public class ContinuousPlayTest extends AppTest {
    /**
     * A bare activity used only as the context that the start methods launch from.
     */
    static Activity from() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static <T extends Activity> ActivityController<T> launched(Class<T> cls) {
        // Takes the intent from the application's record of started activities, and consumes it.
        // The test fails when nothing was started or a different class was.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Counts adapter items, not laid-out children, so rows off screen still count.
     */
    static int rows(Activity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void continuityListOfAVideo() throws Exception {
        // ott://continuityVod?vid=101: the videos that share a label with 101, played in turn
        ContinuousPlaybackActivity.start(from(), "101", null, "");
        ActivityController<ContinuousPlaybackActivity> c = launched(ContinuousPlaybackActivity.class);
        // pump alternates real sleeps with 100 ms of looper time, so background HTTP calls can
        // land and their callbacks can run.
        pump(3000);
        assertEquals(5, rows(c.get(), R.id.recycerview));
        assertEquals("Mountain Road", text(c.get(), R.id.tv_title));
        // Checks that the player's video view was given the stream of the list's first row.
        assertEquals("http://cdn.example/media/101.m3u8", PlayJobsTest.uri(c.get(), R.id.vod_player_videoView)); // the list's first video plays
        c.pause().stop().destroy();
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television") // on the default narrow screen the list has no width, so its rows take no focus
    public void pagingPastTheEndAndBackShowsTheFirstPage() throws Exception {
        // down twice past the last row (the next pages are empty), then up from the first row: page 1 plays again
        ContinuousPlaybackActivity.start(from(), "101", null, "");
        ActivityController<ContinuousPlaybackActivity> c = launched(ContinuousPlaybackActivity.class);
        pump(3000);
        RecyclerView list = c.get().findViewById(R.id.recycerview);
        View last = list.findViewHolderForAdapterPosition(4).itemView;
        // Clicking and then focusing the last of the five rows puts DPAD_DOWN at the end of the
        // list.
        last.performClick();
        last.requestFocus();
        // Two presses, each followed by two seconds of pumping so that any page request and its
        // answer finish before the next key.
        for (int i = 0; i < 2; i++) {
            c.get().onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
            pump(2000);
        }
        // Focus moves to row 0 before DPAD_UP. The player must end on video 101's stream again.
        list.findViewHolderForAdapterPosition(0).itemView.requestFocus();
        c.get().onKeyDown(KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        pump(2000);
        assertEquals("http://cdn.example/media/101.m3u8", PlayJobsTest.uri(c.get(), R.id.vod_player_videoView));
        c.pause().stop().destroy();
    }

    @Test
    public void anchorListWithoutLabelStillShows() throws Exception {
        // an anchor list (isAnchor "1") whose answer has no label (mgLabel null) still shows its videos
        ContinuousPlaybackActivityV2.startWith(from(), "101", "", "", "1", "1", 2, "", "Anchor", "");
        ActivityController<ContinuousPlaybackActivityV2> c = launched(ContinuousPlaybackActivityV2.class);
        pump(3000);
        assertEquals(5, rows(c.get(), R.id.recycerview));
        c.pause().stop().destroy();
    }

    @Test
    public void readingListPlaysAndIsFavourited() throws Exception {
        // ott://specialReadingListType2?labelid=1
        ContinuousPlaybackActivityV2.startWith(from(), "", "1", "", "0", "1", 2, "", "Hot films", "");
        ActivityController<ContinuousPlaybackActivityV2> c = launched(ContinuousPlaybackActivityV2.class);
        pump(3000);
        assertEquals(3, rows(c.get(), R.id.recycerview));
        // The list starts unfavourited. Each click is followed by a pump so the server call
        // completes before the state is read, and the second click undoes the first.
        assertFalse(ContinuousPlaybackActivityV2.isFavorite(c.get()));
        c.get().findViewById(R.id.btn_favorite_cp).performClick();
        pump(2000);
        assertTrue(ContinuousPlaybackActivityV2.isFavorite(c.get()));
        // The favourite request must carry this list's type.
        assertTrue(StubServer.requests().toString().contains("listType=specialReadingListType2"));
        c.get().findViewById(R.id.btn_favorite_cp).performClick();
        pump(2000);
        assertFalse(ContinuousPlaybackActivityV2.isFavorite(c.get()));
        c.pause().stop().destroy();
    }

    @Test
    public void specialListOpensDetailsAndTogglesFavourite() throws Exception {
        // ott://specialReadingListType1?labelid=1
        SpecialActivity.startWith(from(), "", "1", "", "", "Hot films");
        ActivityController<SpecialActivity> c = launched(SpecialActivity.class);
        pump(3000);
        SpecialActivity a = c.get();
        assertEquals(3, rows(a, R.id.recycler_view));
        // The label is captured rather than hard-coded. The test requires the cancel text after
        // the first click and the original label back after the second.
        String before = text(a, R.id.btn_favorite_cp);
        a.findViewById(R.id.btn_favorite_cp).performClick();
        pump(2000);
        assertEquals(a.getString(R.string.fav_cancel), text(a, R.id.btn_favorite_cp));
        a.findViewById(R.id.btn_favorite_cp).performClick();
        pump(2000);
        assertEquals(before, text(a, R.id.btn_favorite_cp));
        c.pause().stop().destroy();
    }
}
