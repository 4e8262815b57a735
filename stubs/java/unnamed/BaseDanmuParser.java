// Stand-in for DanmakuFlameMaster's BaseDanmakuParser (served by no registry): turns the app's data into danmaku items.
package unnamed;

public abstract class BaseDanmuParser {
    /** The renderer's clock, in ms from the start. */
    public static class Timer {
        public long currMillisecond;
    }

    protected DanmuContext danmuContext;
    /**
     * Never advanced here, so currMillisecond stays 0, unlike DanmakuFlameMaster's timer.
     */
    protected Timer timer = new Timer();

    public Displayer getDisplayer() {
        return danmuContext.displayer;
    }

    public abstract DanmuItems buildDanmuList();

    /** What the renderer calls: the items built with this context. */
    DanmuItems parse(DanmuContext context) {
        danmuContext = context;
        return buildDanmuList();
    }
}
