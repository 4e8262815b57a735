/*
 * Serializable category record for live channels, holding an id, a display name, a sort number and
 * a password that defaults to an empty string.
 */
package android.media.ViviTV.model;

import java.io.Serializable;

public class LiveTypeInfo
  implements Serializable
{
  private static final long serialVersionUID = 588748309475447352L;
  private int sortNum;
  public String tid;
  public String tname;
  private String password = "";

  public LiveTypeInfo()
  {
  }

  public LiveTypeInfo(String tid, String tname)
  {
    this.tid = tid;
    this.tname = tname;
  }

  @Override
  public boolean equals(Object other)
  {
    LiveTypeInfo otherInfo;
    if ((other instanceof LiveTypeInfo))
      otherInfo = (LiveTypeInfo)other;
    else
      otherInfo = null;
    if (otherInfo == null)
      return false;
    // Equality rests on tid alone; when either tid is null the result is false, even when an
    // object is compared with itself.
    if ((this.tid != null) && (otherInfo.tid != null))
      return this.tid.equals(otherInfo.tid);
    return false;
  }

  public int getSortNum()
  {
    return this.sortNum;
  }

  public void setSortNum(int sortNum)
  {
    this.sortNum = sortNum;
  }
}
