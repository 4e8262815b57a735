/*
 * Binds a teleplay item whose title and grade sit below the poster. When the poster view is a
 * RatioImageView, its aspect ratio comes from the item's cell counts. The poster loads through
 * Picasso over a placeholder, the title is rendered as HTML, and the grade is shown only when it
 * is non-empty and not "0.0".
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

public class ViewHolderTeleplayBtmText extends BaseHomeRecyclerViewHolder {

    private ImageView posterImage;
    private TextView titleText;
    private TextView gradeText;

    public ViewHolderTeleplayBtmText(View itemView) {
        super(itemView);
        titleText = (TextView) itemView.findViewById(R.id.tv_tittle_layout_home_item_teleplay_with_btm_text);
        gradeText = (TextView) itemView.findViewById(R.id.tv_grade_layout_home_item_teleplay_with_btm_text);
        posterImage = (ImageView) itemView.findViewById(R.id.iv_main_layout_home_item_teleplay_with_btm_text);
    }

    @Override
    protected void doBindView(HomeItemInfo info){
        // The ratio is width cells over height cells. The 1.0f factor makes the division floating
        // point, so 16 and 9 give about 1.78 rather than 1. A zero height gives infinity or NaN
        // instead of an exception, so the 1.0 fallback only covers exceptions thrown during the
        // calculation or the setter call.
        if(posterImage instanceof RatioImageView){
            try{
                float ratio = 1.0f * info.getInnerImgCellCountWidth() / info.getInnerImgCellCountHeight();
                ((RatioImageView)posterImage).setAspectRatio(ratio);
            }catch (Exception e){
                ((RatioImageView)posterImage).setAspectRatio(1.0f);
            }
        }
        // The placeholder is set first so a recycled view drops its old poster before Picasso
        // finishes.
        posterImage.setImageResource(R.drawable.drawable_placeholder_vh);
        if(!TextUtils.isEmpty(info.getImageUrl())){
            Picasso.with(posterImage.getContext())
                    .load(info.getImageUrl())
                    .noPlaceholder().tag(TAG_LOAD_IMAGE_VH).into(posterImage,null);
        }
        titleText.setText(Html.fromHtml(info.getTitle()));
        // Unlike ViewHolderTeleplay, a grade of "0" is shown here; only empty or "0.0" grades are
        // hidden.
        if(!TextUtils.isEmpty(info.getGrade()) && !"0.0".equals(info.getGrade())){
            gradeText.setText(info.getGrade());
            gradeText.setVisibility(View.VISIBLE);
        }else{
            gradeText.setText("");
            gradeText.setVisibility(View.INVISIBLE);
        }
    }
}
