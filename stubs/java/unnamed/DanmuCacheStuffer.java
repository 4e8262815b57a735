// Stand-in for DanmakuFlameMaster's BaseCacheStuffer (served by no registry): hands each item to its Proxy before it is drawn.
package unnamed;

public abstract class DanmuCacheStuffer {
    public abstract static class Proxy {
        public abstract void stripSpannedText(DanmuItem danmaku);
    }

    protected Proxy proxy;

    public void setProxy(Proxy proxy) {
        this.proxy = proxy;
    }
}
