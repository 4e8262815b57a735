/*
 * Holds one quality variant of a locally parsed video as read by Gson: a quality string, its
 * segment list, and an integer level derived from the string by
 * BroadcastActions.getDefinitionLevel and cached. The nested comparator sorts items with no
 * segments first, then multi-segment items, then single-segment items, using quality to order
 * items within each group.
 */
package android.media.ViviTV.model;

import com.google.gson.annotations.SerializedName;

import java.util.Comparator;
import java.util.List;

import unnamed.BroadcastActions;

public class VideoLocalParseResultItem {
    @SerializedName("quality")
    private String qualityStrValue;
    /**
     * -1 means the level has not been worked out yet; if getDefinitionLevel itself returns -1, the
     * lookup runs again on every read.
     */
    private int qualityIntValue = -1;
    @SerializedName("seg")
    private List<VideoSegment> segments;

    public int getQualityIntValue() {
        // Gson fills qualityStrValue directly and never calls the setter, so the level is worked
        // out here on first read.
        if (-1 == qualityIntValue) {
            qualityIntValue = BroadcastActions.getDefinitionLevel(qualityStrValue);
        }
        return qualityIntValue;
    }

    public String getQualityStrValue() {
        return qualityStrValue;
    }

    public List<VideoSegment> getSegments() {
        return segments;
    }

    public final boolean hasSegments() {
        return getSegments() != null && getSegments().size() > 0;
    }

    public void setQualityIntValue(int qualityIntValue) {
        this.qualityIntValue = qualityIntValue;
    }

    public void setQualityStrValue(String qualityStrValue) {
        this.qualityStrValue = qualityStrValue;
        qualityIntValue = BroadcastActions.getDefinitionLevel(qualityStrValue);
    }

    public void setSegments(List<VideoSegment> segments) {
        this.segments = segments;
    }

    /**
     * With ascending order, items without segments rank lowest and single-segment items highest.
     * Quality is compared by subtraction, e.g. levels 3 and 1 give 2.
     */
    public static class VLPRIComparator implements Comparator<VideoLocalParseResultItem> {
        @Override
        public int compare(VideoLocalParseResultItem lhs, VideoLocalParseResultItem rhs) {
            if (lhs.hasSegments() && !rhs.hasSegments()) {
                return 1;
            }
            if (!lhs.hasSegments() && rhs.hasSegments()) {
                return -1;
            }
            // Both items reach here either with segments or both without; in the latter case
            // quality alone decides.
            if (!lhs.hasSegments())
                return lhs.getQualityIntValue() - rhs.getQualityIntValue();
            // Both items have segments here. A single segment ranks above several, e.g. sizes 1
            // and 3 give 1. When both have one segment, or both have more than one, quality
            // decides.
            if (lhs.getSegments().size() == 1 && rhs.getSegments().size() > 1)
                return 1;
            else if (lhs.getSegments().size() > 1 && rhs.getSegments().size() == 1)
                return -1;
            else
                return lhs.getQualityIntValue() - rhs.getQualityIntValue();
        }
    }
}
