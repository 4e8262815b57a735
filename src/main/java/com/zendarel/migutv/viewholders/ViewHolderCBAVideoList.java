/*
 * Shows one home-screen tile: an image with a name caption that, while the image has focus, swaps
 * to a title-and-description block and zooms the image by the factor from getScaleValue, 1.15. The
 * constructor binds the five views and installs the focus listener once; doBindView then fills the
 * image, its aspect ratio and the three texts from a HomeItemInfo each time the tile is bound.
 */
package com.zendarel.migutv.viewholders;

import android.media.ViviTV.model.HomeItemInfo;
import android.media.ViviTV.viewholders.BaseHomeRecyclerViewHolder;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendarel.migutv.R;
import com.squareup.picasso.Picasso;

import net.soulwolf.widget.ratiolayout.widget.RatioImageView;

public class ViewHolderCBAVideoList extends BaseHomeRecyclerViewHolder {

    @BindView(R.id.iv_logo_layout_home_item_like_app)
    ImageView ivImg;
    @BindView(R.id.tv_title_layout_home_item_like_app)
    TextView tvName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;


    public ViewHolderCBAVideoList(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // The listener sits on the image, so the image is the view that must take focus; losing
        // focus restores the name and scales back to 1, undoing the zoom.
        ivImg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    tvName.setVisibility(View.GONE);
                    llTitle.setVisibility(View.VISIBLE);
                    ViewCompat.animate(view)
                            .scaleX(getScaleValue())
                            .scaleY(getScaleValue())
                            .translationZ(0)

                            .start();

                } else {
                    tvName.setVisibility(View.VISIBLE);
                    llTitle.setVisibility(View.GONE);

                    ViewCompat.animate(view)
                            .scaleX(1f)
                            .scaleY(1f)
                            .translationZ(0)

                            .start();
                }
            }
        });
    }

    @Override
    public void doBindView(HomeItemInfo info) {
        if (ivImg instanceof RatioImageView) {
            try {
                // Multiplying by 1.0f forces float division, so cell counts 2 and 3 give about
                // 0.667 rather than 0; if reading the counts throws, the tile falls back to a
                // square ratio.
                float f = info.getInnerImgCellCountWidth() * 1.0f / info.getInnerImgCellCountHeight();
                ((RatioImageView) ivImg).setAspectRatio(f);
            } catch (Exception e) {
                ((RatioImageView) ivImg).setAspectRatio(1f);
            }
        }
        // The placeholder is set before any load so a reused holder does not keep the previous
        // item's picture; with an empty URL it stays as the final image, and noPlaceholder below
        // leaves it showing until the download arrives.
        ivImg.setImageResource(R.drawable.drawable_placeholder_vh);
        if (!TextUtils.isEmpty(info.getImageUrl())) {
            Picasso.with(ivImg.getContext())
                    .load(info.getImageUrl())
                    .noPlaceholder()
                    .tag(TAG_LOAD_IMAGE_VH)
                    .into(ivImg, null);
        }
        // The name shows unfocused, the title block (title and description) when focused.
        tvName.setText(info.getTitle());
        tvTitle.setText(info.getTitle());
        tvDesc.setText(info.getDescription());
    }

    public float getScaleValue() {
        return 1.15f;
    }
}
