/*
 * Reads heartbeat duration, interval and url from JSON, leaving the serial number unset, unlike
 * StatsConfig. A missing key ends parsing at that point.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 心跳统计参数
 */
public final class HeartbeatConfig extends StatsConfig {
    @Override
    public void parse(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            duration = json.getInt("duration");
            interval = json.getInt("interval");
            url = json.getString("url");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
