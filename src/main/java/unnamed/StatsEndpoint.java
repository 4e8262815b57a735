/*
 * Holds a stats endpoint's serial number, url and duration, which subclasses fill in parse. getUrl
 * returns an empty string in place of null.
 */
package unnamed;

public class StatsEndpoint implements SerialNumberProvider {
    private static int defaultDuration = 3;
    String serialNumber;
    String url;
    /**
     * 持续时长
     */
    int duration;

    @Override
    public final String getSerialNumber() {
        return serialNumber;
    }

    public final String getUrl() {
        return url == null ? "" : url;
    }
}
