/*
 * Shows a news-style home item: a background image loaded by Picasso over a reset placeholder,
 * with title and brief texts parsed as HTML.
 */
package android.media.ViviTV.viewholders;

import android.media.ViviTV.model.HomeItemInfo;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendarel.migutv.R;
import com.squareup.picasso.Picasso;

public class ViewHolderLikeNews extends BaseHomeRecyclerViewHolder {

    private TextView  titleView;
    private TextView  briefView;
    private ImageView backgroundView;

    public ViewHolderLikeNews(View itemView) {
        super(itemView);

        backgroundView = (ImageView) itemView.findViewById(R.id.iv_background_layout_home_item_like_news);
        titleView = (TextView) itemView.findViewById(R.id.tv_title_layout_home_item_like_news);
        briefView = (TextView) itemView.findViewById(R.id.tv_brief_layout_home_item_like_news);
    }

    @Override
    protected void doBindView(HomeItemInfo homeItemInfo) {

        // Reset on every bind so a reused view drops the old background while the new one loads.
        backgroundView.setImageResource(R.drawable.drawable_placeholder_vh);

        if (!TextUtils.isEmpty(homeItemInfo.getImageUrl())) {
            Picasso.with(backgroundView.getContext())
                    .load(homeItemInfo.getImageUrl())
                    .noPlaceholder()
                    .tag(TAG_LOAD_IMAGE_VH)
                    .into(backgroundView, null);
        }

        // An empty title or brief is skipped, leaving that view's current text unchanged.
        if (! TextUtils.isEmpty(homeItemInfo.getTitle())) {
            titleView.setText(Html.fromHtml(homeItemInfo.getTitle()));
        }

        if (! TextUtils.isEmpty(homeItemInfo.getBrief())) {
            // Html.fromHtml renders markup in the brief as styled text.
            briefView.setText(Html.fromHtml(homeItemInfo.getBrief()));
        }

    }

}
