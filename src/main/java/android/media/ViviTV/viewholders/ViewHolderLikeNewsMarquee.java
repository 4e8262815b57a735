/*
 * Shows a news home item whose brief is a scrolling marquee of news titles, with a Picasso
 * background over a reset placeholder and a plain-text title.
 */
package android.media.ViviTV.viewholders;

import android.media.ViviTV.model.HomeItemInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendarel.migutv.R;
import com.squareup.picasso.Picasso;
import com.sunfusheng.marqueeview.MarqueeView;

public class ViewHolderLikeNewsMarquee extends BaseHomeRecyclerViewHolder {

    private TextView  titleView;
    private MarqueeView briefMarquee;
    private ImageView backgroundView;

    public ViewHolderLikeNewsMarquee(View itemView) {
        super(itemView);
        backgroundView = (ImageView) itemView.findViewById(R.id.iv_background);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        briefMarquee = (MarqueeView) itemView.findViewById(R.id.tv_brief);
    }

    @Override
    protected void doBindView(HomeItemInfo homeItemInfo) {

        backgroundView.setImageResource(R.drawable.drawable_placeholder_vh);

        if (!TextUtils.isEmpty(homeItemInfo.getImageUrl())) {
            Picasso.with(backgroundView.getContext())
                    .load(homeItemInfo.getImageUrl())
                    .noPlaceholder()
                    .tag(TAG_LOAD_IMAGE_VH)
                    .into(backgroundView, null);
        }

        // Only null is skipped here, so an empty title does clear the text.
        if (homeItemInfo.getTitle() != null) {
            titleView.setText(homeItemInfo.getTitle());
        }

        if (homeItemInfo.getNewsList() != null) {
            // The check is on getNewsList, while the marquee is fed getNewsTitleList.
            briefMarquee.startWithList(homeItemInfo.getNewsTitleList());
            // The full news list is stored as the marquee's tag.
            briefMarquee.setTag(homeItemInfo.getNewsList());
        }

    }

}
