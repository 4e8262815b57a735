/*
 * Parses a live-channel ad configuration from an org.json object into four kinds of ads:
 * channel-switch ads from "initad", subtitle ads from "subtitle", grouped mid-play ads from
 * "insertad" and one floating ad from "logoAd". It also reads a content-enabled flag and an
 * insert-ad interval. assignFromJSON is the entry point, and each section is only replaced when
 * its key is present, so earlier values survive for missing keys. The has* methods let callers
 * test for a non-empty list without null checks.
 */
package android.media.ViviTV.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.BroadcastActions;
import unnamed.HeartbeatConfig;
import unnamed.SimpleStatsConfig;
import unnamed.SubtitleConfig;

public class LiveAdInfo
{
  public static final String INITAD = "initad";
  public static final String INSERTAD = "insertad";
  /**
   * Fallback for the insert-ad interval, used both when the JSON lacks the key and when the stored
   * value is not positive.
   */
  private static final int INTERVAL_INSERT_AD_DEFAULT = 60;
  public static final String SUBTITLE = "subtitle";
  private List<SimpleStatsConfig> channelSwitchAdList;
  private HeartbeatConfig floatingAdInfo;
  /**
   * Defaults to true, so content stays enabled unless the JSON explicitly sets "isContentEnabled"
   * to false.
   */
  private boolean isContentEnabled = true;
  private int intervalInsertAd = 60;
  private List<SimpleStatsConfig[]> middleAdList;
  private List<SubtitleConfig> subtitleAdList;

  /**
   * A null argument leaves every field unchanged.
   */
  public void assignFromJSON(JSONObject json)
  {
    try
    {
      if (json == null)
        return;
      if (json.has("isContentEnabled"))
        setContentEnabled(json.getBoolean("isContentEnabled"));
      // The key is read exactly as spelled here, so the JSON must use the same spelling or the
      // interval falls back to 60.
      setIntervalInsertAd(BroadcastActions.getJsonValue(json, "invervalInsertAd", 60));
      if (json.has("initad"))
      {
        JSONArray initAdArray = json.getJSONArray("initad");
        List<SimpleStatsConfig> initAdList = new ArrayList<>();
        // The list is installed before it is filled, so if a later element throws, the ads parsed
        // up to that point are kept.
        setChannelSwitchAdList(initAdList);
        for (int j = 0; j < initAdArray.length(); j++)
        {
          JSONObject initAdJson = initAdArray.getJSONObject(j);
          // Elements that come back null are skipped rather than stored.
          if (initAdJson == null)
            continue;
          SimpleStatsConfig initAd = new SimpleStatsConfig();
          initAd.parse(initAdJson);
          initAdList.add(initAd);
        }
      }
      if (json.has("subtitle"))
      {
        JSONArray subtitleArray = json.getJSONArray("subtitle");
        List<SubtitleConfig> subtitleList = new ArrayList<>();
        setSubtitleAdList(subtitleList);
        for (int i = 0; i < subtitleArray.length(); i++)
        {
          JSONObject subtitleJson = subtitleArray.getJSONObject(i);
          SubtitleConfig subtitle = new SubtitleConfig();
          subtitle.parse(subtitleJson);
          subtitleList.add(subtitle);
        }
      }
      if (json.has("insertad"))
      {
        JSONArray insertAdArray = json.getJSONArray("insertad");
        // Each element of "insertad" is itself an array; each inner array becomes one
        // SimpleStatsConfig[] group, so for example [[a,b],[c]] yields two groups of sizes 2 and
        // 1.
        List<SimpleStatsConfig[]> insertAdList = new ArrayList<>();
        setMiddleAdList(insertAdList);
        for (int k = 0; k < insertAdArray.length(); k++)
        {
          JSONArray groupArray = insertAdArray.getJSONArray(k);
          SimpleStatsConfig[] group = new SimpleStatsConfig[groupArray.length()];
          for (int l = 0; l < groupArray.length(); l++)
          {
            JSONObject insertAdJson = groupArray.getJSONObject(l);
            SimpleStatsConfig insertAd = new SimpleStatsConfig();
            insertAd.parse(insertAdJson);
            group[l] = insertAd;
          }
          insertAdList.add(group);
        }
      }
      // Only a single floating ad object is read, not an array.
      if (json.has("logoAd"))
      {
        JSONObject logoAdJson = json.getJSONObject("logoAd");
        HeartbeatConfig logoAd = new HeartbeatConfig();
        logoAd.parse(logoAdJson);
        setFloatingAdInfo(logoAd);
      }
      return;
    }
    catch (Exception e)
    {
      // Any parse error stops processing at that point; sections already assigned keep their new
      // values and later sections keep their old ones.
      e.printStackTrace();
    }
  }

  public List<SimpleStatsConfig> getChannelSwitchAdList()
  {
    return this.channelSwitchAdList;
  }

  public HeartbeatConfig getFloatingAdInfo()
  {
    return this.floatingAdInfo;
  }

  public int getIntervalInsertAd()
  {
    // A stored value of zero or below reads as 60, so callers always get a positive interval.
    if (this.intervalInsertAd <= 0)
      return 60;
    return this.intervalInsertAd;
  }

  public List<SimpleStatsConfig[]> getMiddleAdList()
  {
    return this.middleAdList;
  }

  public List<SubtitleConfig> getSubtitleAdList()
  {
    return this.subtitleAdList;
  }

  public final boolean hasChannelSwitchAd()
  {
    // Treats a missing list and an empty list alike; an empty "initad" array gives false.
    return (this.channelSwitchAdList != null) && (this.channelSwitchAdList.size() > 0);
  }

  public final boolean hasMiddleAd()
  {
    return (this.middleAdList != null) && (this.middleAdList.size() > 0);
  }

  public final boolean hasSubtitleAd()
  {
    return (this.subtitleAdList != null) && (this.subtitleAdList.size() > 0);
  }

  public boolean isContentEnabled()
  {
    return this.isContentEnabled;
  }

  public void setChannelSwitchAdList(List<SimpleStatsConfig> channelSwitchAdList)
  {
    this.channelSwitchAdList = channelSwitchAdList;
  }

  public void setContentEnabled(boolean isContentEnabled)
  {
    this.isContentEnabled = isContentEnabled;
  }

  public void setFloatingAdInfo(HeartbeatConfig floatingAdInfo)
  {
    this.floatingAdInfo = floatingAdInfo;
  }

  public void setIntervalInsertAd(int intervalInsertAd)
  {
    this.intervalInsertAd = intervalInsertAd;
  }

  public void setMiddleAdList(List<SimpleStatsConfig[]> middleAdList)
  {
    this.middleAdList = middleAdList;
  }

  public void setSubtitleAdList(List<SubtitleConfig> subtitleAdList)
  {
    this.subtitleAdList = subtitleAdList;
  }
}
