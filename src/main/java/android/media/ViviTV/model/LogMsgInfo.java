/*
 * Serializable record for one log entry, carrying a numeric code, a message text and a cookie
 * string, all read and written through plain getters and setters.
 */
package android.media.ViviTV.model;

import java.io.Serializable;

public class LogMsgInfo
  implements Serializable
{
  private static final long serialVersionUID = 7624025724185349899L;
  private String cookie;
  private int logCode;
  private String logMsg;

  public String getCookie()
  {
    return this.cookie;
  }

  public int getLogCode()
  {
    return this.logCode;
  }

  public String getLogMsg()
  {
    return this.logMsg;
  }

  public void setCookie(String cookie)
  {
    this.cookie = cookie;
  }

  public void setLogCode(int logCode)
  {
    this.logCode = logCode;
  }

  public void setLogMsg(String logMsg)
  {
    this.logMsg = logMsg;
  }
}
