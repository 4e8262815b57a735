/*
 * Serializable holder for one subtitle entry: id, title, language id and subtitle URL, plus
 * display settings (font size, font color index, location, times) and a flag saying whether those
 * settings were set. The getters and setters pass values through with no checks.
 */
package android.media.ViviTV.model;

import java.io.Serializable;

public class ShooterSRTBean implements Serializable {

    /**
     * Keeps instances written by Java serialization readable after the class changes; changing
     * this value makes stored copies fail to load.
     */
    private static final long serialVersionUID = 7215731048431707954L;

    private String id;
    private String title;
    private String langID;
    private String srturl;
    /**
     * Boxed, so setHasConfig(null) makes getHasConfig return null, and unboxing that into a
     * boolean throws a NullPointerException.
     */
    private Boolean hasSrtConfig = false;
    private int srtFontSize = 0;
    private int srtFontColorIndex = 0;// 字体颜色
    private int srtLocation = 0;
    private int srtTimes = 0;

    public Boolean getHasConfig() {
        return hasSrtConfig;
    }

    public String getId() {
        return id;
    }

    public String getLangId() {
        return langID;
    }

    public int getSrtFontColorIndex() {
        return srtFontColorIndex;
    }

    public int getSrtFontSize() {
        return srtFontSize;
    }

    public int getSrtLocation() {
        return srtLocation;
    }

    public int getSrtTimes() {
        return srtTimes;
    }

    public String getSrtUrl() {
        return srturl;
    }

    public String getTitle() {
        return title;
    }

    public void setHasConfig(Boolean hasSrtConfig) {
        this.hasSrtConfig = hasSrtConfig;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLangId(String langID) {
        this.langID = langID;
    }

    public void setSrtFontColorIndex(int srtFontColorIndex) {
        this.srtFontColorIndex = srtFontColorIndex;
    }

    public void setSrtFontSize(int srtFontSize) {
        this.srtFontSize = srtFontSize;
    }

    public void setSrtLocation(int srtLocation) {
        this.srtLocation = srtLocation;
    }

    public void setSrtTimes(int srtTimes) {
        this.srtTimes = srtTimes;
    }

    public void setSrtUrl(String srturl) {
        this.srturl = srturl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Shows only the four identifying fields; the display settings and the flag are left out.
     */
    @Override
    public String toString() {
        return "id=" + id + ",title=" + title + ",langID=" + langID + ", srturl=" + srturl;
    }
}
