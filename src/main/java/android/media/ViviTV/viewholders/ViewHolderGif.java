/*
 * Shows one home item image through Glide. The URL first passes through HttpClient.redirect, and
 * DiskCacheStrategy.SOURCE caches the original downloaded data instead of resized results.
 */
package android.media.ViviTV.viewholders;

import android.content.Context;
import android.media.ViviTV.model.HomeItemInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zendarel.migutv.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import unnamed.RoundedCornersTransformation;

public class ViewHolderGif extends BaseHomeRecyclerViewHolder {

    private ImageView imageView;
    private RoundedCornersTransformation gifDrawable;

    public ViewHolderGif(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.iv_main_layout_home_item_gif);

        Context context = imageView.getContext();
        gifDrawable = new RoundedCornersTransformation(context, context.getResources().getDimensionPixelOffset(R.dimen.dimen_4dp_sw_320_dp));
    }

    @Override
    protected void doBindView(HomeItemInfo homeItemInfo) {
        // The placeholder is set on every bind, so a reused view drops the previous image; with an
        // empty URL it stays.
        imageView.setImageResource(R.drawable.drawable_placeholder_vh);
        if (!TextUtils.isEmpty(homeItemInfo.getImageUrl())) {
            Glide.with(itemView.getContext())
                    .load(unnamed.HttpClient.redirect(homeItemInfo.getImageUrl()))
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imageView);
        }

    }

}
