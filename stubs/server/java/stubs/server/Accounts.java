// Stand-in server (not the real service): accounts, favourites, reading lists, payment answers, feedback and reports.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;
import java.util.LinkedHashMap;

import static stubs.server.StubServer.*;

final class Accounts {
    private static final Random RANDOM = new Random();

    static void register() {
        route(Accounts::emailValidation, "/MgAppUser/emailValidation");
        route(r -> registerOrReset(r, true), "/MgAppUser/userRegister");
        route(r -> registerOrReset(r, false), "/MgAppUser/resetPassword");
        route(Accounts::login, "/MgAppUser/passportValidate");
        route(Accounts::logout, "/MgAppUser/logout/*");
        route(Accounts::changePassword, "/MgAppUser/changePassword");
        route(Accounts::anonymousRegister, "/Reg.aspx");

        route(Accounts::favAdd, "/MgCollection/add");
        route(Accounts::favDel, "/MgCollection/del", "/MgCollection/delBatch");
        route(Accounts::favList, "/MgCollection/collectionList");
        route(r -> ok(fav(r.get("deviceId")).containsKey(r.get("movieId")) ? "1" : "0"), "/MgCollection/queryStatus");
        route(Accounts::listAdd, "/MgCollectReadingList/add");
        route(Accounts::listDel, "/MgCollectReadingList/del", "/MgCollectReadingList/delBatch");
        route(Accounts::lists, "/MgCollectReadingList/collectionList");
        route(r -> ok(fav(owner(r)).containsKey(r.get("labelId") + "/" + r.get("listType")) ? "1" : "0"), "/MgCollectReadingList/queryStatus");

        route(Accounts::authentication, "/MgAppUser/authentication");
        route(Accounts::authen, "/mgAppAuthen/nbaAuthenAuth");
        route(Accounts::expiry, "/MgGoodsOrder/goodsExpDate");
        route(Accounts::products, "/MgProductInfo/getProductInfoList");
        route(Accounts::order, "/MgProductInfo/save/pay/order");
        route(StubServer::store, "/MgProductInfo/update/order", "/mgAppAuthen/nbaAuthenDelivery");
        route(r -> data.get("openFlag"), "/MgActivity/getOpenFlag");
        route(r -> "", "/active.aspx"); // no licence is granted here

        route(Accounts::feedback, "/feedback/add");
        route(r -> arr("feedbackTypes"), "/feedback/getFeedbackType");
        route(r -> arr("faqTypes"), "/MgFaqApp/getFapType");
        route(Accounts::faqData, "/MgFaqApp/getFapData/*");
        route(r -> {
            store(r);
            return obj("success", true, "code", "10000", "message", "");
        }, "/AppVisitLog/add");
        route(r -> {
            store(r);
            return obj("code", "200", "message", "ok");
        }, "/udcc/uploadCrash.html");
        route(r -> {
            store(r);
            return "ok";
        }, "/ReportLivePlayLog.aspx", "/OTT/receive");
        route(StubServer::store, "/mgAmberBasicUser/*");
    }

    static boolean validPassword(String pw) {
        int kinds = (pw.matches(".*[0-9].*") ? 1 : 0) + (pw.matches(".*[a-zA-Z].*") ? 1 : 0) + (pw.matches(".*[^0-9a-zA-Z].*") ? 1 : 0);
        return pw.length() >= 6 && pw.length() <= 16 && kinds >= 2;
    }

    static Object emailValidation(Req r) {
        String email = r.get("email"), business = r.get("businessid");
        if (!email.matches("[\\w.\\-]+@[\\w.\\-]+\\.\\w+")) return result(104103, "email address error", null);
        if ("0".equals(business) && users.containsKey(email)) return result(104204, "user already exists", null);
        if ("1".equals(business) && !users.containsKey(email)) return result(104222, "user does not exist", null);
        String session = UUID.randomUUID().toString(), code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(session, new String[]{email, code, business});
        lastCodes.put(email, code);
        return ok(obj("sessionid", session));
    }

    static Object registerOrReset(Req r, boolean register) {
        String email = r.get("email"), pw = r.get("password");
        String[] c = codes.get(r.get("sessionid"));
        if (c == null || !c[0].equals(email) || !c[1].equals(r.get("validcode")) || !c[2].equals(register ? "0" : "1"))
            return result(104212, "verification code failed", null);
        if (!validPassword(pw)) return result(104213, "password non-compliant", null);
        if (register == users.containsKey(email))
            return register ? result(104204, "user already exists", null) : result(104222, "user does not exist", null);
        codes.remove(r.get("sessionid"));
        JsonObject u = register ? obj("email", email, "passid", "P" + (1000 + users.size())) : users.get(email);
        u.addProperty("password", pw);
        users.put(email, u);
        return ok(obj("passid", str(u, "passid")));
    }

    static Object login(Req r) {
        JsonObject u = users.get(r.get("loginid"));
        if (u == null) return result(104222, "user does not exist", null);
        if (!str(u, "password").equals(r.get("password"))) return result(104311, "password mismatch", null);
        String session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, str(u, "email"));
        return ok(obj("passid", str(u, "passid"), "usessionid", session, "email", str(u, "email")));
    }

    static Object logout(Req r) {
        String session = r.path.substring(r.path.lastIndexOf('/') + 1);
        return sessions.remove(session) != null ? ok(null) : result(104245, "no such session", null);
    }

    static Object changePassword(Req r) {
        String email = r.get("email");
        JsonObject u = users.get(email);
        if (u == null || !email.equals(sessions.get(r.get("usessionid")))) return result(104245, "not logged in", null);
        if (!str(u, "password").equals(r.get("oldpassword"))) return result(104311, "password mismatch", null);
        if (!validPassword(r.get("newpassword"))) return result(104213, "password non-compliant", null);
        u.addProperty("password", r.get("newpassword"));
        sessions.values().removeIf(email::equals);
        return ok(null);
    }

    static Object anonymousRegister(Req r) {
        String id = "A" + (1000 + users.size());
        users.put(id, obj("email", id, "passid", id, "password", "", "area", r.get("AreaID")));
        return obj("Status", 1, "UserID", id, "Msg", "ok");
    }

    // ---- favourites: videos per device, reading lists per user or device

    static Map<String, JsonObject> fav(String owner) {
        return favs.computeIfAbsent(owner, k -> new LinkedHashMap<>());
    }

    static String owner(Req r) {
        return r.get("email").isEmpty() ? "device:" + r.get("deviceId") : r.get("email");
    }

    static Object favAdd(Req r) {
        if (r.get("deviceId").isEmpty() || Catalog.video(r.get("movieId")) == null) return result(-1, "no such video", null);
        fav(r.get("deviceId")).put(r.get("movieId"), obj("movieName", r.get("movieName")));
        return ok(null);
    }

    static Object favDel(Req r) {
        int removed = 0;
        for (String id : (r.get("movieId") + "," + r.get("movieIds")).split(","))
            if (!id.isEmpty() && fav(r.get("deviceId")).remove(id) != null) removed++;
        return removed > 0 ? ok(null) : result(-1, "not a favourite", null);
    }

    static Object favList(Req r) {
        List<JsonObject> all = new ArrayList<>();
        for (String id : fav(r.get("deviceId")).keySet()) {
            JsonObject v = Catalog.video(id);
            if (v != null) all.add(Catalog.info(v));
        }
        java.util.Collections.reverse(all); // newest first
        int page = r.num("page", 1), size = 12;
        return obj("maxpage", maxPage(all.size(), size), "punpage", page, "zurpage", maxPage(all.size(), size),
                "video_count", all.size(), "video", page(all, page, size));
    }

    static Object listAdd(Req r) {
        if (r.get("labelId").isEmpty()) return result(-1, "no label", null);
        JsonObject item = obj("labelId", r.get("labelId"), "listType", r.get("listType"), "isAnchor", r.num("isAnchor", 0),
                "itemImg", r.get("itemImg"), "itemTitle", r.get("itemTitle"), "circuleImgUrl", r.get("circuleImgUrl"),
                "bgImgUrl", r.get("bgImgUrl"), "userVisitId", owner(r), "userType", r.get("email").isEmpty() ? 0 : 1,
                "crtTime", System.currentTimeMillis(), "updTime", System.currentTimeMillis(), "isDelete", 0, "isFinal", 0);
        Map<String, JsonObject> m = fav(owner(r));
        item.addProperty("id", String.valueOf(m.size() + 1));
        item.addProperty("listId", String.valueOf(m.size() + 1));
        m.put(r.get("labelId") + "/" + r.get("listType"), item);
        return ok(null);
    }

    static Object listDel(Req r) {
        String[] ids = (r.get("labelId") + r.get("labelIds")).split(","), types = (r.get("listType") + r.get("listTypes")).split(",");
        int removed = 0;
        for (int i = 0; i < ids.length; i++)
            if (fav(owner(r)).remove(ids[i] + "/" + (i < types.length ? types[i] : "")) != null) removed++;
        return removed > 0 ? ok(null) : result(-1, "not in the list", null);
    }

    static Object lists(Req r) {
        JsonArray anchor = new JsonArray(), other = new JsonArray();
        for (JsonObject o : fav(owner(r)).values()) (o.get("isAnchor").getAsInt() == 1 ? anchor : other).add(o);
        return obj("anchorReadingList", anchor, "notAnchorReadingList", other);
    }

    // ---- entitlement: nothing is entitled unless a test called StubServer.setPurchase

    static Object authentication(Req r) {
        JsonObject v = Catalog.video(r.get("movieId"));
        boolean vip = v != null ? v.get("vip").getAsBoolean() : "0".equals(r.get("isVip"));
        if (!vip) return obj("code", 0, "message", "ok", "success", true);
        if (r.get("email").isEmpty()) return obj("code", -2, "message", "please log in", "success", false);
        if (entitled(r.get("email"), "vip") != null) return obj("code", 0, "message", "ok", "success", true);
        return obj("code", -3, "message", "not entitled", "success", false);
    }

    static Object authen(Req r) {
        String user = r.get("passId"), res = r.get("resourceId");
        String exp = entitled(user, res);
        JsonObject match = Sports.matchByCont(res);
        if (exp == null && match != null) exp = entitled(user, "nba");
        JsonObject d = new JsonObject();
        d.addProperty("resultCode", exp != null ? "SUCCESS" : "NOT_ENTITLED");
        d.addProperty("resultDesc", exp != null ? "entitled" : "not entitled");
        if (exp != null) {
            d.add("authInfo", obj("resourceId", res, "resourceType", r.get("requestType"), "userId", user, "remainTimes", 0, "expiredTime", exp, "authType", "1"));
            if (match != null) d.add("playExtResponse", obj("playUrl", media("match" + str(match, "matchId")), "codec", "H264"));
        }
        return ok(d);
    }

    static Object expiry(Req r) {
        String exp = entitled(r.get("email"), "1".equals(r.get("isNba")) ? "nba" : "vip");
        return exp == null ? "" : exp;
    }

    static Object products(Req r) {
        String view = "2".equals(r.get("searchType")) ? "1" : "0"; // 2: NBA products, else VIP
        JsonArray out = new JsonArray();
        for (JsonObject p : list("products"))
            if (str(p, "viewType").equals(view)) out.add(p);
        return out;
    }

    static Object order(Req r) {
        if (r.get("email").isEmpty() || byId("products", "productId", r.get("productId")) == null)
            return obj("code", -1, "success", false, "message", "bad order", "data", "");
        store(r);
        String id = "ORD" + stored(r.path).size();
        return obj("code", 10000, "success", true, "message", "ok", "data", id);
    }

    static Object feedback(Req r) {
        if (byId("feedbackTypes", "sortNo", r.get("feedbackType")) == null) return obj("code", "-1", "success", false);
        store(r);
        return obj("code", "10000", "success", true);
    }

    static Object faqData(Req r) {
        String type = r.path.substring(r.path.lastIndexOf('/') + 1);
        JsonArray out = new JsonArray();
        for (JsonObject f : list("faqs")) {
            if (!str(f, "faqType").equals(type)) continue;
            JsonObject o = f.deepCopy();
            o.addProperty("faqId", str(f, "id"));
            o.addProperty("faqNum", str(f, "sortNum"));
            o.addProperty("isDelete", "0");
            o.add("tableMeta", obj("alias", "faq"));
            out.add(o);
        }
        return out;
    }

    static String now(String pattern, String zone) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        if (zone != null) f.setTimeZone(TimeZone.getTimeZone(zone));
        return f.format(new Date());
    }
}
