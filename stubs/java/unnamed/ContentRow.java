// Stand-in for leanback's ListRow (no registry serves leanback for the support library), under the name the decompiler gave it: a header and the items of one row.
package unnamed;

import android.support.v17.leanback.widget.HeaderItem;

public class ContentRow {
    private final HeaderItem header;
    private final ItemAdapter adapter;

    public ContentRow(HeaderItem header, ItemAdapter adapter) {
        this.header = header;
        this.adapter = adapter;
    }

    public HeaderItem getHeaderItem() {
        return header;
    }

    public ItemAdapter getAdapter() {
        return adapter;
    }
}
