/*
 * Stats config with a repeat interval, filled from JSON. sn goes through
 * BroadcastActions.optString, while url, duration and interval use throwing getters. A missing key
 * leaves later fields unchanged.
 */
package unnamed;

import org.json.JSONObject;

public class StatsConfig extends StatsEndpoint implements StatsSerialProvider {
    int interval;

    public void parse(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            serialNumber = BroadcastActions.optString(json, "sn");
            url = json.getString("url");
            duration = json.getInt("duration");
            interval = json.getInt("interval");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
