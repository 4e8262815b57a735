// Stand-in for DanmakuFlameMaster's IDisplayer (served by no registry): the style settings of a danmaku renderer; this stand-in draws nothing, so it only keeps the density.
package unnamed;

public class Displayer {
    private final float density;

    Displayer(float density) {
        this.density = density;
    }

    public float getDensity() {
        return density;
    }

    public void setDanmakuStyle(int style, float[] values) {
    }

    public void clearTextHeightCache() {
    }

    public void setScaleTextSize(float scale) {
    }

    public void setCacheStuffer(DanmuCacheStuffer stuffer) {
    }

    public void setMargin(int margin) {
    }
}
