// Stand-in for DanmakuFlameMaster's IDanmakuView listener holder (served by no registry); the app only creates a listener.
package unnamed;

public final class DanmakuBase {
    private DanmakuBase() {
    }

    public interface Listener {
    }
}
