/*
 * Shows an app-style home item: a logo sized to the item's cell ratio, loaded by Picasso over a
 * placeholder, and a title parsed as HTML.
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

import net.soulwolf.widget.ratiolayout.widget.RatioImageView;

public class ViewHolderLikeApp extends BaseHomeRecyclerViewHolder {

    private ImageView logoView;
    private TextView  titleView;

    public ViewHolderLikeApp(View itemView) {
        super(itemView);
        logoView = (ImageView) itemView.findViewById(R.id.iv_logo_layout_home_item_like_app);
        titleView = (TextView) itemView.findViewById(R.id.tv_title_layout_home_item_like_app);
    }

    @Override
    protected void doBindView(HomeItemInfo homeItemInfo) {
        if (logoView instanceof RatioImageView) {
            try {
                // The ratio is cells wide over cells high; for example, 2 and 1 give 2.0. If
                // computing or setting the ratio throws, it falls back to 1.0 (square).
                float aspectRatio = homeItemInfo.getInnerImgCellCountWidth() * 1.0f / homeItemInfo.getInnerImgCellCountHeight();
                ((RatioImageView) logoView).setAspectRatio(aspectRatio);
            } catch (Exception e) {
                ((RatioImageView) logoView).setAspectRatio(1.0f);
            }
        }
        // The placeholder is reset on each bind, so a reused view does not show the previous logo.
        logoView.setImageResource(R.drawable.drawable_placeholder_vh);
        if (!TextUtils.isEmpty(homeItemInfo.getImageUrl())) {
            Picasso.with(logoView.getContext())
                    .load(homeItemInfo.getImageUrl())
                    .noPlaceholder()
                    .tag(TAG_LOAD_IMAGE_VH)
                    .into(logoView, null);
        }

        if (!TextUtils.isEmpty(homeItemInfo.getTitle())) {
            // An empty title leaves the view's current text unchanged.
            titleView.setText(Html.fromHtml(homeItemInfo.getTitle()));
        }

    }

}
