package unnamed;

import android.media.ViviTV.MainApp;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendarel.migutv.R;
import com.zendarel.migutv.model.NBATeamBean;

import java.util.ArrayList;
import java.util.List;

/**
 * What the NBA screens share: the background urls NBAHomeActivity loads, and the team list
 * (loaded when the NBA home resets this).
 */
public final class ImageResources {

    /**
     * Each team's eastOrWest is compared with this; 1 puts it in eastTeams and any other value
     * puts it in westTeams.
     */
    private static final String TEAMS_URL = "http://sports-api.example/mg/MgMcnSpo/getTeams";
    private static final int TYPE_EAST = 1;

    /** Team division background (team list). */
    public static String areaIndexImg;
    /** Header background. */
    public static String teamBackImg;
    /** Schedule background. */
    public static String raceBackImg;

    /** Every team, in the order of getTeamNames() after its first entry; empty until loaded. */
    public static List<NBATeamBean> teamList = new ArrayList<NBATeamBean>();
    /** The entries of getTeamNames() in its order: entry 0 (no team id) the schedule of all teams, then teamList. */
    public static List<NBATeamBean> teams = withSchedule(teamList);
    /** East and west teams; null until loaded. */
    public static List<NBATeamBean> eastTeams;
    public static List<NBATeamBean> westTeams;

    private ImageResources() {
    }

    /** Clears the background urls and loads the team list again. */
    public static void reset() {
        areaIndexImg = null;
        teamBackImg = null;
        raceBackImg = null;
        // The load runs in the background, so teamList, teams and getTeamNames() keep the old list
        // until onPostExecute replaces them.
        new TeamListTask().execute();
    }

    /** Spinner labels: the schedule entry, then the name of each team of teamList. */
    public static String[] getTeamNames() {
        // The array has one slot more than there are teams, for the schedule label at index 0. An
        // empty teamList gives an array with only that label.
        String[] names = new String[teamList.size() + 1];
        names[0] = MainApp.getInstance().getString(R.string.nba_schedule_tab1);
        for (int i = 0; i < teamList.size(); i++) {
            names[i + 1] = teamList.get(i).teamName;
        }
        return names;
    }

    private static List<NBATeamBean> withSchedule(List<NBATeamBean> teams) {
        List<NBATeamBean> entries = new ArrayList<NBATeamBean>();
        // This bean has no team id and stands for the all-teams schedule. It keeps index i of
        // teams equal to index i of getTeamNames().
        entries.add(new NBATeamBean());
        entries.addAll(teams);
        return entries;
    }

    private static final class TeamListTask extends AsyncTask<Void, Void, List<NBATeamBean>> {
        @Override
        protected List<NBATeamBean> doInBackground(Void... voids) {
            List<Pair<String, String>> params = new ArrayList<Pair<String, String>>();
            if (MainApp.getInstance().isLoggedIn()) {
                // The email is sent only for a logged-in user; otherwise the request has no
                // parameters.
                params.add(new Pair<String, String>("email", MainApp.getInstance().userInfo.getUserName()));
            }
            HttpResult result = HttpClient.getWithParams(TEAMS_URL, params);
            if (result == null || !result.isSuccessful() || TextUtils.isEmpty(result.getBodyUtf8())) {
                // A failed or empty response gives null, and onPostExecute then keeps the current
                // lists.
                return null;
            }
            try {
                return new Gson().fromJson(result.getBodyUtf8(), new TypeToken<List<NBATeamBean>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<NBATeamBean> teams) {
            // On null, all four lists stay as they were.
            if (teams == null) return;
            List<NBATeamBean> east = new ArrayList<NBATeamBean>();
            List<NBATeamBean> west = new ArrayList<NBATeamBean>();
            for (NBATeamBean team : teams) {
                (team.eastOrWest == TYPE_EAST ? east : west).add(team);
            }
            // All four fields are replaced together on the main thread. Example: 30 teams give
            // teams 31 entries.
            teamList = teams;
            ImageResources.teams = withSchedule(teams);
            eastTeams = east;
            westTeams = west;
        }
    }
}
