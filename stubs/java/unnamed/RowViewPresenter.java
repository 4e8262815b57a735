// Stand-in for leanback's RowPresenter/ListRowPresenter (no registry serves leanback for the support library): shows a ContentRow as its header over a line of its items.
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RowViewPresenter extends ViewPresenter {
    public static class ViewHolder extends ViewPresenter.ViewHolder {
        LeanbackRows rows;

        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public ViewPresenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        return new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(ViewPresenter.ViewHolder viewHolder, Object item) {
        if (!(item instanceof ContentRow)) {
            return;
        }
        final ViewHolder rowHolder = (ViewHolder) viewHolder;
        final ContentRow row = (ContentRow) item;
        LinearLayout layout = (LinearLayout) rowHolder.view;
        TextView header = new TextView(layout.getContext());
        header.setText(row.getHeaderItem().getName());
        layout.addView(header);
        LinearLayout line = new LinearLayout(layout.getContext());
        HorizontalScrollView scroll = new HorizontalScrollView(layout.getContext());
        scroll.addView(line);
        layout.addView(scroll);
        ItemAdapter items = row.getAdapter();
        // Every cell's view is created and bound here at once, with no recycling, unlike
        // leanback's ListRowPresenter, which fills a HorizontalGridView through an adapter as
        // cells scroll into view.
        for (int i = 0; i < items.size(); i++) {
            final Object cell = items.get(i);
            ViewPresenter presenter = items.presenterSelector.getPresenter(cell);
            final ViewPresenter.ViewHolder cellHolder = presenter.onCreateViewHolder(line);
            presenter.onBindViewHolder(cellHolder, cell);
            cellHolder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rowHolder.rows != null && rowHolder.rows.clickListener != null) {
                        rowHolder.rows.clickListener.onItemClicked(cellHolder, cell, rowHolder, row);
                    }
                }
            });
            cellHolder.view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    v.setSelected(hasFocus);
                    OnItemSelectedListener listener = rowHolder.rows == null ? null : rowHolder.rows.selectedListener();
                    if (hasFocus && listener != null) {
                        listener.onItemSelected(cellHolder, cell, rowHolder, row);
                    }
                }
            });
            line.addView(cellHolder.view);
        }
    }

    @Override
    public void onUnbindViewHolder(ViewPresenter.ViewHolder viewHolder) {
        ((ViewGroup) viewHolder.view).removeAllViews();
    }
}
