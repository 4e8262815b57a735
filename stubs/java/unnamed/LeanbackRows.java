// Stand-in for leanback's RowsFragment (no registry serves leanback for the support library): a vertical list of rows, each shown by its row presenter.
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Draws each row through its presenter into a scroll view.
 */
public class LeanbackRows {
    final ScrollView view;
    private final LinearLayout list;
    private final HeadersBrowseFragment browse;
    OnItemClickedListener clickListener;
    private ItemAdapter rows;

    LeanbackRows(Context context, HeadersBrowseFragment browse) {
        this.browse = browse;
        view = new ScrollView(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        view.addView(list);
    }

    OnItemSelectedListener selectedListener() {
        return browse == null ? null : browse.onItemViewSelectedListener;
    }

    public void setOnItemViewClickedListener(OnItemClickedListener listener) {
        clickListener = listener;
    }

    public void setAdapter(RowDataAdapter adapter) {
        setRows(adapter.rows);
    }

    void setRows(ItemAdapter rows) {
        this.rows = rows;
        // An adapter holds one observer, so only the last rows list given it redraws; leanback
        // adapters keep several.
        rows.observer = new Runnable() {
            @Override
            public void run() {
                render();
            }
        };
        render();
    }

    private void render() {
        list.removeAllViews();
        for (int i = 0; i < rows.size(); i++) {
            Object row = rows.get(i);
            ViewPresenter presenter = rows.presenterSelector == null ? null : rows.presenterSelector.getPresenter(row);
            if (presenter == null) {
                continue;
            }
            ViewPresenter.ViewHolder holder = presenter.onCreateViewHolder(list);
            if (holder instanceof RowViewPresenter.ViewHolder) {
                ((RowViewPresenter.ViewHolder) holder).rows = this;
            }
            presenter.onBindViewHolder(holder, row);
            list.addView(holder.view);
        }
    }
}
