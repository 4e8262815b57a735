/*
 * Drives the details, player and reading-list screens against StubServer and checks what they
 * request and play. Robolectric starts no activity by itself, so details() and play() chain
 * screens by hand: each step takes the intent the previous screen started, via next(), and builds
 * the next activity from it. uri() and prepared() act for the media player. uri() waits until the
 * video view is started and reads its URI. prepared() fires the prepared callback the view
 * registered.
 */
package com.zendarel.migutv;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.ViviTV.activity.ContinuousPlaybackActivityV2;
import android.media.ViviTV.activity.VideoDetailsFragmentActivity;
import android.media.ViviTV.activity.VideoDetailsFragmentActivityV2;
import android.media.ViviTV.activity.VideoDetailsFragmentActivityWidePoster;
import android.media.ViviTV.activity.VideoPlayActivity;
import android.media.ViviTV.player.VodPlayer;
import android.media.MediaPlayer;
import android.media.ViviTV.model.SharpnessEnum;
import android.media.ViviTV.model.VideoDetailInfo;
import android.media.ViviTV.player.widget.DolitVideoView;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import stubs.server.StubServer;
import unnamed.AnalyticsReporter;
import unnamed.BroadcastActions;
import unnamed.VodPlayFragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Details and favourites, playing free and VIP videos, a reading list (live TV: LiveTvTest). */
public class PlayJobsTest extends FlowTest {

    /** Opens a video's details from its id as the start helper does. */
    static VideoDetailsFragmentActivityV2 details(long id) throws Exception {
        // Starts from a blank activity so that startDetails, the app's own entry, builds the
        // intent exactly as it does in use.
        Activity home = blank();
        VideoDetailsFragmentActivity.startDetails(home, id);
        Intent next = next(home);
        // For this id, startDetails must choose the V2 details screen; any other class means its
        // choice changed.
        assertEquals(VideoDetailsFragmentActivityV2.class.getName(), next.getComponent().getClassName());
        // setup() runs create, start and resume, so the screen's details load begins before the
        // caller continues.
        return Robolectric.buildActivity(VideoDetailsFragmentActivityV2.class, next).setup().get();
    }

    /** The stream the screen's player was given, once it is started. */
    static String uri(Activity a, int id) throws Exception {
        DolitVideoView v = (DolitVideoView) a.findViewById(id);
        // Reading the URI before the view reaches START could return an earlier stream or none, so
        // this polls the main looper until it does.
        until(() -> shadowOf(v).getCurrentVideoState() == ShadowVideoView.START);
        return shadowOf(v).getVideoURIString();
    }

    @Test
    public void detailsAddAndRemoveFavourite() throws Exception {
        VideoDetailsFragmentActivityV2 d = details(102);
        TextView fav = (TextView) d.findViewById(R.id.btn_favorite_video_intro_v2);
        // The click goes to the server first, and the label turns to the cancel text only once the
        // add call answers; hence the wait below rather than an immediate check.
        fav.performClick();
        until(() -> fav.getText().toString().equals(str(R.string.details_cancel_fav)));
        assertTrue(StubServer.requests().toString().contains("/MgCollection/add"));
        // A second click on the same button removes the favourite, sends the delete call and turns
        // the label back.
        fav.performClick();
        until(() -> fav.getText().toString().equals(str(R.string.details_add_fav)));
        assertTrue(StubServer.requests().toString().contains("/MgCollection/del"));
    }

    /** Opens a video's details and presses its play button; the player screen the app opens. */
    static ActivityController<VodPlayer> play(long id) throws Exception {
        VideoDetailsFragmentActivityV2 d = details(id);
        // The play button starts VideoPlayActivity, which starts VodPlayer in turn; each screen is
        // built from the intent the one before it started.
        d.findViewById(R.id.btn_play_video_intro_v2).performClick();
        VideoPlayActivity trampoline = Robolectric.buildActivity(VideoPlayActivity.class, next(d)).setup().get();
        return Robolectric.buildActivity(VodPlayer.class, next(trampoline)).setup();
    }

    @Test
    public void freeVideoPlays() throws Exception {
        VodPlayer p = play(101).get();
        // File 1011 comes in SD, HD and UD. With the default setting the player takes the nearest
        // offered quality, SD, whose stream ends in _1.
        assertEquals("http://cdn.example/media/1011_1.m3u8", uri(p, R.id.vod_player_videoView)); // SD: nearest to the default quality
        assertTrue(StubServer.requests().toString().contains("getPlayUrls?fileid=1011"));
        // Playback counts only from the prepared callback, so it is fired before the overlay is
        // used.
        prepared(p);
        settle(2000);

        // OK shows the overlay; its quality button lists the offered qualities; HD plays the HD stream
        p.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        // The overlay belongs to the VodPlayFragment in the player's main frame; its radioPopup is
        // the popup that OK opens.
        VodPlayFragment f = (VodPlayFragment) p.getFragmentManager().findFragmentById(R.id.fl_main_layout_activity_vod_player_new);
        assertTrue(f.radioPopup.isShowing());
        click(f.radioPopup.getContentView().findViewById(R.id.btn_quality));
        // The quality list opens in its own popup window, read as the latest one the application
        // showed.
        ListView qualities = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_quality_list);
        assertEquals(3, qualities.getAdapter().getCount());
        // Position 1 holds HD, so clicking it below must switch to the _2 stream.
        assertEquals(SharpnessEnum.HD, qualities.getAdapter().getItem(1));
        qualities.performItemClick(null, 1, 1);
        assertEquals("http://cdn.example/media/1011_2.m3u8", uri(p, R.id.vod_player_videoView));

        // the stream that starts posts the play log of the time played so far
        prepared(p);
        // The play log is posted only after the new stream is prepared. stored() keeps the form
        // fields of each post to the path, and the first post is checked.
        until(() -> !StubServer.stored("/addMgAmberContentPlay").isEmpty());
        Map<String, String> log = StubServer.stored("/addMgAmberContentPlay").get(0);
        assertEquals("101", log.get("contentId"));
        assertEquals("1011", log.get("fileId"));

        // the overlay's subtitle button searches the subtitles of the playing set
        p.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        // The overlay is opened again by OK above, because choosing a quality closed it.
        click(f.radioPopup.getContentView().findViewById(R.id.btn_subtitle));
        // The subtitle search uses file id 1011 of the playing set, not content id 101.
        until(() -> StubServer.requests().toString().contains("GetMovieSrt?id=1011"));
    }

    /** The video view's media player reports the stream prepared, as it does once the stream loads. */
    static void prepared(Activity a) {
        // Calls the listener the video view registered, with a fresh MediaPlayer, and then idles
        // the main looper so that the work the listener posts runs before the caller checks
        // anything.
        DolitVideoView v = (DolitVideoView) a.findViewById(R.id.vod_player_videoView);
        shadowOf(v).getOnPreparedListener().onPrepared(new MediaPlayer());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void vipVideoAsksToBuyAndStaysUnplayed() throws Exception {
        // A newly registered user owns no VIP, so video 103 must not play.
        loginNewUser("viewer@example.com", "secret1"); // logged in, nothing bought
        VideoDetailsFragmentActivityV2 d = details(103);
        d.findViewById(R.id.btn_play_video_intro_v2).performClick();
        // The buy dialog appears instead of a player screen.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(str(R.string.gp_dialog_buy_tips), text(dialog.getWindow().getDecorView(), R.id.tv_desc));
        // No screen was started and no request carried fileid=103, so no stream was fetched for
        // it.
        assertNull(shadowOf(d).getNextStartedActivity());
        assertFalse(StubServer.requests().toString().contains("fileid=103"));
    }

    @Test
    public void readingListPlaysItsFirstVideo() throws Exception {
        // Follows the reading-list link from a blank activity; the intent it yields opens the
        // continuous playback screen.
        Intent next = route(blank(), "ott://specialReadingListType3?labelid=1&vid=101", "Hot films");
        ContinuousPlaybackActivityV2 a = Robolectric.buildActivity(ContinuousPlaybackActivityV2.class, next).setup().get();
        // The list starts on video 101 and plays that video's own stream, 101.m3u8, not the 1011
        // file of the details flow.
        assertEquals("http://cdn.example/media/101.m3u8", uri(a, R.id.vod_player_videoView));
    }

    @Test // on the wide-poster details screen a recommendation plays the clicked video
    public void widePosterRecommendationPlaysClickedVideo() throws Exception {
        Activity home = blank();
        VideoDetailsFragmentActivityWidePoster.startWidePoster(home, 102);
        Intent next = next(home);
        VideoDetailsFragmentActivityWidePoster a = Robolectric.buildActivity(VideoDetailsFragmentActivityWidePoster.class, next).setup().get();
        // The expected id is the first recommendation inside the details that the start intent
        // carries under VODEXTRA.
        long clicked = ((VideoDetailInfo) next.getBundleExtra("VODEXTRA").getSerializable("media")).recommends.get(0).id;
        // item() lays the list out at 1920x1080 so that position 0 has a view to click.
        click(item((RecyclerView) a.findViewById(R.id.hrv_recommends), 0));
        // The screen that was started must carry the clicked recommendation as its media.
        assertEquals(clicked, ((VideoDetailInfo) next(a).getBundleExtra("VODEXTRA").getSerializable("media")).id);
    }

    @Test // a subtitle file that ends right after its last cue, as the server's does, keeps that cue
    public void subtitleKeepsLastCue() throws Exception {
        File srt = File.createTempFile("sub", ".srt");
        srt.deleteOnExit();
        // The text ends with a single newline after the last cue, with no blank line after it.
        Files.write(srt.toPath(), "1\n00:00:01,000 --> 00:00:04,000\nHello\n\n2\n00:00:05,000 --> 00:00:08,000\nSecond line\n".getBytes());
        Map<Integer, AnalyticsReporter> cues = BroadcastActions.parseSrtFile(srt, 0);
        // Both cues are kept, and key 1 holds the second one.
        assertEquals(2, cues.size());
        assertEquals("Second line", cues.get(1).getSrtBody());
    }
}
