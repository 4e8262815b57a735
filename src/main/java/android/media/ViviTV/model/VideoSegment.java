/*
 * One piece of a segmented video as read by Gson, where the JSON keys seconds, furl, size and seq
 * fill the fields below. VideoLocalParseResultItem keeps a list of these.
 */
package android.media.ViviTV.model;

import com.google.gson.annotations.SerializedName;

public class VideoSegment {
    @SerializedName("seconds")
    private int seconds;
    @SerializedName("furl")
    private String url;
    @SerializedName("size")
    private int size;
    /**
     * Stored as read; nothing here sorts segments by this number or checks it for gaps.
     */
    @SerializedName("seq")
    private int sequenceNum;

    public int getSeconds() {
        return seconds;
    }

    public int getSequenceNum() {
        return sequenceNum;
    }

    public int getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public void setSequenceNum(int sequenceNum) {
        this.sequenceNum = sequenceNum;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
