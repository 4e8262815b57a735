// Stand-in for DanmakuFlameMaster's DrawHandler (served by no registry): only its Callback, renamed.
package unnamed;

public final class DanmuDrawHandler {
    private DanmuDrawHandler() {
    }

    public interface Callback {
        /** The view has parsed its items and can start. */
        void onStateChanged(DanmuState state);

        /** Every item has been shown. */
        void restartDanmu();
    }
}
