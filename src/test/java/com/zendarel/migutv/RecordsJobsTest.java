/*
 * Tests favourites and play history through the app's screens, with their requests answered by the
 * stub server, and tests the local record store directly. The favourites tests hold AsyncTask work
 * in a paused executor so pages are laid out before the list arrives, the way it happens on a
 * device.
 */
package com.zendarel.migutv;

import android.media.ViviTV.biz.LookBiz;
import android.media.ViviTV.biz.VideoDetailBiz;
import android.media.ViviTV.model.VideoDetailInfo;
import android.media.ViviTV.model.VideoInfo;
import android.media.ViviTV.model.VodRecode;
import android.media.ViviTV.player.VodPlayer;
import android.media.ViviTV.viewholders.ViewHolderFavorite;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zendarel.migutv.activity.FavSubActivity;
import com.zendarel.migutv.activity.HistoryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.server.StubServer;
import unnamed.DataListAdapter;
import unnamed.RecordManager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Favourites and play history; and the local record store they rest on. */
public class RecordsJobsTest extends FlowTest {

    /**
     * Builds a record with only id, type and title set; the title comes from the id, so 7 gives
     * "video 7".
     */
    static VodRecode record(long id, int type) {
        VodRecode r = new VodRecode();
        r.id = id;
        r.type = type;
        r.title = "video " + id;
        return r;
    }

    /**
     * Keeps list order, so assertions on the result also check the order the store returns.
     */
    private static List<Long> ids(List<VodRecode> records) {
        List<Long> out = new ArrayList<>();
        for (VodRecode r : records) out.add(r.id);
        return out;
    }

    @Test
    public void favouriteAddedOnServerListedAndRemoved() throws Exception {
        // Opens the details screen for video 101; the button's text changes to the
        // cancel-favourite string only after the add succeeds.
        TextView favButton = (TextView) PlayJobsTest.details(101).findViewById(R.id.btn_favorite_video_intro_v2);
        click(favButton);
        until(() -> favButton.getText().toString().equals(str(R.string.details_cancel_fav)));

        // As on a device, the pager lays out its pages before the list comes from the network.
        PausedExecutorService network = new PausedExecutorService();
        // From here until reset(), AsyncTask work queues in network instead of running, so the 100
        // ms idle lets the pager lay out its pages with no list loaded yet.
        ShadowPausedAsyncTask.overrideExecutor(network);
        ActivityController<FavSubActivity> controller = Robolectric.buildActivity(FavSubActivity.class).setup().visible();
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        // Dropping the override before the held tasks run sends any later AsyncTask to the usual
        // executor rather than the paused one.
        ShadowPausedAsyncTask.reset();
        network.runAll();
        FavSubActivity fav = controller.get();
        RecyclerView list = fav.findViewById(R.id.rv_fav);
        until(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(texts(item(list, 0)).contains("Mountain Road"));
        // Long click enters edit mode, select-all marks every item, and cancel removes them; the
        // server must see the batch delete.
        item(list, 0).performLongClick(); // edit mode
        click(fav.findViewById(R.id.btn_all));
        click(fav.findViewById(R.id.btn_cancel_fav));
        until(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(StubServer.requests().toString().contains("/MgCollection/delBatch"));
        controller.pause().stop().destroy();
    }

    @Test // an anchor's removal that comes back after the user left the favourites screen touches no screen
    public void anchorRemovalFinishingAfterLeavingIsHarmless() throws Exception {
        assertTrue(LookBiz.addFav("4", "2", "1", "", "Anchor Lin", "", ""));
        PausedExecutorService network = new PausedExecutorService(); // the pages are laid out before the list comes
        ShadowPausedAsyncTask.overrideExecutor(network);
        ActivityController<FavSubActivity> controller = Robolectric.buildActivity(FavSubActivity.class).setup().visible();
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        network.runAll();
        // The fragment is a private field of the activity, so it is read by reflection.
        View anchors = ((Fragment) ReflectionHelpers.getField(controller.get(), "favAnchorTeamFragment")).getView();
        RecyclerView list = anchors.findViewById(R.id.rv_user);
        until(() -> list.getAdapter().getItemCount() == 1);
        item(list, 0).performLongClick(); // edit mode
        click(anchors.findViewById(R.id.btn_all));
        click(anchors.findViewById(R.id.btn_cancel_fav)); // the removal waits in the paused network
        // The activity is destroyed while the delete is still queued; running the queue and idling
        // the main looper then delivers the result to a destroyed screen. The test passes if that
        // raises nothing and the request still reached the server.
        controller.pause().stop().destroy();
        ShadowPausedAsyncTask.reset();
        network.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StubServer.requests().toString().contains("/MgCollectReadingList/delBatch"));
    }

    @Test // the home page's favourites row empties once its last favourite is removed
    public void favouritesRowEmptiesWhenLastOneRemoved() {
        VideoDetailInfo video = new VideoDetailInfo();
        video.id = 103;
        video.title = "Golden Palace";
        View row = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.layout_home_item_play_history, null);
        // The adapter behind the home page's favourites row; fetchPage(1) asks for its first page.
        // Adding video 103 and then deleting it should move the count from 1 to 0.
        DataListAdapter<?, VideoInfo> favourites = new ViewHolderFavorite(row).createAdapter();
        assertTrue(VideoDetailBiz.addFav(video));
        assertEquals(1, favourites.fetchPage(1).size());
        assertTrue(VideoDetailBiz.delFav(video));
        assertEquals(0, favourites.fetchPage(1).size());
    }

    @Test
    public void playedVideosShownInHistoryWithDate() throws Exception {
        // Each player is paused, stopped and destroyed before the next video starts, so 101 and
        // 102 each leave a history record.
        for (long id : new long[]{101, 102}) {
            ActivityController<VodPlayer> player = PlayJobsTest.play(id);
            PlayJobsTest.uri(player.get(), R.id.vod_player_videoView);
            player.pause().stop().destroy();
        }
        HistoryActivity his = Robolectric.buildActivity(HistoryActivity.class).setup().visible().get();
        RecyclerView list = his.findViewById(R.id.rv_his), dates = his.findViewById(R.id.rv_his_time);
        until(() -> list.getAdapter().getItemCount() == 2);
        // Two rows are expected, with River Town above Mountain Road; the date column's first
        // entry must read as today because both plays happened during this test.
        assertTrue(texts(item(list, 0)).contains("River Town"));
        assertTrue(texts(item(list, 1)).contains("Mountain Road"));
        assertTrue(texts(item(dates, 0)).contains(str(R.string.profile_his_today)));
    }

    @Test
    public void recordStoreKeepsOneRowPerVideoAndTypeNewestFirst() throws Exception {
        RecordManager store = RecordManager.getInstance(RuntimeEnvironment.getApplication());
        // Saves video 1, then 2, then 1 again, all with type 3, and then video 2 with type 1. The
        // expected list for type 3 is [1, 2]: there is one row per id and type, and the second
        // save of 1 is the newest.
        for (long id : new long[]{1, 2, 1}) {
            store.saveRecord(record(id, 3), Boolean.FALSE);
            // Without the pause, two saves could get the same timestamp and the newest-first order
            // would not be fixed.
            Thread.sleep(5); // records are stamped with the wall clock
        }
        store.saveRecord(record(2, 1), Boolean.FALSE);
        assertEquals(Arrays.asList(1L, 2L), ids(store.queryRecords(3)));
        // Removing id 1 of type 3 leaves [2]. Video 2's type-1 row is kept apart from its type-3
        // row, so the count for type 1 stays at 1.
        store.removeRecord(1, 3, Boolean.TRUE);
        assertEquals(Arrays.asList(2L), ids(store.queryRecords(3)));
        assertEquals(1, store.getRecordCount(1));
    }
}
