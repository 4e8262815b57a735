/*
 * Static helpers that read the app's display name, version name and version code from
 * PackageManager, returning a fixed fallback instead of throwing. Both version getters go through
 * getPackageInfo2, so any lookup failure, a null context included, turns into the default value.
 */
package com.zendarel.uem.crash;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

public class AppInfo {
    private static final String TAG = AppInfo.class.getSimpleName();

    /**
     * 获取app的名称
     */
    public static String getAppName(Context context) {

        if (context == null)
            return "UnKnown";
        try {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), 0);
            return (String) pm.getApplicationLabel(ai);
        } catch (NameNotFoundException e) {
            // Only NameNotFoundException reaches this fallback to the labelRes string resource;
            // other exceptions from the first lookup propagate to the caller.
            try {
                int labelRes = context.getApplicationInfo().labelRes;
                return context.getString(labelRes);
            } catch (Exception ex) {

            }
        }
        // Reached when the resource fallback also throws.
        return "UnKnown";
    }


    /**
     * 获取app版本名称
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo packageInfo = getPackageInfo2(context);
            String versionName = packageInfo.versionName;
            return versionName;
        } catch (Exception e) {
        }
        // Returned when getPackageInfo2 or the field read throws, for example when the context is
        // null.
        return "0.0";
    }
    
    /**
     * 获取app版本号
     */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo packageInfo = getPackageInfo2(context);
            int versionCode = packageInfo.versionCode;
            return versionCode;
        } catch (Exception e) {
        }
        // Version code fallback, used on the same failures as getVersionName.
        return 0;
    }
    
    /**
     * 获得应用的包信息
     */
    private static PackageInfo getPackageInfo2(Context context) throws android.content.pm.PackageManager.NameNotFoundException {
        // The flags argument is passed through to getPackageInfo unchanged; NameNotFoundException
        // is left for the callers to catch.
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 16384);
        return packageInfo;
    }
}
