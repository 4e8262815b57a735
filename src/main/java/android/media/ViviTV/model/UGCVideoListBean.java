package android.media.ViviTV.model;

import java.util.List;

/**
 * The UGC video list answer.
 */
public class UGCVideoListBean {
    /**
     * Null until set; callers must check before iterating.
     */
    private List<VideoBean> data;

    public List<VideoBean> getData() {
        return data;
    }

    /** One UGC video. */
    public static class VideoBean extends UGCVideoBean {
    }
}
