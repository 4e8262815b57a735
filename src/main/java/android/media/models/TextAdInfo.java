/*
 * Serializable holder for a text-ad schedule: a list of ad items, a default duration, a show-type
 * string, a loop interval and a start time, each set and read through plain accessors. The three
 * TYPE_ constants name show-type strings, but nothing here checks that showType matches one of
 * them.
 */
package android.media.models;

import java.io.Serializable;
import java.util.List;

public class TextAdInfo implements Serializable {
    public static final String TYPE_ONCE = "once";
    public static final String TYPE_LOOP = "loop";
    public static final String TYPE_STATIC = "static";

    private List<TextAdItem> items;
    private int defaultDuration;
    private String showType;
    private int loopInterval;
    private long startTime;

    public int getDefaultDuration() {
        return defaultDuration;
    }

    public List<TextAdItem> getItems() {
        return items;
    }

    public int getLoopInterval() {
        return loopInterval;
    }

    public String getShowType() {
        return showType;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * True only when items is non-null and non-empty, so callers need no null check of their own
     * before using the list.
     */
    public boolean hasAds() {
        return this.getItems() != null && !this.getItems().isEmpty();
    }

    public void setDefaultDuration(int defaultDuration) {
        this.defaultDuration = defaultDuration;
    }

    public void setItems(List<TextAdItem> items) {
        this.items = items;
    }

    public void setLoopInterval(int loopInterval) {
        this.loopInterval = loopInterval;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
