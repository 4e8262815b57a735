// Stand-in for a DanmakuFlameMaster drawing state (served by no registry), as its renamed callback receives it.
package unnamed;

public enum DanmuState {
    PREPARED
}
