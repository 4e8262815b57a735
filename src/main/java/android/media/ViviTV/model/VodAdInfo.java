/*
 * Holds the on-demand ad setup that assignFormJSON reads from a JSONObject: a content switch, a
 * pause image URL, subtitle ads, bottom-left floating ads, front ads, grouped mid-roll ads and one
 * logo config. Each has* method reports whether one kind of ad is present, counting a null list
 * the same as an empty one.
 */
package android.media.ViviTV.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.BroadcastActions;
import unnamed.HeartbeatConfig;
import unnamed.SimpleStatsConfig;
import unnamed.SubtitleConfig;

/**
 * 点播管理广告信息
 */
public class VodAdInfo {
    /**
     * JSON keys read by assignFormJSON; "logoAd" fills floatingAdInfo and not a list.
     */
    public final static String FRONTAD = "frontad";
    public final static String LEFTAD = "leftad";
    public final static String LOGO_AD = "logoAd";
    public final static String INSERTAD = "insertad";
    public final static String SUBTITLE = "subtitle";
    public final static String IS_CONTENT_ENABLED = "isContentEnabled";
    /**
     * Stays true unless the JSON holds the isContentEnabled key.
     */
    private boolean isContentEnabled = true;
    /**
     * Replaced by the "stoppic" value on every assignFormJSON call with non-null data, whether or
     * not that key is present.
     */
    private String pauseAdUrl = "";
    /**
     * The lists stay null until their key is parsed.
     */
    private List<SubtitleConfig> subtitleAdList;
    private List<SimpleStatsConfig> leftAdList; //浮层广告列表 左下角
    private List<SimpleStatsConfig> frontAdList; //前贴广告列表
    /**
     * Each element is one mid-roll group, built from one inner JSON array.
     */
    private List<SimpleStatsConfig[]> middleAdList; //中插广告列表
    private HeartbeatConfig floatingAdInfo;// 悬浮广告信息

    /**
     * Reads the keys in a fixed order inside one try, so a failure such as "leftad" not being an
     * array stops the parse. Fields already set keep their new values, and later ones keep their
     * old ones. Null data changes nothing.
     */
    public void assignFormJSON(JSONObject data) {
        if (data == null)
            return;
        try {
            if (data.has(IS_CONTENT_ENABLED)) {
                setContentEnabled(data.getBoolean(IS_CONTENT_ENABLED));
            }
            setPauseAdUrl(BroadcastActions.optString(data, "stoppic"));

            if (data.has(LEFTAD)) {
                JSONArray leftAds = data.getJSONArray(LEFTAD);
                List<SimpleStatsConfig> tList = new ArrayList<>();
                // The list is attached before it is filled, so a failing element leaves a partly
                // filled list in place.
                setLeftAdList(tList);
                for (int i = 0; i < leftAds.length(); i++) {
                    JSONObject rObj = leftAds.getJSONObject(i);
                    if(rObj != null){
                        SimpleStatsConfig sConfig = new SimpleStatsConfig();
                        sConfig.parse(rObj);
                        tList.add(sConfig);
                    }
                }
            }

            if (data.has(SUBTITLE)) {
                JSONArray subtitleArray = data.getJSONArray(SUBTITLE);
                List<SubtitleConfig> tList = new ArrayList<>();
                setSubtitleAdList(tList);
                for (int i = 0; i < subtitleArray.length(); i++) {
                    JSONObject rObj = subtitleArray.getJSONObject(i);
                    // With org.json, an element that is not an object throws here and ends the
                    // parse of all later keys.
                    SubtitleConfig sConfig = new SubtitleConfig();
                    sConfig.parse(rObj);
                    tList.add(sConfig);
                }
            }

            if (data.has(FRONTAD)) {
                JSONArray rAds = data.getJSONArray(FRONTAD);
                List<SimpleStatsConfig> tList = new ArrayList<>();
                setFrontAdList(tList);
                for (int i = 0; i < rAds.length(); i++) {
                    JSONObject rObj = rAds.getJSONObject(i);
                    SimpleStatsConfig rInfo = new SimpleStatsConfig();
                    rInfo.parse(rObj);
                    tList.add(rInfo);
                }
            }

            if (data.has(INSERTAD)) {
                JSONArray rAds = data.getJSONArray(INSERTAD);
                List<SimpleStatsConfig[]> tList = new ArrayList<>();
                setMiddleAdList(tList);
                for (int i = 0; i < rAds.length(); i++) {
                    JSONArray rArray = rAds.getJSONArray(i);
                    // Group sizes follow the inner arrays, e.g. insertad [[a,b],[c]] gives two
                    // groups of sizes 2 and 1.
                    SimpleStatsConfig[] configArry = new SimpleStatsConfig[rArray.length()];
                    for (int j = 0; j < rArray.length(); j++) {
                        JSONObject rObj = rArray.getJSONObject(j);
                        SimpleStatsConfig c = new SimpleStatsConfig();
                        c.parse(rObj);
                        configArry[j] = c;
                    }
                    tList.add(configArry);
                }
            }

            // A single object, not an array; it replaces any earlier floating ad config.
            if (data.has(LOGO_AD)) {
                JSONObject logoAdObj = data.getJSONObject(LOGO_AD);
                HeartbeatConfig info = new HeartbeatConfig();
                info.parse(logoAdObj);
                setFloatingAdInfo(info);
            }

        } catch (Exception e) {
            // The error is only printed, so callers see no failure and get whatever was parsed
            // before it.
            e.printStackTrace();
        }
    }

    public HeartbeatConfig getFloatingAdInfo() {
        return floatingAdInfo;
    }

    public List<SimpleStatsConfig> getFrontAdList() {
        return frontAdList;
    }

    public List<SimpleStatsConfig> getLeftAdList() {
        return leftAdList;
    }

    public List<SimpleStatsConfig[]> getMiddleAdList() {
        return middleAdList;
    }

    public String getPauseAdUrl() {
        return pauseAdUrl;
    }

    public List<SubtitleConfig> getSubtitleAdList() {
        return subtitleAdList;
    }
    // 是否有各类广告的判断
    public final boolean hasFloatingAd() {
        // Needs both a config and a URL; TextUtils.isEmpty is true for null or "", so a logo
        // config without a URL counts as no ad.
        return this.floatingAdInfo != null && !TextUtils.isEmpty(floatingAdInfo.getUrl());
    }

    /**
     * The list checks below share one rule: present only when non-null with at least one element.
     */
    public final boolean hasFrontAd() {
        return this.frontAdList != null && this.frontAdList.size() > 0;
    }

    public final boolean hasLeftAd() {
        return this.leftAdList != null && this.leftAdList.size() > 0;
    }

    public final boolean hasMiddleAd() {
        return this.middleAdList != null && this.middleAdList.size() > 0;
    }

    public final boolean hasSubtitleAd() {
        return this.subtitleAdList != null && this.subtitleAdList.size() > 0;
    }

    public boolean isContentEnabled() {
        return isContentEnabled;
    }

    public void setContentEnabled(boolean contentEnabled) {
        isContentEnabled = contentEnabled;
    }

    public void setFloatingAdInfo(HeartbeatConfig floatingAdInfo) {
        this.floatingAdInfo = floatingAdInfo;
    }

    public void setFrontAdList(List<SimpleStatsConfig> frontAdList) {
        this.frontAdList = frontAdList;
    }

    public void setLeftAdList(List<SimpleStatsConfig> leftAdList) {
        this.leftAdList = leftAdList;
    }

    public void setMiddleAdList(List<SimpleStatsConfig[]> middleAdList) {
        this.middleAdList = middleAdList;
    }

    public void setPauseAdUrl(String pauseAdUrl) {
        this.pauseAdUrl = pauseAdUrl;
    }

    public void setSubtitleAdList(List<SubtitleConfig> subtitleAdList) {
        this.subtitleAdList = subtitleAdList;
    }
}
