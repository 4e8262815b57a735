/*
 * Serializable description of one video, with its playlist of sources, recommendations and tags.
 * Episode queries look only at the first source in playlist: getEpisodeCount counts its sets,
 * hasVideoSets tests that count and getPlayableSetIndex checks a requested index against it. Most
 * fields are public and filled directly. The second constructor sets only the id and the
 * access-related fields.
 */
package android.media.ViviTV.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Details of one video: description, sources with their episodes, tags and recommendations.
 */
public class VideoDetailInfo implements Serializable {
    /**
     * Fixed so that serialized copies stay readable after compatible changes to the fields.
     */
    private static final long serialVersionUID = 1L;

    public int id;
    public String title;
    public String type;
    public String img;
    public String wideimg;
    public String banben;
    public String director;
    public String actor;
    public String info;
    public String year;
    public String area;
    public String grade;
    public String menuText;
    public String mainMenuType;
    public String subMenuType;
    public String sourceType;
    public String isShowName;
    public String contentCode;
    public String highMovieId;
    public boolean isShowNBABuyDialog;
    public int hasVip;
    public int videoType;
    public String scheduleStr;
    public String scheduleid;
    public ArrayList<VideoSource> playlist;
    public List<VideoInfo> recommends;
    public List<VideoTagInfo> tagInfoList;

    public VideoDetailInfo() {
    }

    public VideoDetailInfo(long id, int hasVip, String highMovieId, String contentCode, boolean isShowNBABuyDialog) {
        // The long is narrowed to int: values above Integer.MAX_VALUE wrap, e.g. 2147483648L
        // becomes -2147483648.
        this.id = (int) id;
        this.hasVip = hasVip;
        this.highMovieId = highMovieId;
        this.contentCode = contentCode;
        this.isShowNBABuyDialog = isShowNBABuyDialog;
    }

    public long getId() {
        // Widens the stored int, so an id that wrapped in the constructor comes back negative.
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getSource() {
        return sourceType;
    }

    public String getWidePosterUrl() {
        return wideimg;
    }

    public int getHasVip() {
        return hasVip;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public ArrayList<VideoSource> getPlaylist() {
        return playlist;
    }

    public void setMainMenuType(String mainMenuType) {
        this.mainMenuType = mainMenuType;
    }

    public void setSubMenuType(String subMenuType) {
        this.subMenuType = subMenuType;
    }

    public void setScheduleStr(String scheduleStr) {
        this.scheduleStr = scheduleStr;
    }

    public void setScheduleid(String scheduleid) {
        this.scheduleid = scheduleid;
    }

    public boolean hasVideoSets() {
        return getEpisodeCount() > 0;
    }

    /** Number of episodes of the first source. */
    public int getEpisodeCount() {
        // A missing playlist, an empty playlist or a first source without sets each count as zero
        // episodes. The sets of later sources are never counted.
        if (playlist == null || playlist.isEmpty() || playlist.get(0).sets == null) {
            return 0;
        }
        return playlist.get(0).sets.size();
    }

    /** The given episode index if it exists, else the first one; -1 without episodes. */
    public int getPlayableSetIndex(int setIndex) {
        int count = getEpisodeCount();
        if (count == 0) {
            return -1;
        }
        // With 5 episodes, 3 stays 3, while 7 or -1 becomes 0. With no episodes the result is -1
        // whatever was requested.
        return setIndex >= 0 && setIndex < count ? setIndex : 0;
    }

    /** A tag (album) the video belongs to. */
    public static class VideoTagInfo implements Serializable {
        /**
         * Must be Serializable because tagInfoList is written along with its VideoDetailInfo; the
         * fixed version keeps saved tags readable.
         */
        private static final long serialVersionUID = 1L;

        /**
         * A long, unlike the int id of the outer class.
         */
        private long tagId;
        private String tagName;
        private String poster;

        public long getTagId() {
            return tagId;
        }

        public void setTagId(long tagId) {
            this.tagId = tagId;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public String getPoster() {
            return poster;
        }

        public void setPoster(String poster) {
            this.poster = poster;
        }
    }
}
