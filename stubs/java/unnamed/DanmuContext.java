// Stand-in for DanmakuFlameMaster's DanmakuContext (served by no registry): the danmaku settings the app tunes.
package unnamed;

import android.content.res.Resources;

public class DanmuContext {
    public enum ConfigTag {
        DANMAKU_STYLE, DUPLICATE_MERGING_ENABLED, SCROLL_SPEED_FACTOR, SCALE_TEXTSIZE, MAXIMUN_LINES, OVERLAPPING_ENABLE, DANMAKU_MARGIN
    }

    /** Tells cached items that their filter, visibility or size must be worked out again; nothing is cached here. */
    public static class GlobalFlags {
        public void updateFilterFlag() {
        }

        public void updateVisibleFlag() {
        }

        public void updateMeasureFlag() {
        }
    }

    public final Displayer displayer = new Displayer(Resources.getSystem().getDisplayMetrics().density);
    public final GlobalFlags globalFlags = new GlobalFlags();
    public final DanmuFactory danmuFactory = new DanmuFactory();
    public DanmuCacheStuffer cacheStuffer;
    public boolean duplicateMergingEnabled;
    public float scrollSpeedFactor = 1f;
    public float textScale = 1f;
    public boolean maximumLinesLimited;
    public boolean overlappingLimited;
    public int margin;

    public static DanmuContext create() {
        return new DanmuContext();
    }

    public void setFilterData(String filterName, Object data, boolean primary) {
    }

    /**
     * Ignored in this stub; DanmakuFlameMaster tells its registered callbacks of each change.
     */
    public void notifyConfigChanged(ConfigTag tag, Object... values) {
    }
}
