// Stand-in for DanmakuFlameMaster's DanmakuView (served by no registry): takes the parser's items, reports prepared, and reports the end once the last item's time has passed; it draws nothing.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DanmakuView extends View implements DanmuView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<DanmuItem> items = new ArrayList<DanmuItem>();
    private DanmuDrawHandler.Callback callback;
    private DanmuContext context;
    private boolean prepared;
    private boolean paused;
    private long startedAt;
    private long playedBeforePause;

    private final Runnable finished = new Runnable() {
        @Override
        public void run() {
            if (callback != null) {
                callback.restartDanmu();
            }
        }
    };

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCallback(DanmuDrawHandler.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void enableDrawingCache(boolean enable) {
    }

    @Override
    public void prepare(BaseDanmuParser parser, DanmuContext context) {
        this.context = context;
        items.clear();
        DanmuItems parsed = parser.parse(context);
        if (parsed instanceof DanmuItemCollection) {
            items.addAll(((DanmuItemCollection) parsed).items);
        }
        prepared = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (prepared && callback != null) {
                    callback.onStateChanged(DanmuState.PREPARED);
                }
            }
        });
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    /** Time left until the last item has crossed the screen. */
    private long remaining() {
        long end = items.isEmpty() ? 0 : items.get(items.size() - 1).getTime() + context.danmuFactory.maxDuration;
        return Math.max(0, end - playedBeforePause);
    }

    @Override
    public void start() {
        playedBeforePause = 0;
        paused = false;
        startedAt = System.currentTimeMillis();
        handler.removeCallbacks(finished);
        handler.postDelayed(finished, remaining());
    }

    @Override
    public void pause() {
        if (!paused) {
            paused = true;
            playedBeforePause += System.currentTimeMillis() - startedAt;
            handler.removeCallbacks(finished);
        }
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public void resume() {
        if (paused) {
            paused = false;
            startedAt = System.currentTimeMillis();
            handler.postDelayed(finished, remaining());
        }
    }

    @Override
    public void release() {
        prepared = false;
        items.clear();
        handler.removeCallbacksAndMessages(null);
    }

    /** Clears what is on screen; this stand-in shows nothing, and the parsed items stay for restart(). */
    @Override
    public void clearDanmakus() {
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        // This sets the whole view to GONE, which also frees its space in the layout; the library
        // hides only the danmaku and keeps the view itself visible.
        setVisibility(GONE);
    }

    /** Plays the items from the start again. */
    @Override
    public void restart() {
        start();
    }
}
