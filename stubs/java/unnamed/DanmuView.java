// Stand-in for DanmakuFlameMaster's IDanmakuView (served by no registry): what a danmaku renderer offers its controller.
package unnamed;

public interface DanmuView {
    void setCallback(DanmuDrawHandler.Callback callback);

    void enableDrawingCache(boolean enable);

    void prepare(BaseDanmuParser parser, DanmuContext context);

    boolean isPrepared();

    void start();

    boolean isPaused();

    void pause();

    void resume();

    void release();

    void clearDanmakus();

    void show();

    void hide();

    void restart();
}
