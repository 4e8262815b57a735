// Stand-in for leanback's AbstractDetailsDescriptionPresenter (no registry serves leanback for the support library): title, subtitle and body lines of an item.
package unnamed;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class AbstractDetailsDescriptionPresenter extends ViewPresenter {
    public static class ViewHolder extends ViewPresenter.ViewHolder {
        private final TextView title, subtitle, body;

        ViewHolder(LinearLayout view) {
            super(view);
            title = new TextView(view.getContext());
            subtitle = new TextView(view.getContext());
            body = new TextView(view.getContext());
            view.addView(title);
            view.addView(subtitle);
            view.addView(body);
        }

        public TextView getTitle() {
            return title;
        }

        public TextView getSubtitle() {
            return subtitle;
        }

        public TextView getBody() {
            return body;
        }
    }

    protected abstract void onBindDescription(ViewHolder vh, Object item);

    @Override
    public ViewPresenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // These are plain, unstyled text views stacked vertically; leanback's presenter inflates
        // its own styled layout and limits the title and body lines.
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        return new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(ViewPresenter.ViewHolder viewHolder, Object item) {
        onBindDescription((ViewHolder) viewHolder, item);
    }

    @Override
    public void onUnbindViewHolder(ViewPresenter.ViewHolder viewHolder) {
    }
}
