/*
 * Shows an image home item: each bind first resets the placeholder, and Picasso then loads a
 * non-empty URL tagged with TAG_LOAD_IMAGE_VH, so loads can be paused or cancelled together by
 * tag.
 */
package android.media.ViviTV.viewholders;

import android.media.ViviTV.model.HomeItemInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zendarel.migutv.R;
import com.squareup.picasso.Picasso;

public class ViewHolderImage extends BaseHomeRecyclerViewHolder {

    private ImageView imageView;

    public ViewHolderImage(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.iv_main_layout_home_item_image_view);

    }

    @Override
    protected void doBindView(HomeItemInfo homeItemInfo) {
        imageView.setImageResource(R.drawable.drawable_placeholder_vh);
        if (!TextUtils.isEmpty(homeItemInfo.getImageUrl())) {
            Picasso.with(imageView.getContext())
                    .load(homeItemInfo.getImageUrl())
                    .noPlaceholder()
                    .tag(TAG_LOAD_IMAGE_VH)
                    .into(imageView, null);
        }

    }

}
