/*
 * Plain container with public fields for one page of videos and the label they belong to. The
 * nested MgLabelBean and VideoBean hold the label and per-video values, and nothing here checks or
 * fills them.
 */
package android.media.ViviTV.model;

import java.util.List;

public class LookVideoBean {

    public int punpage;
    public int video_count;
    public int zurpage;
    public int maxpage;
    public MgLabelBean mgLabel;
    /**
     * May be null or empty; the class applies no default.
     */
    public List<VideoBean> video;

    public static class MgLabelBean {

        public String imgurl;
        public TableMetaBean tableMeta;
        public String labelid;
        public String id;
        public String labelNameLng;
        public String labelRemark;
        public String bgimgurl;

        public static class TableMetaBean {

            public String alias;
        }
    }

    public static class VideoBean {

        public String qxd;
        public String id;
        public String img;
        public String title;
        public String sr;
        public String idesc;
        public String wideimg;
        public int duration;
        public String vipType;
        public String mark;
        public String movieFilePath;

    }
}
