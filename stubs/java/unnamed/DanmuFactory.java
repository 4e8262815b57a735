// Stand-in for DanmakuFlameMaster's DanmakuFactory (served by no registry): makes items and holds the scroll duration.
package unnamed;

/**
 * Returns a plain item whatever the type, where DanmakuFlameMaster builds one of that type;
 * durations scale by their factor.
 */
public class DanmuFactory {
    public static class Duration {
        public final long value;
        private float factor = 1f;

        Duration(long value) {
            this.value = value;
        }

        public void setFactor(float factor) {
            this.factor = factor;
        }

        long millis() {
            return (long) (value * factor);
        }
    }

    public Duration maxScrollDuration = new Duration(3800);
    public Duration maxFixedDuration = new Duration(3800);
    long maxDuration = 3800;

    public DanmuItem createDanmaku(int type, DanmuContext context) {
        return new DanmuItem();
    }

    public void updateMaxDuration() {
        maxDuration = Math.max(maxScrollDuration.millis(), maxFixedDuration.millis());
    }
}
