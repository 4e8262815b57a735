/*
 * Supplies a HorizontalImageAdapter over the inherited mDatas list and restyles one tile when its
 * focus changes: a focused tile shows the blur layer, description and score and hides the shadow,
 * and an unfocused tile reverses all four.
 */
package com.zendarel.migutv.viewholders;

import android.media.ViviTV.model.HomeItemInfo;
import android.media.ViviTV.widget.BlurringView;
import android.view.View;
import android.widget.TextView;

import com.zendarel.migutv.R;
import com.zendarel.migutv.adapters.HorizontalImageAdapter;

public class ViewHolderHorizontalImage extends BaseViewHolder {

    public ViewHolderHorizontalImage(View itemView) {
        super(itemView);
    }

    @Override
    public void initAdapter() {
        mAdatper = new HorizontalImageAdapter(mDatas);
    }

    @Override
    public void setItemViewFocus(View view, boolean hasFocus, HomeItemInfo.BannerInfo info) {
        // Every view is looked up inside the tile passed in, so the tile's layout must contain all
        // four ids or the calls below fail on null.
        TextView tvDesc = (TextView) view.findViewById(R.id.tv_desc);
        TextView tvScore = (TextView) view.findViewById(R.id.tv_score);
        View vShadow = view.findViewById(R.id.v_shadow);
        BlurringView blurringView = (BlurringView) view.findViewById(R.id.blurring_view);

        if (hasFocus) {
            blurringView.setVisibility(View.VISIBLE);
            // 执行模糊
            blurringView.invalidate();
            vShadow.setVisibility(View.GONE);
            tvDesc.setVisibility(View.VISIBLE);
            tvScore.setVisibility(View.VISIBLE);
        } else {
            blurringView.setVisibility(View.GONE);
            vShadow.setVisibility(View.VISIBLE);
            tvDesc.setVisibility(View.GONE);
            tvScore.setVisibility(View.GONE);
        }
    }
}
