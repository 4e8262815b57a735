/*
 * Groups five VideoInfo lists whose JSON keys are mapped by Gson's SerializedName annotations, and
 * its getters never return null.
 */
package android.media.ViviTV.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of an instance also needs VideoInfo and the list implementations to be
 * serializable, or writeObject throws NotSerializableException.
 */
public class RecommendInfo implements Serializable {

    /**
     * The annotation string, not the field name, fixes the JSON key. Renaming a field changes
     * nothing for parsing, but editing the string stops that list from being read.
     */
    @SerializedName("videoBringUp")
    private List<VideoInfo> videoListBringUp;
    @SerializedName("videoLivePage")
    private List<VideoInfo> videoListLivePage;
    @SerializedName("videoPraise")
    private List<VideoInfo> videoListPraise;
    @SerializedName("videoSermon")
    private List<VideoInfo> videoListSermon;
    // 影视剧
    @SerializedName("videoMovieTeleplay")
    private List<VideoInfo> videoMovieTeleplay;

    /**
     * A null list is replaced with a new ArrayList and stored, so repeated calls return the same
     * list, and items added to it remain in this object.
     */
    public List<VideoInfo> getVideoListBringUp() {
        if (videoListBringUp == null)
            videoListBringUp = new ArrayList<>();
        return videoListBringUp;
    }

    public List<VideoInfo> getVideoListLivePage() {
        if (videoListLivePage == null)
            videoListLivePage = new ArrayList<>();
        return videoListLivePage;
    }

    public List<VideoInfo> getVideoListPraise() {
        if (videoListPraise == null)
            videoListPraise = new ArrayList<>();
        return videoListPraise;
    }

    public List<VideoInfo> getVideoListSermon() {
        if (videoListSermon == null)
            videoListSermon = new ArrayList<>();
        return videoListSermon;
    }

    public List<VideoInfo> getVideoMovieTeleplay() {
        if (videoMovieTeleplay == null)
            videoMovieTeleplay = new ArrayList<>();
        return videoMovieTeleplay;
    }

    /**
     * Setting null is allowed; the next getter call replaces it with an empty list.
     */
    public void setVideoListBringUp(List<VideoInfo> videoListBringUp) {
        this.videoListBringUp = videoListBringUp;
    }

    public void setVideoListLivePage(List<VideoInfo> videoListLivePage) {
        this.videoListLivePage = videoListLivePage;
    }

    public void setVideoListPraise(List<VideoInfo> videoListPraise) {
        this.videoListPraise = videoListPraise;
    }

    public void setVideoListSermon(List<VideoInfo> videoListSermon) {
        this.videoListSermon = videoListSermon;
    }

    public void setVideoMovieTeleplay(List<VideoInfo> videoMovieTeleplay) {
        this.videoMovieTeleplay = videoMovieTeleplay;
    }
}
