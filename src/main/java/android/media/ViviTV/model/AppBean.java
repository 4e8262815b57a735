/*
 * Holder for one launchable application: label, icon, package name and the intent that starts it.
 * All four are set once in the constructor and only getters are exposed.
 */
package android.media.ViviTV.model;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * An installed application shown in the app grid.
 */
public class AppBean {
    private String name;
    private Drawable icon;
    private String packageName;
    private Intent launcherIntent;

    /**
     * No argument is checked, so any getter may return null.
     */
    public AppBean(String name, Drawable icon, String packageName, Intent launcherIntent) {
        this.name = name;
        this.icon = icon;
        this.packageName = packageName;
        this.launcherIntent = launcherIntent;
    }

    public String getName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public Intent getLauncherIntent() {
        return launcherIntent;
    }
}
