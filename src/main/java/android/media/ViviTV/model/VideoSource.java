/*
 * One video site, read by Gson from the keys "site" and "list", with its sets.
 */
package android.media.ViviTV.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoSource implements Serializable {
    public final static String SOURCE_YOUTUBE = "y";//youtube 源标识
    public final static String SOURCE_YOUTUBE_V2 = "Youtube";//youtube 源标识 新youtube
    private static final long serialVersionUID = 4134329126322121094L;

    @SerializedName("site")
    public String sourceName;//源名

    /**
     * An ArrayList, which is Serializable, so the whole source with its sets can be serialized.
     */
    @SerializedName("list")
    public ArrayList<VideoSet> sets;

    @Override
    public String toString() {
        return "VideoSource [sourceName=" + sourceName + ", sets=" + sets
                + "]";
    }


}
