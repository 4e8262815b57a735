/*
 * Reads sn, url and duration from JSON, with no interval. Each key is required, and a missing one
 * ends parsing there, keeping the fields already set.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 没有时间间隔的功能统计配置
 */
public final class SimpleStatsConfig extends SimpleStatsEndpoint {
    public void parse(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            serialNumber = json.getString("sn");
            url = json.getString("url");
            duration = json.getInt("duration");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
