/*
 * Public-field data holder with no logic of its own.
 */
package android.media.ViviTV.model;

/**
 * The app's update descriptor.
 */
public class ApkUpdateInfo {
    public int verCode;
    public String apkurl;
    public String apkmd5;
    public String apkpath;
    public String instruction;
    public String type;
}
