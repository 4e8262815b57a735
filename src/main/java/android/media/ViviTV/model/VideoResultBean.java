/*
 * Holds a result count and a list of VideoBean entries, each with an image URL, a name, a play URL
 * and a summary. getMovieName is the only accessor that changes data, replacing quote entities as
 * it reads.
 */
package android.media.ViviTV.model;

import java.util.List;

public class VideoResultBean {

    /**
     * Stored separately from result and never checked against result.size().
     */
    private int total;

    private List<VideoBean> result;

    public List<VideoBean> getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public void setResult(List<VideoBean> result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One entry in the result list; every field except the name is returned exactly as stored.
     */
    public static class VideoBean {
        private String imageUrl;
        private String movieName;
        private String playUrl;
        private String summary;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getMovieName() {
            // Turns the &ldquo; and &rdquo; entities into plain double quotes; throws if movieName
            // is null.
            return movieName.replaceAll("&ldquo;", "\"").replaceAll("&rdquo;", "\"");
        }

        /**
         * Returned unchanged, so any entities in the URL or summary are left as they are.
         */
        public String getPlayUrl() {
            return playUrl;
        }

        public String getSummary() {
            return summary;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setMovieName(String movieName) {
            this.movieName = movieName;
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }
    }
}
