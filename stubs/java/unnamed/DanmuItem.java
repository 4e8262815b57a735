// Stand-in for DanmakuFlameMaster's BaseDanmaku (served by no registry): one danmaku item.
package unnamed;

public class DanmuItem {
    public CharSequence text;
    public DanmuContext.GlobalFlags flags;
    public float textSize;
    public int textShadowColor;
    public int index;
    public int priority;
    private long time;
    private BaseDanmuParser.Timer timer;

    /** Time of appearance, in ms from the start. */
    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    public void setTimer(BaseDanmuParser.Timer timer) {
        this.timer = timer;
    }
}
