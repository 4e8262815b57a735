/*
 * Parses scrolling subtitle settings: the text goes into url, along with sn, interval, duration,
 * an optional colour and a typeface. Keys are read in order, and any exception ends parsing, such
 * as a missing required key or a colour that Color.parseColor rejects. Fields after that point
 * keep their earlier values.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 字幕滚动参数
 */
public final class SubtitleConfig extends StatsConfig implements StatsSerialProvider {
    public int textColor = Color.YELLOW;
    public String typeface = "classic_black";

    @Override
    public void parse(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            url = json.getString("text");
            serialNumber = json.getString("sn");
            interval = json.getInt("interval");
            duration = json.getInt("duration");
            String tmp = BroadcastActions.optString(json, "textColor");
            if (!TextUtils.isEmpty(tmp)) {
                textColor = Color.parseColor(tmp);
            }
            typeface = BroadcastActions.optString(json, "typeface");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
