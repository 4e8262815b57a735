/*
 * Describes one playable address of a video at one sharpness: a main URL, a mirror URL with its
 * task info, two int type codes, and a cached local-parse result with its own flag. The class is
 * Serializable, and equals treats two instances as equal on sharpness index, the three strings
 * compared case-insensitively, and vType. VodPlayFileType groups the int play-type constants.
 */
package android.media.ViviTV.model;

import java.io.Serializable;

public class VideoPlayUrl implements Serializable {
    /**
     * A fixed UID keeps instances written by Java serialization readable after the class changes;
     * changing the value makes earlier serialized data fail to load.
     */
    private static final long serialVersionUID = -3842644477264449726L;
    public SharpnessEnum sharp;
    public String playurl;
    public String mirrorUrl;
    public String mirrorTaskInfo;
    public int vType;
    public int fileType;
    private VideoLocalParseResult parseResult; // 本地解析数据
    /**
     * Defaults to false and is set only through setHasParsed; nothing here ties it to whether
     * parseResult is null.
     */
    private boolean hasParsed = false; // 是否已解析

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false before sharp is read.
        if (o instanceof VideoPlayUrl) {
            VideoPlayUrl another = (VideoPlayUrl) o;
            // sharp must be non-null on both; the string fields may be null and compare equal only
            // to null. fileType, parseResult and hasParsed do not take part.
            return this.sharp.getIndex() == another.sharp.getIndex()
                    && sameIgnoreCase(this.playurl, another.playurl)
                    && sameIgnoreCase(this.mirrorUrl, another.mirrorUrl)
                    && sameIgnoreCase(this.mirrorTaskInfo, another.mirrorTaskInfo)
                    && this.vType == another.vType;
        } else
            return false;
    }

    private static boolean sameIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    public int getFileType() {
        return fileType;
    }

    public String getMirrorTaskInfo() {
        return mirrorTaskInfo;
    }

    public String getMirrorUrl() {
        return mirrorUrl;
    }

    public VideoLocalParseResult getParseResult() {
        return parseResult;
    }

    public String getPlayurl() {
        return playurl;
    }

    public SharpnessEnum getSharp() {
        return sharp;
    }

    public int getvType() {
        return vType;
    }

    public boolean isHasParsed() {
        return hasParsed;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setHasParsed(boolean hasParsed) {
        this.hasParsed = hasParsed;
    }

    public void setMirrorTaskInfo(String mirrorTaskInfo) {
        this.mirrorTaskInfo = mirrorTaskInfo;
    }

    public void setMirrorUrl(String mirrorUrl) {
        this.mirrorUrl = mirrorUrl;
    }

    public void setParseResult(VideoLocalParseResult parseResult) {
        this.parseResult = parseResult;
    }

    public void setPlayurl(String playurl) {
        this.playurl = playurl;
    }

    public void setSharp(SharpnessEnum sharp) {
        this.sharp = sharp;
    }

    public void setvType(int vType) {
        this.vType = vType;
    }

    /**
     * parseResult is printed through its own toString.
     */
    @Override
    public String toString() {
        return "VideoPlayUrl{" +
                "sharp=" + sharp +
                ", playurl='" + playurl + '\'' +
                ", mirrorUrl='" + mirrorUrl + '\'' +
                ", mirrorTaskInfo='" + mirrorTaskInfo + '\'' +
                ", vType=" + vType +
                ", fileType=" + fileType +
                ", parseResult=" + parseResult +
                ", hasParsed=" + hasParsed +
                '}';
    }

    //播放类型
    public static class VodPlayFileType {
        /**
         * The codes are not contiguous: nothing is defined here for 6 or 7.
         */
        public static final int OUTSIDE_LINK = 1;
        public static final int NORMAL = 2;
        public static final int P2P = 3;
        public static final int HTTP_ENC = 4;
        public static final int LOCAL_PARSE = 5;
        public static final int YOUTUBE_SDK = 8;
    }

}
