// Stand-in server (not the real service): catalogue, home pages, search, play URLs, subtitles, live channels and static files.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import static stubs.server.StubServer.*;

final class Catalog {
    private static final String T9 = "22233344455566677778889999";

    static void register() {
        route(Catalog::themeData, "/getThemeData");
        route(Catalog::themePage, "/getThemePageInfo");
        route(Catalog::videoList, "/videoList");
        route(Catalog::detail, "/getMovieInfo", "/GetDetailInfo");
        route(Catalog::playUrls, "/getPlayUrls");
        route(Catalog::srtList, "/GetMovieSrt");
        route(Catalog::srtFile, "/srt/*");
        route(Catalog::album, "/GetAlbumInfo.aspx");
        route(Catalog::hotNames, "/GetSearchHotNameList.aspx");
        route(Catalog::hotWords, "/hotword/list");
        route(Catalog::labels, "/LabelArr/getLabelList", "/mgLabelArr/getLabelList");
        route(Catalog::classy, "/themePageClassyApp/getclassyData");
        route(Catalog::special, "/MgMovie/specialReadingList");
        route(Catalog::continuity, "/movie/getContinuitys");
        route(Catalog::ugcList, "/UGCMovie/videoList");
        route(Catalog::praise, "/Praise/praise");
        route(Catalog::live, "/livechannel.aspx", "/definechannel.aspx");
        route(Catalog::epg, "/gettvepg.aspx");
        route(r -> data.get("areaBack"), "/getAreaBack");
        route(r -> ok(arr("blessings")), "/Blessings/getBlessings");
        route(r -> data.get("barrage"), "/Blessings/barrageIsOpen");
        route(Catalog::timezones, "/LocationDevice/LocationTimeList");
        route(Catalog::update, "/update_exclude_gp.aspx");
        route(Catalog::apkFile, "/apk/*");
        route(Catalog::image, "/img/*");
        route(r -> "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXT-X-ENDLIST\n", "/media/*");
        route(r -> "<html><body><h1>Dual time</h1><p>device " + r.get("deviceId") + "</p></body></html>", "/static/dualTime.html");
        route(r -> "<html><body><h1>Red envelopes</h1></body></html>", "/popup.html");
        // public hosts of the original code, answered here when the app is pointed at this server
        route(r -> "当前 IP：127.0.0.1  来自于：中国 本机", "/");
        route(r -> "var returnCitySN = {\"cip\": \"127.0.0.1\", \"cid\": \"00\", \"cname\": \"local\"};", "/cityjson");
        route(r -> r.get("callback") + "({\"stime\":" + System.currentTimeMillis() / 1000 + "})", "/time");
        route(r -> r.get("jsonp") + "({\"location\":\"" + media("live" + r.get("stream_id")) + "\"})", "/gslb");
    }

    /** A small PNG of one solid colour, taken from the image's name, so that different images tell apart. */
    static Object image(Req r) throws Exception {
        BufferedImage img = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((r.path.hashCode() * 0x9E3779B9 >>> 24) / 256f, 0.55f, 0.7f));
        g.fillRect(0, 0, 160, 90);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static JsonObject video(String id) {
        return byId("videos", "id", id);
    }

    static JsonObject info(JsonObject v) {
        String id = str(v, "id");
        return obj("id", v.get("id").getAsLong(), "title", str(v, "title"), "img", img("v" + id), "imgBig", img("v" + id + "_big"),
                "wideimg", img("v" + id + "_wide"), "qxd", 3, "mark", v.get("vip").getAsBoolean() ? "VIP" : "",
                "hasVip", v.get("vip").getAsBoolean() ? 0 : 1, "videoType", v.get("vip").getAsBoolean() ? 1 : 0,
                "sr", v.has("youtube") ? "y" : "", "director", str(v, "director"), "actor", str(v, "actor"),
                "year", str(v, "year"), "area", str(v, "area"), "info", str(v, "info"), "type", menuName(v));
    }

    static String menuName(JsonObject v) {
        JsonObject m = byId("menus", "menuid", str(v, "menuid"));
        return str(m, "name");
    }

    // ---- home

    static JsonObject homeItem(JsonObject it) {
        JsonObject o = obj("vt", it.get("vt").getAsInt(), "h", 1, "w", 1, "title", str(it, "title"), "oper", str(it, "oper"));
        JsonObject v = it.has("vid") ? video(str(it, "vid")) : null;
        if (v != null) {
            String id = str(v, "id");
            o.addProperty("title", str(v, "title"));
            o.addProperty("oper", "ott://vod?vid=" + id);
            o.addProperty("imgUrl", img("v" + id));
            o.addProperty("bgPosterImg", img("v" + id + "_big"));
            o.addProperty("detailBgImg", img("v" + id + "_big"));
            o.addProperty("coverWidthImg", img("v" + id + "_wide"));
            o.addProperty("subTitle", str(v, "info"));
            o.addProperty("menuName", menuName(v));
            o.addProperty("actors", str(v, "actor"));
            o.addProperty("vp", v.get("vip").getAsBoolean() ? "y" : "n");
        }
        if (it.has("matchId")) {
            JsonObject m = byId("matches", "matchId", str(it, "matchId"));
            JsonObject h = Sports.team(str(m, "home")), vt = Sports.team(str(m, "visit"));
            o.addProperty("oper", "ott://checkMatch?matchId=" + str(m, "matchId"));
            o.addProperty("startTime", Sports.time(m));
            o.addProperty("hTeamImg", img("team" + str(h, "teamId")));
            o.addProperty("hTeamName", str(h, "teamName"));
            o.addProperty("vTeamImg", img("team" + str(vt, "teamId")));
            o.addProperty("vTeamName", str(vt, "teamName"));
            o.addProperty("hTeamScore", str(m, "homeScore"));
            o.addProperty("vTeamScore", str(m, "visitScore"));
            o.addProperty("matchStatus", str(m, "status"));
            o.addProperty("contId", str(m, "contId"));
            o.addProperty("matchId", str(m, "matchId"));
        }
        if (!o.has("imgUrl")) o.addProperty("imgUrl", img("tile_" + it.get("vt").getAsInt()));
        o.add("useImgUrl", o.get("imgUrl"));
        if (it.has("classyPageId")) o.addProperty("classyPageId", str(it, "classyPageId"));
        if (it.has("tiles")) { // a row of tiles (vt 22/49): the app reads them as a JSON string
            JsonArray tiles = new JsonArray();
            for (JsonElement e : it.getAsJsonArray("tiles")) tiles.add(homeItem(e.getAsJsonObject()));
            o.addProperty("rotationPlayList", tiles.toString());
        }
        return o;
    }

    static final int HOME_PAGE_SIZE = 8;

    static JsonArray homeItems(JsonObject page, int pagenum) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : page.getAsJsonArray("items")) items.add(homeItem(e.getAsJsonObject()));
        JsonArray out = new JsonArray();
        for (JsonObject o : page(items, pagenum, HOME_PAGE_SIZE)) out.add(o);
        return out;
    }

    static Object themeData(Req r) {
        JsonArray menus = new JsonArray();
        for (JsonObject p : list("home"))
            menus.add(obj("PageID", p.get("pageId").getAsInt(), "MenuName", str(p, "pageName"), "BgUrl", str(p, "backgroundUrl"),
                    "Page", obj("Items", homeItems(p, 1))));
        return obj("MenuList", menus);
    }

    static Object themePage(Req r) {
        JsonObject p = byId("home", "pageId", r.get("pageid"));
        return p == null ? null : homeItems(p, r.num("pagenum", 1));
    }

    // ---- lists and search

    static String t9(String letters) {
        StringBuilder sb = new StringBuilder();
        for (char c : letters.toUpperCase(Locale.US).toCharArray()) sb.append(c >= 'A' && c <= 'Z' ? T9.charAt(c - 'A') : c);
        return sb.toString();
    }

    static boolean matches(JsonObject v, String wd) {
        if (wd.isEmpty()) return true;
        if (wd.startsWith("T9#")) return t9(str(v, "py")).startsWith(wd.substring(3));
        String k = wd.toUpperCase(Locale.US);
        return str(v, "title").toUpperCase(Locale.US).contains(k) || str(v, "py").startsWith(k) || str(v, "zhpy").startsWith(k);
    }

    static boolean has(JsonObject v, String field, String want) {
        if (want.isEmpty() || "0".equals(want) || "all".equalsIgnoreCase(want)) return true;
        if (v.has(field) && v.get(field).isJsonArray()) {
            for (JsonElement e : v.getAsJsonArray(field)) if (e.getAsString().equals(want)) return true;
            return false;
        }
        return str(v, field).equals(want);
    }

    static Object videoList(Req r) {
        if ("item".equals(r.get("data"))) return categories(r);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject v : list("videos")) {
            if (matches(v, r.get("wd")) && has(v, "posid", r.get("posid")) && has(v, "labels", r.get("label"))
                    && has(v, "menuid", r.get("menuid")) && has(v, "submenuid", r.get("submenuid"))
                    && has(v, "themetypeid", r.get("themetypeid")) && has(v, "themetypeid", r.get("themetype")) && has(v, "submenuid", r.get("item"))
                    && has(v, "area", r.get("area")) && has(v, "year", r.get("year")))
                found.add(info(v));
        }
        if ("year".equals(r.get("sortOrder"))) found.sort(Comparator.comparing((JsonObject o) -> str(o, "year")).reversed());
        else if ("title".equals(r.get("sortOrder"))) found.sort(Comparator.comparing(o -> str(o, "title")));
        int size = r.num("num", 24), page = r.num("page", 1);
        return obj("maxpage", maxPage(found.size(), size), "video_count", found.size(), "page", page, "video", page(found, page, size));
    }

    static Object categories(Req r) {
        JsonObject m = byId("menus", "menuid", r.get("menuid"));
        if (m == null) return null;
        JsonArray items = new JsonArray(), areas = new JsonArray(), years = new JsonArray(), themes = new JsonArray();
        // First choices mean no filter: the app drops "All" and "No limit" itself, and year 0 matches every year.
        items.add(obj("itemID", "All", "itemName", "All"));
        areas.add(obj("itemID", "No limit", "itemName", "No limit"));
        years.add(obj("itemID", "0", "itemName", "No limit"));
        for (JsonElement e : m.getAsJsonArray("sub"))
            items.add(obj("itemID", str(e.getAsJsonObject(), "id"), "itemName", str(e.getAsJsonObject(), "name")));
        List<String> seenA = new ArrayList<>(), seenY = new ArrayList<>();
        for (JsonObject v : list("videos")) {
            if (!str(v, "menuid").equals(str(m, "menuid"))) continue;
            if (!seenA.contains(str(v, "area"))) seenA.add(str(v, "area"));
            if (!seenY.contains(str(v, "year"))) seenY.add(str(v, "year"));
        }
        for (String a : seenA) areas.add(obj("itemID", a, "itemName", a));
        seenY.sort(Comparator.reverseOrder());
        for (String y : seenY) years.add(obj("itemID", y, "itemName", y));
        themes.add(obj("itemID", str(m, "menuid"), "itemName", str(m, "name")));
        JsonArray sort = new JsonArray();
        sort.add(obj("itemID", "year", "itemName", "Newest"));
        sort.add(obj("itemID", "title", "itemName", "Title"));
        return obj("Title", str(m, "name"), "item", items, "area", areas, "year", years, "sortOrder", sort, "themetype", themes);
    }

    // ---- details and playback

    static Object detail(Req r) {
        JsonObject v = video(r.get("movieid"));
        if (v == null) return null;
        JsonObject o = info(v);
        String id = str(v, "id");
        o.addProperty("banben", "1");
        o.addProperty("sourceType", v.has("youtube") ? "y" : "");
        o.addProperty("menuText", menuName(v));
        o.addProperty("isShowName", "0");
        o.addProperty("contentCode", "C" + id);
        o.addProperty("highMovieId", 0);
        o.addProperty("isShowNBABuyDialog", false);
        o.addProperty("mainMenuType", menuName(v));
        JsonArray rec = new JsonArray();
        for (JsonObject other : labelVideos("", id)) if (other != v) rec.add(info(other));
        o.add("recommends", rec);
        JsonArray sets = new JsonArray();
        for (JsonElement e : v.getAsJsonArray("episodes")) {
            JsonObject ep = e.getAsJsonObject();
            sets.add(obj("name", str(ep, "name"), "title", str(ep, "title"), "fileid", ep.get("fileid").getAsLong(),
                    "filetype", 1, "url", v.has("youtube") ? str(v, "youtube") : ""));
        }
        JsonArray playlist = new JsonArray();
        playlist.add(obj("site", v.has("youtube") ? "youtube" : "vod", "list", sets));
        o.add("playlist", playlist);
        return o;
    }

    static JsonObject videoOfFile(String fileId) {
        for (JsonObject v : list("videos"))
            for (JsonElement e : v.getAsJsonArray("episodes"))
                if (str(e.getAsJsonObject(), "fileid").equals(fileId)) return v;
        return null;
    }

    static Object playUrls(Req r) {
        String fileId = r.get("fileid");
        JsonObject v = videoOfFile(fileId);
        if (v == null) return "<?xml version=\"1.0\" encoding=\"utf-8\"?><root><ret>1</ret></root>";
        if (v.get("vip").getAsBoolean() && entitled(r.get("username"), "vip") == null)
            return "<?xml version=\"1.0\" encoding=\"utf-8\"?><root><ret>2</ret></root>"; // VIP file, no purchase
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><root><ret>0</ret><collect_pkey>pk")
                .append(fileId).append("</collect_pkey>");
        for (int q = 1; q <= 3; q++)
            sb.append("<play qxd=\"").append(q).append("\" filetype=\"1\"><url>").append(media(fileId + "_" + q))
                    .append("</url><mirrorurl>").append(media("mirror/" + fileId + "_" + q)).append("</mirrorurl></play>");
        return sb.append("</root>").toString();
    }

    static Object srtList(Req r) {
        if (videoOfFile(r.get("id")) == null && video(r.get("id")) == null) return "";
        StringBuilder sb = new StringBuilder("<html><body>\n");
        String[][] langs = {{"1", "Chinese"}, {"2", "English"}};
        for (String[] l : langs) {
            String sid = r.get("id") + l[0];
            sb.append("<div class=\"introtitle\" title=\"").append(l[1]).append(" subtitle\" href=\"http://srt.example/srt/").append(sid)
                    .append(".zip\" alt=\"srt\" langid=\"").append(l[0]).append("\" srtconfig=\"1\" srtfontsize=\"24\" srtfontcolor=\"0\" srtlocation=\"0\" srttime=\"0\" >")
                    .append("</div><div><a onclick=\"local_downfile(this,").append(sid).append(")\">get</a></div>\n");
        }
        return sb.append("</body></html>").toString();
    }

    static Object srtFile(Req r) throws Exception {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1).replace(".zip", "");
        return zip(name + ".srt", "1\n00:00:01,000 --> 00:00:04,000\nSubtitle " + name + "\n\n2\n00:00:05,000 --> 00:00:08,000\nSecond line\n");
    }

    /** A zip of one text entry, dated 1970 so that the same text always gives the same bytes. */
    static byte[] zip(String entry, String text) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            ZipEntry e = new ZipEntry(entry);
            e.setTime(0);
            zip.putNextEntry(e);
            zip.write(text.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    // ---- app update

    /** The package the update answer names: a stand-in zip that holds the offered version code. */
    static byte[] apk() throws Exception {
        return zip("version.txt", str(data.getAsJsonObject("apkVersion"), "verCode"));
    }

    /** The data file's update answer, with the md5 of the package it names. */
    static Object update(Req r) throws Exception {
        JsonObject o = data.getAsJsonObject("apkVersion").deepCopy();
        o.addProperty("apkmd5", String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(apk()))));
        return o;
    }

    static Object apkFile(Req r) throws Exception {
        return str(data.getAsJsonObject("apkVersion"), "apkurl").endsWith(r.path) ? apk() : null;
    }

    static Object album(Req r) {
        JsonObject v = video(r.get("aid"));
        if (v == null) return null;
        JsonObject m = byId("menus", "menuid", str(v, "menuid"));
        String sub = "";
        for (JsonElement e : m.getAsJsonArray("sub"))
            if (str(e.getAsJsonObject(), "id").equals(str(v, "submenuid"))) sub = str(e.getAsJsonObject(), "name");
        JsonArray albums = new JsonArray(), files = new JsonArray();
        for (JsonObject o : list("videos"))
            if (o != v && str(o, "menuid").equals(str(v, "menuid")))
                albums.add(obj("AlbumID", o.get("id").getAsLong(), "AlbumName", str(o, "title"), "AlbumImgUrl", img("v" + str(o, "id"))));
        for (JsonElement e : v.getAsJsonArray("episodes"))
            files.add(obj("FileID", e.getAsJsonObject().get("fileid").getAsLong(), "Title", str(e.getAsJsonObject(), "title")));
        return obj("AblumID", v.get("id").getAsLong(), "Title", str(v, "title"), "MainMenuTypeName", str(m, "name"), "SubMenuTypeName", sub,
                "Director", str(v, "director"), "Actors", str(v, "actor"), "Summary", str(v, "info"), "ImgUrl", img("v" + str(v, "id")),
                "Year", str(v, "year"), "VipType", v.get("vip").getAsBoolean() ? 1 : 0, "AlbumList", albums, "VideoList", files);
    }

    // ---- hot words, labels, class pages, reading lists, UGC

    static Object hotNames(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject w : list("hotwords")) out.add(obj("MovieName", str(w, "wordManeLng"), "SearchKey", str(w, "wordManeLng")));
        return out;
    }

    static Object hotWords(Req r) {
        List<JsonObject> words = list("hotwords");
        words.sort(Comparator.comparingInt(w -> w.get("sortNum").getAsInt()));
        JsonArray out = new JsonArray();
        for (JsonObject w : words) {
            JsonObject o = w.deepCopy();
            o.addProperty("id", str(w, "wordId"));
            o.addProperty("languageId", r.get("langID"));
            o.addProperty("isDelete", "0");
            out.add(o);
        }
        return result(10000, "success", out);
    }

    static JsonObject label(String labelId) {
        for (JsonObject a : list("labelArrs"))
            for (JsonElement e : a.getAsJsonArray("labels"))
                if (str(e.getAsJsonObject(), "labelID").equals(labelId)) {
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    o.addProperty("labelarrid", a.get("labelarrid").getAsInt());
                    return o;
                }
        return null;
    }

    static Object labels(Req r) {
        JsonObject a = byId("labelArrs", "labelarrid", r.get("labelarrid"));
        JsonArray out = new JsonArray();
        if (a != null) for (JsonElement e : a.getAsJsonArray("labels")) out.add(label(str(e.getAsJsonObject(), "labelID")));
        return obj("list", out);
    }

    static Object classy(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : list("classy")) {
            JsonArray refs = new JsonArray();
            for (JsonElement id : c.getAsJsonArray("videos")) {
                JsonObject v = video(id.getAsString());
                refs.add(obj("movieId", id.getAsLong(), "moviename", str(v, "title"), "imageurl", img("v" + id), "widthimageurl", img("v" + id + "_wide"),
                        "imageBigUrl", img("v" + id + "_big"), "classyId", c.get("classyId").getAsInt(), "fileUrl", media(id),
                        "sr", media(id), "vp", v.get("vip").getAsBoolean() ? "y" : "n", "viptype", v.get("vip").getAsBoolean() ? 1 : 0,
                        "clicknum", counts.getOrDefault("click/" + id, 0), "sourceType", "", "playdateStr", str(v, "year"),
                        "isRecommended", "0", "isDsp", "1", "refId", id.getAsLong()));
            }
            JsonObject o = c.deepCopy();
            o.remove("videos");
            o.addProperty("isClassyPage", "1");
            o.addProperty("backgroundImg", img("classy" + str(c, "classyId")));
            o.addProperty("pageMane", str(c, "pageName"));
            o.addProperty("sortNum", c.get("classyId").getAsInt());
            o.add("pageClassyRefs", refs);
            out.add(o);
        }
        return obj("classyData", out);
    }

    /** Videos of a label; without a label, those sharing a label with the given movie. */
    static List<JsonObject> labelVideos(String labelId, String movieId) {
        JsonObject m = video(movieId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : list("videos")) {
            if (!labelId.isEmpty() ? has(v, "labels", labelId) : m != null && shares(v, m)) out.add(v);
        }
        return out;
    }

    static boolean shares(JsonObject a, JsonObject b) {
        for (JsonElement e : a.getAsJsonArray("labels")) if (has(b, "labels", e.getAsString())) return true;
        return false;
    }

    static Object special(Req r) {
        List<JsonObject> vs = labelVideos(r.get("label"), r.get("movieId"));
        int rows = r.num("rows", 20), page = r.num("page", 1);
        JsonArray video = new JsonArray();
        for (JsonObject v : page(vs, page, rows)) {
            String id = str(v, "id");
            video.add(obj("id", id, "img", img("v" + id), "wideimg", img("v" + id + "_wide"), "title", str(v, "title"), "sr", media(id),
                    "idesc", str(v, "info"), "duration", "600", "vipType", v.get("vip").getAsBoolean() ? "1" : "0",
                    "mark", v.get("vip").getAsBoolean() ? "VIP" : "", "movieFilePath", media(id), "qxd", "3"));
        }
        JsonObject l = label(r.get("label"));
        JsonObject mg = l == null ? null : obj("id", str(l, "labelID"), "labelid", str(l, "labelID"), "labelNameLng", str(l, "title"),
                "labelRemark", str(l, "title"), "imgurl", str(l, "imgUrl"), "bgimgurl", str(l, "bgImgUrl"));
        JsonObject o = obj("maxpage", maxPage(vs.size(), rows), "punpage", page, "zurpage", maxPage(vs.size(), rows), "video_count", vs.size());
        o.add("mgLabel", mg == null ? null : mg);
        o.add("video", video);
        return o;
    }

    static Object continuity(Req r) {
        List<JsonObject> vs = new ArrayList<>();
        JsonObject a = byId("labelArrs", "labelarrid", r.get("labelArrId"));
        if (a != null) {
            for (JsonElement e : a.getAsJsonArray("labels"))
                for (JsonObject v : labelVideos(str(e.getAsJsonObject(), "labelID"), "")) if (!vs.contains(v)) vs.add(v);
        } else vs = labelVideos("", r.get("movieId"));
        JsonArray out = new JsonArray();
        for (JsonObject v : page(vs, r.num("page", 1), r.num("rows", 20)))
            out.add(obj("imageUrl", img("v" + str(v, "id")), "movieName", str(v, "title"), "playUrl", media(str(v, "id")), "summary", str(v, "info")));
        return obj("total", vs.size(), "result", out);
    }

    static Object ugcList(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject u : list("ugc")) {
            JsonObject o = u.deepCopy();
            o.addProperty("url", img("ugc" + str(u, "id")));
            o.addProperty("playUrl", media("ugc" + str(u, "id")));
            o.addProperty("praiseCount", counts.getOrDefault("praise/" + str(u, "id"), 0));
            out.add(o);
        }
        return obj("code", 10000, "success", true, "data", out);
    }

    static Object praise(Req r) {
        String id = r.get("movieId"), who = r.get("email").isEmpty() ? r.get("deviceId") : r.get("email");
        if (byId("ugc", "id", id) == null || who.isEmpty() || counts.containsKey("praised/" + id + "/" + who))
            return obj("success", false, "code", -1, "message", "cannot like");
        counts.put("praised/" + id + "/" + who, 1);
        counts.merge("praise/" + id, 1, Integer::sum);
        return obj("success", true, "code", 10000, "message", "ok");
    }

    // ---- live

    static Object live(Req r) {
        JsonArray channels = new JsonArray();
        for (JsonObject c : list("channels")) {
            JsonObject o = c.deepCopy();
            o.remove("epg");
            o.add("vname", o.remove("name"));
            o.addProperty("quality", "HD");
            o.add("channelType", o.remove("vipType"));
            JsonArray src = new JsonArray();
            src.add(obj("url", media("live" + str(c, "vid")), "sourceType", 0, "referUrl", ""));
            o.add("source", src);
            channels.add(o);
        }
        return obj("types", arr("liveTypes"), "channels", channels);
    }

    static Object epg(Req r) {
        JsonObject c = byId("channels", "epgid", r.get("epgid"));
        if (c == null) return null;
        JsonArray epg = c.getAsJsonArray("epg");
        String now = Accounts.now("HH:mm", null);
        int cur = 0;
        for (int i = 0; i < epg.size(); i++) if (epg.get(i).getAsJsonArray().get(0).getAsString().compareTo(now) <= 0) cur = i;
        JsonArray a = epg.get(cur).getAsJsonArray(), b = epg.get((cur + 1) % epg.size()).getAsJsonArray();
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><epg><dqjm name=\"" + a.get(0).getAsString() + " " + a.get(1).getAsString()
                + "\"/><xgjm name=\"" + b.get(0).getAsString() + " " + b.get(1).getAsString() + "\"/></epg>";
    }

    static Object timezones(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject l : list("locations")) {
            JsonObject o = l.deepCopy();
            o.addProperty("time", Accounts.now("yyyy-MM-dd HH:mm:ss", str(l, "code")));
            o.addProperty("festival", "");
            o.addProperty("path", img("city" + str(l, "locationId")));
            out.add(o);
        }
        return obj("data", out);
    }
}
