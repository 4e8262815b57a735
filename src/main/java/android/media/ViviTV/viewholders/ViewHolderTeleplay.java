/*
 * Binds a home-page teleplay item: a poster loaded through Picasso, an HTML-formatted title and an
 * optional grade badge.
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

public class ViewHolderTeleplay extends BaseHomeRecyclerViewHolder {

    private ImageView posterImage;
    private TextView titleText;
    private TextView gradeText;

    public ViewHolderTeleplay(View itemView) {
        super(itemView);
        posterImage = (ImageView) itemView.findViewById(R.id.iv_main_layout_home_item_teleplay_with_episode);
        titleText = (TextView) itemView.findViewById(R.id.tv_info_layout_home_item_teleplay_with_episode);
        gradeText = (TextView) itemView.findViewById(R.id.tv_grade_layout_home_item_teleplay_with_episode);
    }

    @Override
    protected void doBindView(HomeItemInfo info){
        // The placeholder is set before the load starts, and noPlaceholder keeps Picasso from
        // replacing it, so a recycled view never shows the previous poster while the new one
        // loads.
        posterImage.setImageResource(R.drawable.drawable_placeholder_vh);
        if(!TextUtils.isEmpty(info.getImageUrl())){
            // The TAG_LOAD_IMAGE_VH tag groups this load with the other holders' image loads under
            // one tag.
            Picasso.with(posterImage.getContext())
                    .load(info.getImageUrl())
                    .noPlaceholder().tag(TAG_LOAD_IMAGE_VH).into(posterImage,null);
        }
        // The title is parsed as HTML, so any markup in it is rendered rather than shown as text.
        titleText.setText(Html.fromHtml(info.getTitle()));
        // Empty, "0.0" and "0" grades are hidden. INVISIBLE keeps the badge's space in the layout,
        // and clearing the text stops a recycled view from keeping an old grade.
        if(!TextUtils.isEmpty(info.getGrade()) && !"0.0".equals(info.getGrade()) && !"0".equals(info.getGrade())){
            gradeText.setText(info.getGrade());
            gradeText.setVisibility(View.VISIBLE);
        }else{
            gradeText.setText("");
            gradeText.setVisibility(View.INVISIBLE);
        }
    }
}
