/*
 * Plain int codes, not an enum, for how a stream is encrypted.
 */
package android.media.ViviTV.model;

public class VideoEncType {

    public static final int vEncNone = 0;// 没有加密
    public static final int vEncLive = 1;// 直播加密
    public static final int vEncVOD = 2;// 点播加密
}
