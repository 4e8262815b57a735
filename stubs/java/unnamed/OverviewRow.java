// Stand-in for leanback's DetailsOverviewRow (no registry serves leanback for the support library), under the name the decompiler gave it: an item with its image and actions.
package unnamed;

import android.graphics.drawable.Drawable;

public class OverviewRow {
    private final Object item;
    private Drawable imageDrawable;
    private ItemAdapter actionsAdapter = new ItemAdapter();

    public OverviewRow(Object item) {
        this.item = item;
    }

    public Object getItem() {
        return item;
    }

    /**
     * Notifies no one here, unlike leanback's row.
     */
    public void setImageDrawable(Drawable drawable) {
        imageDrawable = drawable;
    }

    public Drawable getImageDrawable() {
        return imageDrawable;
    }

    public void setActionsAdapter(ItemAdapter adapter) {
        actionsAdapter = adapter;
    }

    public ItemAdapter getActionsAdapter() {
        return actionsAdapter;
    }
}
