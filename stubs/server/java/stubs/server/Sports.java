// Stand-in server (not the real service): NBA and CBA teams, players, schedules, rankings, playoffs and highlights.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stubs.server.StubServer.*;

final class Sports {
    static void register() {
        route(Sports::matchList, "/MgMcnSpo/getMatchList");
        route(Sports::monthDays, "/MgMcnSpo/getMatchCount");
        route(r -> perMonth(r.get("teamId")), "/api/getMatchMonth");
        route(Sports::teamInfo, "/api/getTeamInfo");
        route(r -> nbaTeams(), "/MgMcnSpo/getTeams");
        route(Sports::nbaRanking, "/MgMcnSpo/getTeamsRanking");
        route(Sports::playoffs, "/api/getPlayoff");
        route(Sports::matchInfo, "/MgMcnSpo/getMatchInfo");
        route(Sports::highlights, "/MgMcnSpo/getHighMovieList");
        route(r -> {
            store(r);
            counts.merge("click/" + r.get("movieId"), 1, Integer::sum);
            return ok(counts.get("click/" + r.get("movieId")));
        }, "/MgMcnSpo/setHighMovieClickNum");
        route(Sports::cbaSchedule, "/sports/scheduleList", "/MgSports/scheduleList");
        route(Sports::cbaRanking, "/MgSports/teamListOrder");
        route(Sports::playerRanking, "/MgSports/playerListOrder");
        route(r -> cbaTeam(team(r.get("teamid"))), "/MgSports/teamDetail");
        route(Sports::teamData, "/MgSports/teamDetailMore");
        route(Sports::players, "/MgSports/playerList");
        route(r -> player(byId("players", "playerId", r.get("playerid"))), "/api/playerDetail");
        route(Sports::videos, "/sports/videoList");
    }

    static JsonObject team(String id) {
        return byId("teams", "teamId", id);
    }

    static JsonObject matchByCont(String contId) {
        return contId.isEmpty() || "0".equals(contId) ? null : byId("matches", "contId", contId);
    }

    /** Start time as the app parses it: yyyy-MM-dd HH:mm:ss. */
    static String time(JsonObject m) {
        return str(m, "startTime") + ":00";
    }

    static long millis(JsonObject m) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.US).parse(str(m, "startTime")).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    static List<JsonObject> matches(String league, String team) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : list("matches"))
            if (str(m, "league").equals(league) && (team.isEmpty() || str(m, "home").equals(team) || str(m, "visit").equals(team)))
                out.add(m);
        out.sort(Comparator.comparing(m -> str(m, "startTime")));
        return out;
    }

    static double pct(JsonObject t) {
        double w = t.get("wins").getAsInt(), l = t.get("losses").getAsInt();
        return w + l == 0 ? 0 : w / (w + l);
    }

    static JsonObject nbaMatch(JsonObject m) {
        JsonObject h = team(str(m, "home")), v = team(str(m, "visit"));
        return obj("matchId", str(m, "matchId"), "mgMatchId", "mg" + str(m, "matchId"), "contId", str(m, "contId"),
                "matchStatus", str(m, "status"), "startTime", time(m), "phase", str(m, "phase"), "round", str(m, "round"),
                "seasonId", "2019", "seasonName", "2019-20", "stadium", str(h, "city") + " Arena", "matchName", str(h, "shortName") + " vs " + str(v, "shortName"),
                "matchType", "1", "homeTeamId", str(h, "teamId"), "homeTeamName", str(h, "teamName"), "homeTeamImgUrl", img("team" + str(h, "teamId")),
                "homeTeamScore", str(m, "homeScore"), "visitingTeamId", str(v, "teamId"), "visitingTeamName", str(v, "teamName"),
                "visitingTeamImgUrl", img("team" + str(v, "teamId")), "visitingTeamScore", str(m, "visitScore"),
                "hEastOrWest", str(h, "eastOrWest"), "vEastOrWest", str(v, "eastOrWest"), "hShortTeamName", str(h, "shortName"),
                "vShortTeamName", str(v, "shortName"), "hWinsAndLosses", str(h, "wins") + "-" + str(h, "losses"),
                "vWinsAndLosses", str(v, "wins") + "-" + str(v, "losses"), "mvp", "", "videoUrl", "");
    }

    static Object matchList(Req r) {
        String day = r.get("queryTime").length() >= 10 ? r.get("queryTime").substring(0, 10) : r.get("queryTime");
        List<JsonObject> today = new ArrayList<>();
        String pre = "", post = "";
        for (JsonObject m : matches("NBA", "")) {
            String d = str(m, "startTime").substring(0, 10);
            if (d.equals(day)) today.add(nbaMatch(m));
            else if (d.compareTo(day) < 0) pre = d;
            else if (post.isEmpty()) post = d;
        }
        int rows = r.num("rows", 100), page = r.num("page", 0) + 1;
        return obj("totalCount", today.size(), "draw", 0, "pageSize", rows, "thisPageNumber", page - 1,
                "totalPageNumber", maxPage(today.size(), rows), "preTime", pre, "postTime", post, "result", page(today, page, rows));
    }

    /** NBA matches of a team (every team when empty) per start-time prefix of len characters (7: month, 10: day). */
    static Map<String, Integer> tally(String team, int len) {
        Map<String, Integer> c = new TreeMap<>();
        for (JsonObject m : matches("NBA", team)) c.merge(str(m, "startTime").substring(0, len), 1, Integer::sum);
        return c;
    }

    /** Matches per month of a team: [{startTime: yyyy-MM, counts}]. */
    static Object perMonth(String team) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Integer> e : tally(team, 7).entrySet()) out.add(obj("startTime", e.getKey(), "counts", e.getValue()));
        return out;
    }

    /** Every day of the month of queryTime, day 1 first: [{startTime: yyyy-MM-dd, counts}], zero included. */
    static Object monthDays(Req r) {
        java.time.YearMonth month = java.time.YearMonth.parse(r.get("queryTime").substring(0, 7));
        Map<String, Integer> c = tally(r.get("teamId"), 10);
        JsonArray out = new JsonArray();
        for (int d = 1; d <= month.lengthOfMonth(); d++) {
            String day = month.atDay(d).toString();
            out.add(obj("startTime", day, "counts", c.getOrDefault(day, 0)));
        }
        return out;
    }

    static JsonArray nbaTeams() {
        JsonArray out = new JsonArray();
        for (JsonObject t : list("teams"))
            if (str(t, "league").equals("NBA"))
                out.add(obj("teamId", str(t, "teamId"), "teamName", str(t, "teamName"), "shortTeamName", str(t, "shortName"),
                        "imgUrl", img("team" + str(t, "teamId")), "eastOrWest", str(t, "eastOrWest"), "mgTeamId", str(t, "mgTeamId"), "languageType", "1"));
        return out;
    }

    /** Teams of one league and side, best win percentage first. */
    static List<JsonObject> ranked(String league, String field, String side) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : list("teams")) if (str(t, "league").equals(league) && str(t, field).equals(side)) out.add(t);
        out.sort(Comparator.comparingDouble(Sports::pct).reversed());
        return out;
    }

    static double behind(JsonObject first, JsonObject t) {
        return ((first.get("wins").getAsInt() - t.get("wins").getAsInt()) + (t.get("losses").getAsInt() - first.get("losses").getAsInt())) / 2.0;
    }

    static Object nbaRanking(Req r) {
        JsonArray out = new JsonArray();
        for (String side : new String[]{"1", "2"}) {
            List<JsonObject> ts = ranked("NBA", "eastOrWest", side);
            JsonArray res = new JsonArray();
            for (int i = 0; i < ts.size(); i++) {
                JsonObject t = ts.get(i);
                res.add(obj("rank", i + 1, "rankId", i + 1, "teamId", str(t, "teamId"), "teamName", str(t, "teamName"), "imgUrl", img("team" + str(t, "teamId")),
                        "wins", t.get("wins").getAsInt(), "losses", t.get("losses").getAsInt(), "gameBehind", String.valueOf(behind(ts.get(0), t)), "seasonId", "2019"));
            }
            out.add(obj("eastOrWest", side, "listRes", res));
        }
        return out;
    }

    static int rank(JsonObject t, String field) {
        return ranked(str(t, "league"), field, str(t, field)).indexOf(t) + 1;
    }

    static Object teamInfo(Req r) {
        JsonObject t = team(r.get("teamId"));
        if (t == null) return null;
        JsonArray ms = new JsonArray(), ps = new JsonArray();
        String month = r.get("searchMonth").length() >= 7 ? r.get("searchMonth").substring(0, 7) : r.get("searchMonth");
        for (JsonObject m : matches("NBA", str(t, "teamId"))) {
            if (!str(m, "startTime").startsWith(month)) continue;
            boolean home = str(m, "home").equals(str(t, "teamId"));
            JsonObject o = nbaMatch(m), other = team(str(m, home ? "visit" : "home"));
            o.addProperty("homeOrAway", home ? "1" : "2");
            o.addProperty("imgUrl", img("team" + str(other, "teamId")));
            o.addProperty("teamName", str(other, "teamName"));
            o.addProperty("shortTeamName", str(other, "shortName"));
            ms.add(o);
        }
        for (JsonObject p : list("players"))
            if (str(p, "teamId").equals(str(t, "teamId")))
                ps.add(obj("playerId", str(p, "playerId"), "jerseyNum", str(p, "number"), "position", str(p, "position"), "imgUrl", img("player" + str(p, "playerId")),
                        "figureName", str(p, "name"), "figureRole", "player", "weight", str(p, "weight"), "height", str(p, "height")));
        JsonArray out = new JsonArray();
        out.add(obj("teamId", str(t, "teamId"), "teamName", str(t, "teamName"), "imgUrl", img("team" + str(t, "teamId")), "rank", rank(t, "eastOrWest"),
                "wins", t.get("wins").getAsInt(), "losses", t.get("losses").getAsInt(), "eastOrWest", str(t, "eastOrWest"), "mgTeamId", str(t, "mgTeamId"),
                "matchList", ms, "playerList", ps));
        return out;
    }

    static Object playoffs(Req r) {
        Map<Integer, Map<String, int[]>> rounds = new TreeMap<>(); // round -> "home/visit" -> {homeWins, visitWins, games}
        Map<Integer, String> starts = new TreeMap<>();
        for (JsonObject m : matches("NBA", "")) {
            if (!"playoffs".equals(str(m, "phase")) || !str(m, "startTime").startsWith(String.valueOf(r.num("seasonId", 2019) + 1))) continue;
            int round = m.get("round").getAsInt();
            String a = str(m, "home"), b = str(m, "visit");
            String key = a.compareTo(b) < 0 ? a + "/" + b : b + "/" + a;
            int[] s = rounds.computeIfAbsent(round, k -> new TreeMap<>()).computeIfAbsent(key, k -> new int[3]);
            boolean first = key.startsWith(a + "/");
            if ("2".equals(str(m, "status"))) {
                boolean homeWon = m.get("homeScore").getAsInt() > m.get("visitScore").getAsInt();
                s[homeWon == first ? 0 : 1]++;
            }
            s[2]++;
            starts.putIfAbsent(round, time(m));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<Integer, Map<String, int[]>> e : rounds.entrySet()) {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, int[]> s : e.getValue().entrySet()) {
                JsonObject h = team(s.getKey().split("/")[0]), v = team(s.getKey().split("/")[1]);
                int[] w = s.getValue();
                list.add(obj("homeTeamId", str(h, "teamId"), "homeTeamName", str(h, "teamName"), "homeTeamImgUrl", img("team" + str(h, "teamId")), "homeTeamScore", w[0],
                        "visitingTeamId", str(v, "teamId"), "visitingTeamName", str(v, "teamName"), "visitingTeamImgUrl", img("team" + str(v, "teamId")),
                        "visitingTeamScore", w[1], "winTeamId", w[0] >= 4 ? str(h, "teamId") : w[1] >= 4 ? str(v, "teamId") : "",
                        "hEastOrWest", str(h, "eastOrWest"), "vEastOrWest", str(v, "eastOrWest"), "hShortTeamName", str(h, "shortName"),
                        "vShortTeamName", str(v, "shortName"), "counts", w[2]));
            }
            out.add(obj("round", e.getKey(), "phase", "playoffs", "counts", list.size(), "startTime", starts.get(e.getKey()), "languageType", "1", "listMatch", list));
        }
        return out;
    }

    static Object matchInfo(Req r) {
        JsonObject m = byId("matches", "matchId", r.get("matchId"));
        JsonArray out = new JsonArray();
        if (m != null) out.add(nbaMatch(m));
        return out;
    }

    static Object highlights(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject h : list("highlightTypes")) {
            JsonArray top = new JsonArray();
            for (JsonElement id : h.getAsJsonArray("videos")) {
                JsonObject v = Catalog.video(id.getAsString());
                top.add(obj("id", id.getAsString(), "title", str(v, "title"), "contentCode", "C" + id, "qxd", "3", "sr", media(id),
                        "isVip", v.get("vip").getAsBoolean() ? "1" : "0", "mark", v.get("vip").getAsBoolean() ? "VIP" : "", "img", img("v" + id), "wideimg", img("v" + id + "_wide")));
            }
            out.add(obj("id", str(h, "typeId"), "typeId", str(h, "typeId"), "typeName", str(h, "typeName"), "new_top", top));
        }
        return out;
    }

    // ---- CBA

    static JsonObject schedule(JsonObject m) {
        JsonObject h = team(str(m, "home")), v = team(str(m, "visit"));
        long t = millis(m);
        return obj("scheduleid", str(m, "matchId"), "time", t, "dates", t - t % 86400000L, "timestied", t % 86400000L,
                "timeStr", time(m), "hometeamname", str(h, "teamName"), "visitingteamname", str(v, "teamName"),
                "hometeamid", str(h, "teamId"), "visitingteamid", str(v, "teamId"), "hometeamscore", str(m, "homeScore"),
                "visitingteamscore", str(m, "visitScore"), "status", str(m, "status"), "quarter", "2".equals(str(m, "status")) ? "2" : "",
                "livePath", media("cba" + str(m, "matchId")), "mgid", "mg" + str(m, "matchId"), "homeLogo", img("team" + str(h, "teamId")),
                "visitLogo", img("team" + str(v, "teamId")), "round", str(m, "round"));
    }

    static Object cbaSchedule(Req r) {
        String month = r.get("dateStr").length() >= 7 ? r.get("dateStr").substring(0, 7) : r.get("dateStr");
        JsonArray out = new JsonArray();
        for (JsonObject m : matches("CBA", r.get("teamid"))) if (str(m, "startTime").startsWith(month)) out.add(schedule(m));
        return out;
    }

    static JsonObject cbaTeam(JsonObject t) {
        if (t == null) return null;
        String id = str(t, "teamId");
        return obj("id", id, "teamid", id, "teamcnname", str(t, "teamName"), "teamenname", str(t, "teamName"), "teamcnalias", str(t, "shortName"),
                "teamenalias", str(t, "shortName"), "citycnname", str(t, "city"), "teamcity", str(t, "city"), "logo", img("team" + id),
                "matchtypeid", "2", "mgid", str(t, "mgTeamId"), "teamcbaid", id);
    }

    static Object teamData(Req r) {
        JsonObject t = team(r.get("teamid"));
        if (t == null) return null;
        return obj("currseason", "2019-20", "conferencerank", rank(t, "conference"), "wins", t.get("wins").getAsInt(),
                "losses", t.get("losses").getAsInt(), "cbarank", rank(t, "league"));
    }

    static Object cbaRanking(Req r) {
        String conf = r.get("conference").isEmpty() ? "EASTERN" : r.get("conference");
        List<JsonObject> ts = ranked("CBA", "conference", conf);
        JsonArray out = new JsonArray();
        for (JsonObject t : ts) {
            JsonObject o = cbaTeam(t);
            int w = t.get("wins").getAsInt(), l = t.get("losses").getAsInt();
            o.addProperty("conferencerank", rank(t, "conference"));
            o.addProperty("cbarank", rank(t, "league"));
            o.addProperty("wins", w);
            o.addProperty("losses", l);
            o.addProperty("winningpercentage", String.format("%.1f", 100 * pct(t)));
            o.addProperty("gamesback", String.valueOf(behind(ts.get(0), t)));
            o.addProperty("streaktype", 1);
            o.addProperty("streaknumber", 1);
            o.addProperty("homewins", (w + 1) / 2);
            out.add(o);
        }
        return out;
    }

    static JsonObject player(JsonObject p) {
        if (p == null) return null;
        JsonObject t = team(str(p, "teamId"));
        double g = Math.max(1, p.get("games").getAsInt());
        return obj("playerid", str(p, "playerId"), "teamid", str(p, "teamId"), "cnname", str(p, "name"), "teamcnname", str(t, "teamName"),
                "number", str(p, "number"), "position", str(p, "position"), "positiondescription", str(p, "position"), "height", str(p, "height"),
                "weight", str(p, "weight"), "birthdate", millis(obj("startTime", str(p, "birthdate") + " 00:00")), "nationality", str(p, "nationality"), "season", "2019-20",
                "logo", img("player" + str(p, "playerId")), "points", p.get("points").getAsInt(), "pointsaverage", String.format("%.1f", p.get("points").getAsInt() / g),
                "rebounds", p.get("rebounds").getAsInt(), "reboundsaverage", String.format("%.1f", p.get("rebounds").getAsInt() / g),
                "assists", p.get("assists").getAsInt(), "assistsaverage", String.format("%.1f", p.get("assists").getAsInt() / g),
                "steals", p.get("steals").getAsInt(), "blocked", p.get("blocked").getAsInt(),
                "fieldgoalspercentage", str(p, "fgp"), "threepointpercentage", str(p, "tpp"));
    }

    static Object playerRanking(Req r) {
        List<JsonObject> ps = new ArrayList<>();
        for (JsonObject p : list("players"))
            if ("CBA".equals(str(team(str(p, "teamId")), "league"))) ps.add(p);
        ps.sort(Comparator.comparingDouble((JsonObject p) -> p.get("points").getAsDouble() / Math.max(1, p.get("games").getAsInt())).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject p : ps) out.add(player(p));
        return out;
    }

    static Object players(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject p : list("players")) if (str(p, "teamId").equals(r.get("teamid"))) out.add(player(p));
        return out;
    }

    static Object videos(Req r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject v : list("sportsVideos")) {
            if (!r.get("movieType").isEmpty() && !str(v, "movieType").equals(r.get("movieType"))) continue;
            if (!r.get("teamId").isEmpty() && !str(v, "teamid").equals(r.get("teamId"))) continue;
            if (!r.get("playerId").isEmpty() && !str(v, "playerid").equals(r.get("playerId"))) continue;
            String id = str(v, "movieId");
            JsonObject o = v.deepCopy();
            o.addProperty("imageUrl", img("sv" + id));
            o.addProperty("imageBigUrl", img("sv" + id + "_big"));
            o.addProperty("actors", "");
            o.addProperty("relid", id);
            o.addProperty("mgid", "mg" + id);
            o.addProperty("playUrl", media("sv" + id));
            found.add(o);
        }
        int size = r.num("pageSize", 20), page = r.num("page", 1);
        return obj("totalCount", found.size(), "draw", 0, "pageSize", size, "thisPageNumber", page, "result", page(found, page, size));
    }
}
