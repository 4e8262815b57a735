/*
 * Holds an Android Context in a final field. It also has a public static slot for a shared
 * instance and a nested type that pairs an int code with a label.
 */
package unnamed;

import android.content.Context;

public final class AppContextHolder {
  public final Context context;
  public static AppContextHolder instance;

  public static final class TagValue {
    private int statusCode;
    public String label;
  
    public TagValue(int statusCode, String label) {
        this.statusCode = statusCode;
        this.label      = label;
    }
}

  public AppContextHolder(Context context) {
    this.context = context;
  }
}
