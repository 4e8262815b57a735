package android.media.ViviTV.model;

import java.util.List;

/**
 * One page of a video list: the number of pages and the videos.
 */
public class VideoList {
    public int maxpage;
    /**
     * Gson leaves this null when the key is absent, so check it before iterating.
     */
    public List<VideoInfo> video;
}
