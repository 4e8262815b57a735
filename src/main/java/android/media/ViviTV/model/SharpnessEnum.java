package android.media.ViviTV.model;

import android.media.ViviTV.MainApp;

import com.zendarel.migutv.R;

import java.util.List;

/**
 * Video quality; the index is the server's qxd value and the setting MainApp.sharpness.
 */
public enum SharpnessEnum {
    /**
     * AUTO has index -1 and no name resource; getName shows it as "Auto".
     */
    AUTO(-1, 0), LD(0, R.string.LD), SD(1, R.string.SD), HD(2, R.string.HD), UD(3, R.string.UD),
    P_1080(4, R.string.P_1080), H265_SD(5, R.string.H265_SD), H265_HD(6, R.string.H265_HD);

    private final int index;
    private final int nameRes;

    SharpnessEnum(int index, int nameRes) {
        this.index = index;
        this.nameRes = nameRes;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return nameRes == 0 || MainApp.getInstance() == null ? "Auto" : MainApp.getInstance().getString(nameRes);
    }

    public static SharpnessEnum getSharp(int index) {
        for (SharpnessEnum s : values()) {
            if (s.index == index) {
                return s;
            }
        }
        // Unknown indexes give LD, not AUTO.
        return LD;
    }

    /** Quality from a stream's label such as "hd", "sd", "1080p" or "auto"; null if unknown. */
    public static SharpnessEnum getSharp(String quality) {
        if (quality == null) {
            return null;
        }
        String q = quality.toUpperCase();
        // Checked first, so any label containing "1080" is P_1080. Other labels must match a
        // constant name once upper-cased, so "h265_hd" gives H265_HD.
        if (q.contains("1080")) {
            return P_1080;
        }
        for (SharpnessEnum s : values()) {
            if (s.name().equals(q)) {
                return s;
            }
        }
        return null;
    }

    /** The preferred quality if available, else the available one closest to it. */
    public static SharpnessEnum getSuitSharp(SharpnessEnum preferred, List<SharpnessEnum> available) {
        if (available == null || available.isEmpty()) {
            return preferred;
        }
        SharpnessEnum best = null;
        for (SharpnessEnum s : available) {
            if (s == null) continue;
            // The comparison is strict, so on a tie the earlier entry wins: preferred HD with [SD,
            // UD] gives SD. preferred must not be null once available has entries.
            if (best == null || Math.abs(s.index - preferred.index) < Math.abs(best.index - preferred.index)) {
                best = s;
            }
        }
        return best == null ? preferred : best;
    }
}
