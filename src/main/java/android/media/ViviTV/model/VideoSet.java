/*
 * One source entry as read by Gson from the keys name, url, fileid, filetype and title, plus the
 * play URLs for that set. Being Serializable, it carries its VideoPlayUrl list with it.
 */
package android.media.ViviTV.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

//单个源的实体bean
public class VideoSet implements Serializable {
    private static final long serialVersionUID = -2138928193462662024L;

    @SerializedName("name")
    public String setName;
    @SerializedName("url")
    public String link;
    @SerializedName("fileid")
    public String fileID;
    @SerializedName("filetype")
    public String fileType;
    @SerializedName("title")
    public String title;//视频名字

    /**
     * Has no annotation, so Gson maps it from the key "playUrls"; toString prints it but leaves
     * out title.
     */
    public ArrayList<VideoPlayUrl> playUrls;

    @Override
    public String toString() {
        return "VideoSet [fileID=" + fileID + ",fileType=" + fileType + ",setName=" + setName + ", link=" + link
                + ", playUrls=" + playUrls + "]";
    }

}
