/*
 * Holds one live stream source and resolves its playable address on demand. DoVParse picks a
 * resolver by sourceType and writes the result into realUrl, then UpdateRealTime stamps parseTime.
 * NeedParse decides when a resolved address has gone stale, so a caller checks it before calling
 * DoVParse again.
 */
package android.media.ViviTV.model;

import android.media.ViviTV.MainApp;
import android.text.TextUtils;

import cn.tordarel.siteparser.LiveParseUtils;

import unnamed.BroadcastActions;
import unnamed.LivePageParser;

public class LiveSourceUrl
{
  public String mirrorRelateUrl = "";
  public String mirrorServerList = "";
  public long parseTime = 0L;
  public String realUrl = "";
  public String referUrl = "";
  public int sourceType = 0;
  public String url;

  /**
   * Type 22 matches none of the branches and only refreshes the timestamp from the existing
   * realUrl.
   */
  public void DoVParse()
  {
    if (this.sourceType == 21)
    {
      this.realUrl = BroadcastActions.getStreamLocation(this.url);
      UpdateRealTime();
      return;
    }
    if (this.sourceType == 24)
    {
      this.realUrl = LivePageParser.instance.parse(this.url, this.referUrl);
      UpdateRealTime();
      return;
    }
    if (this.sourceType == 25)
    {
      // An empty url returns early without touching realUrl or parseTime.
      if (TextUtils.isEmpty(this.url))
        return;
      // YouTube addresses pass the app's chosen sharpness to the parser; other addresses use the
      // parser's default.
      this.realUrl = this.url.contains("youtube")
          ? LiveParseUtils.parseLiveUrl(this.url, SharpnessEnum.getSharp(MainApp.sharpness), true)
          : LiveParseUtils.parseLiveUrl(this.url);
    }
    UpdateRealTime();
  }

  public boolean IsVParser()
  {
    return (this.sourceType == 21) || (this.sourceType == 22) || (this.sourceType == 24) || (this.sourceType == 25);
  }

  public boolean NeedParse()
  {
    // Re-parse when there is no address, no timestamp, a timestamp in the future, or one older
    // than 120 seconds; a parse done 121000 ms ago gives 121 > 120, so true.
    return (this.realUrl == null) || (this.realUrl.length() <= 0) || (this.parseTime <= 0L) || (this.parseTime > System.currentTimeMillis()) || ((System.currentTimeMillis() - this.parseTime) / 1000L > 120L);
  }

  public void UpdateRealTime()
  {
    // An empty result sets parseTime to 0, which makes NeedParse report true on the next check.
    this.parseTime = (this.realUrl != null) && (this.realUrl.length() > 0) ? System.currentTimeMillis() : 0L;
  }

  @Override
  public boolean equals(Object other)
  {
    if ((other instanceof LiveSourceUrl))
    {
      LiveSourceUrl otherUrl = (LiveSourceUrl)other;
      // Two sources match only when the types agree and both urls are non-null and equal; realUrl
      // and parseTime are ignored.
      if ((otherUrl.sourceType == this.sourceType) && (this.url != null) && (otherUrl.url != null) && (this.url.equals(otherUrl.url)))
        return true;
    }
    return false;
  }

  @Override
  public String toString()
  {
    return " [type:" + this.sourceType + ", url=" + this.url + ", realUrl:" + this.realUrl + ", parseTime: " + this.parseTime + "]";
  }

  /**
   * Constant values for sourceType; 21, 22, 24 and 25 are the ones IsVParser reports.
   */
  public class LiveSourceType
  {
    public static final int EncLive = 1;
    public static final int EncNone = 0;
    public static final int EncNone_My = 2;
    public static final int LOCAL_PARSE = 25;
    public static final int LetvSource = 21;
    public static final int P2PSource_ForceTV = 22;
    public static final int ZoptvCom = 24;

    public LiveSourceType()
    {
    }
  }
}
