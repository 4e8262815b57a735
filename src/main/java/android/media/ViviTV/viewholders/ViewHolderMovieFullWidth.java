/*
 * Shows a wide movie item: a left poster, a background image, a brief, an author line and four
 * label slots. Images load through Picasso tagged TAG_LOAD_IMAGE_VH. Labels fill the slots from
 * the right, so the last label always lands in the last view.
 */
package android.media.ViviTV.viewholders;

import android.media.ViviTV.model.HomeItemInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zendarel.migutv.R;
import com.squareup.picasso.Picasso;

import java.util.Locale;

public class ViewHolderMovieFullWidth extends BaseHomeRecyclerViewHolder {

    private RoundedImageView leftImage;
    private RoundedImageView backgroundImage;
    private TextView         contentView;
    private TextView         authorView;
    private TextView         label1View;
    private TextView         label2View;
    private TextView         label3View;
    private TextView         label4View;

    /**
     * The same four label views in order, so the fill loop can index them.
     */
    private TextView[]       labelViews = new TextView[4];

    public ViewHolderMovieFullWidth(View itemView) {
        super(itemView);

        leftImage = (RoundedImageView) itemView.findViewById(R.id.iv_left_layout_home_item_movie_full_width);
        backgroundImage = (RoundedImageView) itemView.findViewById(R.id.iv_bg_right_layout_home_item_movie_full_width);
        contentView = (TextView) itemView.findViewById(R.id.tv_content_layout_home_item_movie_full_width);
        authorView = (TextView) itemView.findViewById(R.id.tv_author_layout_home_item_movie_full_width);
        label1View = (TextView) itemView.findViewById(R.id.tv_lbl_1_layout_home_item_movie_full_width);
        label2View = (TextView) itemView.findViewById(R.id.tv_lbl_2_layout_home_item_movie_full_width);
        label3View = (TextView) itemView.findViewById(R.id.tv_lbl_3_layout_home_item_movie_full_width);
        label4View = (TextView) itemView.findViewById(R.id.tv_lbl_4_layout_home_item_movie_full_width);

        labelViews[0] = label1View;
        labelViews[1] = label2View;
        labelViews[2] = label3View;
        labelViews[3] = label4View;

    }

    @Override
    protected void doBindView(HomeItemInfo homeItemInfo) {

        // set left image
        if (!TextUtils.isEmpty(homeItemInfo.getImageUrl())) {
            Picasso.with(leftImage.getContext())
                    .load(homeItemInfo.getImageUrl())
                    .tag(TAG_LOAD_IMAGE_VH)
                    .placeholder(R.drawable.drawable_bg_black_half_transparent)
                    .into(leftImage, null);
        } else {
            // With no URL the left image gets the same semi-transparent drawable used as its load
            // placeholder.
            leftImage.setImageResource(R.drawable.drawable_bg_black_half_transparent);
        }

        // set background image
        backgroundImage.setImageResource(R.drawable.drawable_placeholder_vh);

        if (!TextUtils.isEmpty(homeItemInfo.getBackgroundImageUrl())) {
            Picasso.with(backgroundImage.getContext())
                    .load(homeItemInfo.getBackgroundImageUrl())
                    .noPlaceholder()
                    .tag(TAG_LOAD_IMAGE_VH)
                    .into(backgroundImage, null);
        }

        // set content
        contentView.setText(TextUtils.isEmpty(homeItemInfo.getBrief()) ? "" : homeItemInfo.getBrief());
        // set author
        if (! TextUtils.isEmpty(homeItemInfo.getAuthor())) {
            // Prefixes the author with four dash characters; an empty author leaves the old text.
            authorView.setText(String.format(Locale.CHINA, "\u2014\u2014\u2014\u2014%s",
                    homeItemInfo.getAuthor()));
        }

        // set labels, right-aligned to the last label views
        String[] labels = homeItemInfo.getLabelsArray();
        // Walks labels and views from the end together; e.g. labels {"a","b"} give views 3 "b", 2
        // "a", 1 and 0 "". With 6 labels only the last four are shown.
        int index = labels.length - 1;
        for (int i = labelViews.length - 1; i >= 0; i--) {
            labelViews[i].setText(index >= 0 ? labels[index] : "");
            index--;
        }

    }

}
