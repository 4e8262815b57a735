// Stand-in for DanmakuFlameMaster's IDanmakus (served by no registry): a set of danmaku items.
package unnamed;

public interface DanmuItems {
}
