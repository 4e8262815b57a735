/*
 * Exercises the NBA screens against StubServer: the home page and highlights, the day and month
 * schedules, the team list and team detail, rankings and playoffs. It also covers playing a match
 * through VideoPlayAuthBiz.playVideo for entitled, unentitled, signed-out, upcoming and unknown
 * matches. The helpers read started intents through Robolectric's shadow, find the buy/login
 * dialog by its ll_buy view, and pull list fields by reflection. Most tests open a screen, wait
 * with until for its server data, and then act on recycler view holders. A holder exists only
 * after layout, so each click first waits for findViewHolderForAdapterPosition to return one.
 */
package com.zendarel.migutv.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.zendarel.migutv.R;
import com.zendarel.migutv.ServerTest;
import com.zendarel.migutv.model.NBAScheduleDayBean;
import com.zendarel.migutv.model.NBATeamDetailBean;
import com.zendarel.migutv.model.NBATeamRankBean;
import com.zendarel.migutv.model.NBATeamRankBeanV2;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.List;

import stubs.server.StubServer;
import unnamed.ImageResources;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The NBA zone against the stand-in server, and the rules its schedule and match playing rest on. */
public class NBATest extends ServerTest {

    static Intent next(android.app.Activity from) {
        // getNextStartedActivity removes the intent it returns, so a later call sees the next one,
        // or null when none is left.
        return shadowOf(from).getNextStartedActivity();
    }

    /** The buy/login prompt on screen, or null. */
    static Dialog prompt() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the latest dialog counts, and only while it is showing and holds ll_buy. A loading
        // dialog or a dismissed prompt therefore gives null.
        return d != null && d.isShowing() && d.findViewById(R.id.ll_buy) != null ? d : null;
    }

    static List<NBATeamRankBeanV2.ListResBean> ranking(NBATeamRankActivity a, String side) {
        // side picks the eastTeamRankFragment or the westTeamRankFragment field, and that
        // fragment's mDatas list is returned.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(a, side + "TeamRankFragment"), "mDatas");
    }

    static NBAScheduleDayActivity day(String time) throws Exception {
        NBAScheduleDayActivity day = open(NBAScheduleDayActivity.class, new Intent().putExtra(NBAScheduleDayActivity.EXTRA_TIME, time));
        // The wait is asserted, so every caller starts with the day's server data in place.
        assertTrue(until(() -> !day.mDatas.isEmpty()));
        return day;
    }

    @Test
    public void homeOpensHighlightsListedByServer() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo()); // the clips play as on a device
        NBAHomeActivity home = open(NBAHomeActivity.class, new Intent());
        // Once the home's server reply is handled, the race image address sits in the static
        // ImageResources.raceBackImg, which shows that the home data has loaded.
        assertTrue(until(() -> "http://img.example/img/nba_race.png".equals(ImageResources.raceBackImg)));
        assertTrue(until(() -> home.findViewById(R.id.iv_highlights).isShown())); // the entries slide in
        home.findViewById(R.id.iv_highlights).performClick();
        // The click only records an intent, and open builds the highlights screen from it.
        NBAHighLightsActivity list = open(NBAHighLightsActivity.class, next(home));
        assertTrue(until(() -> list.dataList.size() == 2));
        assertEquals("Top plays", list.dataList.get(0).typeName);
        // The first category holds the two videos that the row below lays out.
        assertEquals(2, list.dataList.get(0).new_top.size());
        assertTrue(until(() -> row(list) != null && row(list).findViewHolderForAdapterPosition(0) != null));
        row(list).findViewHolderForAdapterPosition(0).itemView.performClick(); // the first top play
        // The intent is peeked, not taken, so it is still there for next(list) below. The
        // authentication POST must already have been sent by then.
        assertTrue(until(() -> shadowOf(list).peekNextStartedActivity() != null));
        assertTrue(StubServer.requests().toString().contains("POST /mg/MgAppUser/authentication"));
        Intent player = next(list);
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("http://cdn.example/media/106.m3u8", player.getStringExtra("videoUrl"));
        // The click count is reported separately from starting the player, so it is awaited on its
        // own. movieId 106 is the clip that was played.
        assertTrue(until(() -> StubServer.stored("/setHighMovieClickNum").size() == 1));
        assertEquals("106", StubServer.stored("/setHighMovieClickNum").get(0).get("movieId"));
        assertEquals("1", StubServer.stored("/setHighMovieClickNum").get(0).get("typeId"));
    }

    /** The videos of the first highlight category, or null before it is laid out. */
    static RecyclerView row(NBAHighLightsActivity list) {
        RecyclerView.ViewHolder first = ((RecyclerView) list.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0);
        return first == null ? null : first.itemView.findViewById(R.id.recycler_view);
    }

    @Test
    public void daySchedulesThatDateAndUnentitledMatchAsksToBuy() throws Exception {
        NBAScheduleDayActivity day = day("2019-10-23");
        assertEquals(2, day.mDatas.size());
        // Every listed match must start on the date that was requested.
        for (NBAScheduleDayBean.ResultBean m : day.mDatas) assertTrue(m.startTime.startsWith("2019-10-23"));
        // The user is signed in but has no purchase, so the entitlement check fails and the buy
        // prompt shows.
        signIn("fan@example.com");
        RecyclerView list = day.recyclerView;
        assertTrue(until(() -> list.findViewHolderForAdapterPosition(0) != null));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(until(() -> prompt() != null));
        assertTrue(StubServer.requests().toString().contains("/mgAppAuthen/nbaAuthenAuth"));
        // The NBA entitlement request was sent, and no player was started.
        assertNull(next(day));
        prompt().findViewById(R.id.ll_buy).performClick();
        Intent buy = next(day);
        assertEquals(android.media.ViviTV.activity.GooglePlayPayActivityV2.class.getName(), buy.getComponent().getClassName());
        // Buying from the prompt opens GooglePlayPayActivityV2 with extra_isDirectNBA set.
        assertTrue(buy.getBooleanExtra("extra_isDirectNBA", false));
    }

    @Test
    public void teamListSplitsSidesAndDetailShowsTeam() throws Exception {
        // ImageResources.eastTeams is static and outlives a test, so it is reset to keep earlier
        // tests from leaving teams in it.
        ImageResources.eastTeams = null;
        NBATeamListActivity teams = open(NBATeamListActivity.class, new Intent());
        // The four teams are split between mDatas, with Celtics first, and mDatasRight, with
        // Lakers first.
        assertTrue(until(() -> teams.mDatas.size() + teams.mDatasRight.size() == 4));
        assertEquals("Celtics", teams.mDatas.get(0).teamName);
        assertEquals("Lakers", teams.mDatasRight.get(0).teamName);
        NBATeamDetailActivity team = open(NBATeamDetailActivity.class, new Intent().putExtra(NBATeamDetailActivity.EXTRA_TEAM_ID, "1"));
        assertTrue(until(() -> team.mDataTimes.size() == 2));
        RecyclerView months = team.recyclerViewTime;
        assertTrue(until(() -> months.findViewHolderForAdapterPosition(0) != null));
        // A month's games load when its row gains focus, so focus is requested here instead of a
        // click. Two games are expected.
        months.findViewHolderForAdapterPosition(0).itemView.requestFocus(); // the user moves onto the first month
        assertTrue(until(() -> team.mDatas.size() == 2));
        assertTrue(team.tvInfo.getText().toString().contains("52"));
        assertFalse(team.mDataPlayers.isEmpty());
    }

    @Test
    public void rankingsKeepServerOrder() throws Exception {
        NBATeamRankActivity rank = open(NBATeamRankActivity.class, new Intent());
        // The lists keep the server's order: Bucks lead the east and Lakers the west.
        assertTrue(until(() -> ranking(rank, "east").size() == 2));
        assertEquals("Bucks", ranking(rank, "east").get(0).teamName);
        assertEquals("Lakers", ranking(rank, "west").get(0).teamName);
    }

    @Test // a team that has played no game yet has a win rate of 0
    public void rankingRateOfTeamWithNoGames() {
        NBATeamRankBeanV2.ListResBean team = new NBATeamRankBeanV2.ListResBean();
        // With 0 wins and 0 losses there are no games to divide by. Both bean versions must still
        // give exactly 0.0, since the assertion delta is 0.0 and a NaN result would fail.
        team.wins = team.losses = "0";
        assertEquals(0.0, team.getWinRate(), 0.0);
        NBATeamRankBean old = new NBATeamRankBean();
        old.wins = old.losses = "0";
        assertEquals(0.0, old.getWinRate(), 0.0);
    }

    @Test
    public void playoffsBracketFromServer() throws Exception {
        NBAPLAYOFFSActivity po = open(NBAPLAYOFFSActivity.class, new Intent());
        assertTrue(until(() -> po.mData16Rights.size() == 2));
        // The first entry of mData16Rights is team 1, and it is marked as the winner.
        assertEquals("1", po.mData16Rights.get(0).teamId);
        assertTrue(po.mData16Rights.get(0).isWin);
        assertTrue(StubServer.requests().toString().contains("/api/getPlayoff?seasonId=2018"));
    }

    @Test // a day without matches moves on to the next day the server names
    public void emptyDayAdvancesToNextMatchDay() throws Exception {
        // The requested day has no matches, so the screen moves on to the next day and lists that
        // day's match, 9003.
        NBAScheduleDayActivity day = day("2019-10-24");
        assertEquals("9003", day.mDatas.get(0).contId);
        assertTrue(day.getTime().startsWith("2019-10-25"));
    }

    @Test // entitled user: the match plays at the address the entitlement answer gives
    public void entitledMatchPlays() throws Exception {
        // StubServer records an nba purchase for this email, so the entitlement answer grants the
        // match.
        StubServer.setPurchase("pass@example.com", "nba", "2030-01-01");
        signIn("pass@example.com");
        NBAScheduleDayActivity day = day("2019-10-25");
        // playVideo is called directly with content id 9003, which the day lists, and match id
        // 5003.
        unnamed.VideoPlayAuthBiz.playVideo(day, "9003", "5003", true, 2);
        assertTrue(until(() -> shadowOf(day).peekNextStartedActivity() != null));
        // The videoUrl extra is the match 5003 address taken from the entitlement answer.
        assertEquals("http://cdn.example/media/match5003.m3u8", next(day).getStringExtra("videoUrl"));
    }

    @Test // signed out: asks to log in, plays nothing
    public void signedOutMatchAsksLogin() throws Exception {
        NBAScheduleDayActivity day = day("2019-10-25");
        unnamed.VideoPlayAuthBiz.playVideo(day, "9003", "5003", true, 2);
        // prompt() is checked without waiting, so the login prompt shows at once on the call,
        // before any server reply.
        assertEquals(day.getString(R.string.gp_dialog_login_tips), ((TextView) prompt().findViewById(R.id.tv_desc)).getText().toString());
        assertNull(next(day));
    }

    @Test // a match without content id: the server's match info has none, upcoming match is toasted
    public void upcomingMatchWithoutContentIsToasted() throws Exception {
        signIn("fan@example.com");
        NBAScheduleDayActivity day = day("2019-11-02");
        // Content id "0" stands for no content. The server's match info for 5004 has none either,
        // so the Upcoming toast shows and no player starts.
        unnamed.VideoPlayAuthBiz.playVideo(day, "0", "5004", true, 9);
        assertTrue(until(() -> "Upcoming".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(next(day));
    }

    @Test // a match the server has no information for closes the loading dialog
    public void unknownMatchClosesLoading() throws Exception {
        signIn("fan@example.com");
        NBAScheduleDayActivity day = day("2019-11-02");
        unnamed.VideoPlayAuthBiz.playVideo(day, "0", "5999", true, 9);
        // The loading dialog shows at once on the call, and it must close when the server has no
        // information for match 5999.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(until(() -> !ShadowDialog.getLatestDialog().isShowing()));
    }

    @Test // month view: a match day's cell shows its number and opens that day; a picked team opens its schedule; the season starts Oct 2019
    public void monthOpensMatchDayAndTeamAndStopsAtSeasonStart() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        open(NBAHomeActivity.class, new Intent()); // the NBA home loads the teams the picker lists
        // The picker lists ImageResources.teamList, which the NBA home fills, so the home is
        // opened and awaited first.
        assertTrue(until(() -> ImageResources.teamList.size() == 4));
        NBAScheduleMonthActivity month = open(NBAScheduleMonthActivity.class, new Intent().putExtra("extra_time", "2019-10-23"));
        assertTrue(until(() -> !month.mDatas.isEmpty()));
        // The grid can hold cells ahead of the first day, so the index of the requested day's cell
        // is searched for. at copies it because the lambda below needs an effectively final
        // variable.
        int cell = 0;
        while (!"2019-10-23".equals(month.mDatas.get(cell).startTime)) cell++;
        int at = cell;
        assertTrue(until(() -> month.recyclerView.findViewHolderForAdapterPosition(at) != null));
        View day = month.recyclerView.findViewHolderForAdapterPosition(at).itemView;
        // The cell shows the day of the month, and its click passes the same date on as
        // EXTRA_TIME.
        assertEquals("23", ((TextView) day.findViewById(R.id.tv_day)).getText().toString());
        day.performClick();
        assertEquals("2019-10-23", next(month).getStringExtra(NBAScheduleDayActivity.EXTRA_TIME));

        month.findViewById(R.id.v_focus).performClick(); // opens the team picker
        // The spinner's popup is reached by reflection to get its list, and position 3 holds
        // Bucks.
        ListView picker = ((ListPopupWindow) ReflectionHelpers.getField(month.sp, "mPopup")).getListView();
        assertEquals("Bucks", picker.getItemAtPosition(3));
        // Passing position 3 and id 3 picks Bucks as a user tap would. The team detail opened from
        // it must list only games where team 3 is home or visiting.
        picker.performItemClick(null, 3, 3);
        assertTrue(until(() -> shadowOf(month).peekNextStartedActivity() != null));
        NBATeamDetailActivity team = open(NBATeamDetailActivity.class, next(month));
        assertTrue(until(() -> team.mDataTimes.size() == 2));
        assertTrue(until(() -> team.recyclerViewTime.findViewHolderForAdapterPosition(0) != null));
        team.recyclerViewTime.findViewHolderForAdapterPosition(0).itemView.requestFocus();
        assertTrue(until(() -> !team.mDatas.isEmpty()));
        for (NBATeamDetailBean.MatchListBean m : team.mDatas) assertTrue("3".equals(m.homeTeamId) || "3".equals(m.visitingTeamId));

        month.findViewById(R.id.iv_left).performClick();
        // A left click from the opening month leaves mCalendar in October instead of moving it
        // back a month.
        assertEquals(Calendar.OCTOBER, month.mCalendar.get(Calendar.MONTH));
    }
}
