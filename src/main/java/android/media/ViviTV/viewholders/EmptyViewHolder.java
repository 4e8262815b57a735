/*
 * Holder for an item with no content of its own: it sets a placeholder background and fills the
 * description view from the bound item.
 */
package android.media.ViviTV.viewholders;

import android.media.ViviTV.model.HomeItemInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendarel.migutv.R;

public class EmptyViewHolder extends BaseHomeRecyclerViewHolder {

    private ImageView backgroundView;
    private TextView descriptionView;

    public EmptyViewHolder(View itemView) {
        super(itemView);
        backgroundView = (ImageView) itemView.findViewById(R.id.iv_bg_layout_home_item_empty);
        descriptionView = (TextView) itemView.findViewById(R.id.tv_description_layout_home_item_empty);
    }

    @Override
    protected void doBindView(HomeItemInfo homeItemInfo) {
        backgroundView.setBackgroundResource(getRandomImgResourceId());
        // The text falls back in order: the description, then the title, then the fixed string
        // resource when both are empty.
        if (!TextUtils.isEmpty(homeItemInfo.getDescription())) {
            descriptionView.setText(homeItemInfo.getDescription());
        } else if (!TextUtils.isEmpty(homeItemInfo.getTitle())) {
            descriptionView.setText(homeItemInfo.getTitle());
        } else {
            descriptionView.setText(R.string.some_item_comes_from_space);
        }
    }
}
