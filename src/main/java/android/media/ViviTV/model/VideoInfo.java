/*
 * Serializable record for one video in a list, filled by Gson from JSON, with accessors for some
 * fields and a check of whether its source string names a YouTube source.
 */
package android.media.ViviTV.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One video of a list (search, label, recommendation, favourite rows).
 */
public class VideoInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public long id;
    public String title;
    public String img;
    public String imgBig;
    public String wideimg;
    public String qxd;
    public String mark;
    public String zid;
    /**
     * Gson reads this from the JSON key "sr", or from "source" when that key is present instead,
     * and writes it back as "sr".
     */
    @SerializedName(value = "sr", alternate = {"source"})
    public String source;
    /**
     * Read from "vipType" or "videoType"; when neither key is present the int stays 0.
     */
    @SerializedName(value = "vipType", alternate = {"videoType"})
    public int videoType;
    public boolean isSelect;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImgBig() {
        return imgBig;
    }

    public String getWidePosterUrl() {
        return wideimg;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public void setZid(String zid) {
        this.zid = zid;
    }

    /**
     * Calling equals on the constants means a null source gives false instead of throwing.
     */
    public boolean isYoutubeSource() {
        return VideoSource.SOURCE_YOUTUBE.equals(source) || VideoSource.SOURCE_YOUTUBE_V2.equals(source);
    }
}
