/*
 * Binds a section-title item: the title text, plus an optional icon on its left that is loaded
 * through Picasso only when the item has an icon URL.
 */
package android.media.ViviTV.viewholders;

import android.media.ViviTV.model.HomeItemInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendarel.migutv.R;
import com.squareup.picasso.Picasso;

public class ViewHolderTitle extends BaseHomeRecyclerViewHolder {

    private TextView titleText;
    private ImageView leftIconImage;

    public ViewHolderTitle(View itemView) {
        super(itemView);
        titleText = (TextView) itemView.findViewById(R.id.tv_title_layout_home_item_title);
        leftIconImage = (ImageView) itemView.findViewById(R.id.iv_left_title_layout_home_item_title);
    }

    @Override
    protected void doBindView(HomeItemInfo info){

        // A null or empty title is shown as an empty string.
        titleText.setText(!TextUtils.isEmpty(info.getTitle())?info.getTitle():"");
        // GONE removes the icon's space so the title can sit at the left edge. This load uses
        // neither a placeholder nor the shared tag.
        if(TextUtils.isEmpty(info.getTitleLeftImgUrl())){
            leftIconImage.setVisibility(View.GONE);
        }else{
            leftIconImage.setVisibility(View.VISIBLE);
            Picasso.with(leftIconImage.getContext()).load(info.getTitleLeftImgUrl()).into(leftIconImage,null);
        }
    }
}
