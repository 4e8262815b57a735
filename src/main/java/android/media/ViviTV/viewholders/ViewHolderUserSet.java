/*
 * Binds the user-settings item: a poster loaded through Picasso over a placeholder, and the item's
 * title shown as plain text in the name field.
 */
package android.media.ViviTV.viewholders;

import android.media.ViviTV.model.HomeItemInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendarel.migutv.R;
import com.squareup.picasso.Picasso;

public class ViewHolderUserSet extends BaseHomeRecyclerViewHolder {
    private ImageView posterImage;
    private TextView nameText;

    public ViewHolderUserSet(View itemView) {
        super(itemView);
        posterImage = (ImageView) itemView.findViewById(R.id.iv_main_layout_home_item_user_login);
        nameText = (TextView) itemView.findViewById(R.id.tv_user_name_layout_home_item_user_login);
    }

    @Override
    protected void doBindView(HomeItemInfo info){
        // The placeholder is set before the load so a recycled view never shows the previous
        // poster.
        posterImage.setImageResource(R.drawable.drawable_placeholder_vh);
        if(!TextUtils.isEmpty(info.getImageUrl())){
            Picasso.with(posterImage.getContext())
                    .load(info.getImageUrl())
                    .noPlaceholder().tag(TAG_LOAD_IMAGE_VH).into(posterImage,null);
        }
        // Unlike the other holders, the title is set as-is, with no HTML parsing and no empty
        // check.
        nameText.setText(info.getTitle());
    }
}
