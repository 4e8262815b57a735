/*
 * Writes to logcat at verbose level only when justSave is true; the two-argument form outputs
 * nothing.
 */
package com.zendarel.unionsdk.api.run;

import android.util.Log;

public final class Logger
{
  private static boolean enabled = false;

  public static void log(String tag, String msg) {
    log(tag, msg, false);
  }

  public static void log(String tag, String msg, boolean justSave) {
    if (justSave) {
      Log.v(tag, msg);
    }
  }
}
