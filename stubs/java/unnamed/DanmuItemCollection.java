// Stand-in for DanmakuFlameMaster's Danmakus (served by no registry): danmaku items in time order.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Re-sorts its list by time on each add and ignores its constructor arguments, including the
 * comparator.
 */
public class DanmuItemCollection implements DanmuItems {
    public final List<DanmuItem> items = new ArrayList<DanmuItem>();

    public DanmuItemCollection(int sortType, boolean duplicateMerging, Comparator<DanmuItem> comparator) {
    }

    public void addItem(DanmuItem item) {
        items.add(item);
        Collections.sort(items, new Comparator<DanmuItem>() {
            @Override
            public int compare(DanmuItem a, DanmuItem b) {
                return Long.compare(a.getTime(), b.getTime());
            }
        });
    }
}
