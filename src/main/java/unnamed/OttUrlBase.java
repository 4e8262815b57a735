package unnamed;

import android.content.Context;

public abstract class OttUrlBase extends UrlParser implements UrlHandler {

  protected Context context;

  public OttUrlBase(Context context) {
    this.context = context;
  }

  /**
   * Always the "ott" scheme followed by the subclass path.
   */
  public final String getUrl() {
    return "ott://" + getPath();
  }

  public abstract String getPath();
}
