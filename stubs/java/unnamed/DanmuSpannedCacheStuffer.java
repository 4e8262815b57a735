// Stand-in for DanmakuFlameMaster's SpannedCacheStuffer (served by no registry): the cache stuffer for items with spans.
package unnamed;

public class DanmuSpannedCacheStuffer extends DanmuCacheStuffer {
}
