package com.zendarel.migutv;

import android.content.Intent;
import android.media.ViviTV.model.LiveSourceUrl;
import android.media.ViviTV.player.LivePlayer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;


import stubs.server.StubServer;
import unnamed.ChannelListPopup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Live TV from the server's channel list (livechannel.aspx), channel switching, channel list popup, VIP channel. */
public class LiveTvTest extends AppTest {
    static ListView list(Object popup, String field) throws Exception {
        java.lang.reflect.Field f = popup.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return (ListView) f.get(popup);
    }

    @Test // a type-25 source that the native site parser can't resolve plays from its own url
    public void unparsedSourcePlaysItsOwnUrl() {
        LiveSourceUrl source = new LiveSourceUrl();
        source.sourceType = 25;
        source.url = "http://live.example/live9.m3u8";
        source.DoVParse();
        assertEquals(source.url, LivePlayer.buildPlayUrl(null, source));
    }

    @Test
    public void watchesLiveChannels() throws Exception {
        // ott://live?tid=1&cid=3 (JumpActionProcessor) starts the player on channel 3
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LivePlayer.class);
        i.putExtra("tid", "1");
        i.putExtra("vid", 3L);
        ActivityController<LivePlayer> c = Robolectric.buildActivity(LivePlayer.class, i).setup();
        LivePlayer p = c.get();
        pump(3000);
        assertEquals(3, LivePlayer.getChannelList(p).size());
        ShadowVideoView v = shadowOf(LivePlayer.getVideoView(p));
        assertTrue(v.getVideoURIString(), v.getVideoURIString().endsWith("/live3.m3u8"));

        // down: next channel (wraps to channel 1)
        p.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        pump(1500);
        assertTrue(v.getVideoURIString(), v.getVideoURIString().endsWith("/live1.m3u8"));

        // OK: channel list popup; category "Sports" lists channels 2 and 3; choosing 3 plays it
        p.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        pump(500);
        ChannelListPopup popup = LivePlayer.getChannelListPopup(p);
        assertTrue(popup.isShowing());
        // it opens on the playing channel's category (News: channels 1 and 3) and shows channel 1's programmes
        ListView channels = list(popup, "channelList");
        assertEquals(2, channels.getAdapter().getCount());
        assertEquals("News", ((TextView) popup.getContentView().findViewById(R.id.tv_current_channel_category_layout_live_channel_list_refactor)).getText().toString());
        assertEquals(0, channels.getSelectedItemPosition());
        pump(1000);
        assertEquals(View.VISIBLE, popup.getContentView().findViewById(R.id.channellist_epgs).getVisibility());
        String programme = ((TextView) popup.getContentView().findViewById(R.id.channlelist_curr_epg)).getText().toString();
        assertTrue(programme, programme.matches("\\d\\d:\\d\\d (Night news|Morning news|Noon news|Evening news|Late talk)"));
        ListView categories = list(popup, "categoryList");
        categories.performItemClick(null, 2, 2);
        pump(300);
        assertEquals(2, channels.getAdapter().getCount());
        channels.performItemClick(null, 1, 1);
        pump(1500);
        assertFalse(LivePlayer.getChannelListPopup(p).isShowing());
        assertTrue(v.getVideoURIString(), v.getVideoURIString().endsWith("/live3.m3u8"));

        // down from 3 wraps to 1, down again: channel 2 is a VIP channel: the buy dialog, channel 1 keeps playing
        p.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        pump(1500);
        p.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        pump(1500);
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(v.getVideoURIString(), v.getVideoURIString().endsWith("/live1.m3u8"));

        // the channel bar loads the programme guide (gettvepg.aspx); playing state is reported (OTT/receive)
        assertTrue(String.valueOf(StubServer.requests()), StubServer.requests().toString().contains("/gettvepg.aspx?epgid=epg001"));
        assertFalse(StubServer.stored("/OTT/receive").isEmpty());
        c.pause().stop().destroy();
    }
}
