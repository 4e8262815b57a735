/*
 * Opens the CBA schedule hub and the team detail screen, and reads their fields directly. listOf
 * waits until a hub tab's fragment is added and the list field it names has filled, then returns
 * that list, so tests check the data as loaded rather than as drawn. The subscribe test checks the
 * local database through CBATeamDaoUtils and collects local broadcasts on the team-subscription
 * action.
 */
package com.zendarel.migutv.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;

import com.zendarel.migutv.R;
import com.zendarel.migutv.ServerTest;
import com.zendarel.migutv.database.greendao.CBATeamDaoUtils;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import unnamed.BroadcastActions;

import static org.junit.Assert.*;

/** The CBA hub's tabs and subscribing a CBA team. */
public class CBATest extends ServerTest {

    /**
     * The list is read by reflection because it lives on the tab's fragment. The wait is asserted,
     * so a tab that never fills fails here rather than at a later line.
     */
    static List<?> listOf(CBAScheduleActivity hub, int tab, String field) throws Exception {
        Fragment page = hub.mFragmentMap.get(tab);
        assertTrue(until(() -> page.isAdded() && !((List<?>) ReflectionHelpers.getField(page, field)).isEmpty()));
        return ReflectionHelpers.getField(page, field);
    }

    @Test
    public void scheduleTabListsServerGamesUnderDates() throws Exception {
        // The EXTRA_TYPE value of 1 matches the tab key 1 that listOf then uses on mFragmentMap.
        CBAScheduleActivity hub = open(CBAScheduleActivity.class, new Intent().putExtra(CBAScheduleActivity.EXTRA_TYPE, 1));
        assertEquals(7, hub.mNavDatas.size());
        assertEquals(6, listOf(hub, 1, "mScoreDatas").size()); // 3 games on 3 days, each day under its header
    }

    @Test // CBA: players by points per game, as the server sends them
    public void playerRankingTab() throws Exception {
        CBAScheduleActivity hub = open(CBAScheduleActivity.class, new Intent().putExtra(CBAScheduleActivity.EXTRA_TYPE, 7));
        // Tab 7 matches the EXTRA_TYPE of 7 the hub was opened with.
        List<?> players = listOf(hub, 7, "mPlayerRankDatas");
        assertEquals("D. Yi", ((com.zendarel.migutv.model.PlayerRankBeanV2) players.get(0)).cnname);
        assertEquals(2, players.size());
    }

    @Test
    public void subscribeTeamStoresItAndTellsHome() throws Exception {
        TeamDetailActivity team = open(TeamDetailActivity.class, new Intent().putExtra(TeamDetailActivity.EXTRA_TEAMID, "11"));
        // The team bean arrives asynchronously, and the name view is checked only once the bean is
        // set.
        assertTrue(until(() -> team.mTeamBean != null));
        assertEquals("Guangdong Tigers", team.tvName.getText().toString());
        List<Intent> told = new ArrayList<>();
        // The receiver is registered before the clicks so that the broadcasts from both
        // subscription changes are caught.
        LocalBroadcastManager.getInstance(team).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                told.add(i);
            }
        }, new IntentFilter(BroadcastActions.getTeamSubChangedAction(team)));
        CBATeamDaoUtils dao = new CBATeamDaoUtils(team);
        // The first click stores the team and relabels the button as cba_sub_already. The second
        // click removes it again. The two changes are expected to give two broadcasts.
        team.llSub.performClick();
        assertTrue(dao.queryTeamExits("11"));
        assertEquals(team.getString(R.string.cba_sub_already), team.tvSub.getText().toString());
        team.llSub.performClick();
        assertFalse(dao.queryTeamExits("11"));
        assertTrue(until(() -> told.size() == 2));
    }
}
