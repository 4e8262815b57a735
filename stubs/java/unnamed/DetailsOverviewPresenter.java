// Stand-in for leanback's FullWidthDetailsOverviewRowPresenter (no registry serves leanback for the support library), with the fields its decompiled caller sets directly: image, description and action buttons of an OverviewRow.
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Shows the row's image, its item through the description presenter and one button per action in a
 * plain layout.
 */
public class DetailsOverviewPresenter extends RowViewPresenter {
    private final ViewPresenter descriptionPresenter;
    public int backgroundColor;
    public boolean backgroundColorSet;
    public SharedElementHelper sharedElementListener;
    public boolean participatingEntranceTransition;
    public OnActionClickedListener onActionClickedListener;

    public DetailsOverviewPresenter(ViewPresenter descriptionPresenter) {
        this.descriptionPresenter = descriptionPresenter;
    }

    @Override
    public void onBindViewHolder(ViewPresenter.ViewHolder viewHolder, Object item) {
        OverviewRow row = (OverviewRow) item;
        // Each bind appends new views to this layout without clearing it, unlike leanback, which
        // rebinds the views it already has.
        LinearLayout layout = (LinearLayout) viewHolder.view;
        if (backgroundColorSet) {
            layout.setBackgroundColor(backgroundColor);
        }
        ImageView image = new ImageView(layout.getContext());
        image.setImageDrawable(row.getImageDrawable());
        layout.addView(image);
        ViewPresenter.ViewHolder description = descriptionPresenter.onCreateViewHolder(layout);
        descriptionPresenter.onBindViewHolder(description, row.getItem());
        layout.addView(description.view);
        LinearLayout actions = new LinearLayout(layout.getContext());
        for (int i = 0; i < row.getActionsAdapter().size(); i++) {
            final DetailsAction action = (DetailsAction) row.getActionsAdapter().get(i);
            Button button = new Button(layout.getContext());
            button.setText(action.toString());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onActionClickedListener != null) {
                        onActionClickedListener.onActionClicked(action);
                    }
                }
            });
            actions.addView(button);
        }
        layout.addView(actions);
    }
}
