/*
 * Fills the recommendation row of a video album page, supplying the layout id and view binding
 * that VideoAlbumActivityBase asks for. bindViews reads videoDetail, which must be set before it
 * runs, and adds one poster tile per tag info to recommendLayout. Each poster carries its tag info
 * as its view tag, so the one shared click listener can tell which tile was pressed. The "no
 * recommendation" text is shown only when the tag list is empty.
 */
package android.media.ViviTV.activity;

import android.media.ViviTV.model.VideoDetailInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendarel.migutv.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import unnamed.VideoAlbumTagClickListener;

public class VideoAlbumActivity extends VideoAlbumActivityBase {

    private LinearLayout recommendLayout;
    private TextView noRecommendView;
    private RelativeLayout tagsContainer;
    private TextView tagsView;


    @Override
    protected final int getLayoutId() {
        return R.layout.layout_activity_video_album;
    }

    /**
     * Built when the activity object is created and shared by all posters; it finds the item
     * through the clicked view's tag.
     */
    private View.OnClickListener itemClickListener =
            new VideoAlbumTagClickListener(this);

    @Override
    protected final void bindViews() {
        tagsContainer = (RelativeLayout) findViewById(R.id.rl_tags_container_layout_activity_video_album);
        tagsView = (TextView) findViewById(R.id.tv_tags_layout_activity_video_album);
        recommendLayout = (LinearLayout) findViewById(R.id.ll_recommend_layout_activity_video_album);
        noRecommendView = (TextView) findViewById(R.id.tv_no_recommend_album_layout_activity_video_album);
        // A null tag list adds nothing and leaves noRecommendView at its layout default.
        if (null != videoDetail.tagInfoList) {
            noRecommendView.setVisibility(videoDetail.tagInfoList.size() > 0 ? View.GONE
                    : View.VISIBLE);
            for (final VideoDetailInfo.VideoTagInfo tagInfo : videoDetail.tagInfoList) {
                LayoutInflater inflater = LayoutInflater.from(this);
                // The tile is inflated without a parent, so only the layout params set below apply
                // when it is added.
                View itemView = inflater.inflate(R.layout.type_details_item, null);
                FrameLayout imgFrameLayout = (FrameLayout) itemView
                        .findViewById(R.id.fl_main_layout_type_details_item);
                ImageView poster = (ImageView) itemView.findViewById(R.id.video_poster);
                TextView name = (TextView) itemView.findViewById(R.id.video_name);
                // The frame lets its children take focus first, so the focusable poster, not the
                // frame, receives focus and clicks.
                imgFrameLayout.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                poster.setFocusable(true);
                poster.setClickable(true);
                poster.setBackgroundResource(R.drawable.selector_bg_recommend_layout_video_album);
                name.setText(tagInfo.getTagName());
                // An empty poster url leaves the image view as inflated. Otherwise Picasso loads
                // the image without a fade-in and with no callback.
                if (!TextUtils.isEmpty(tagInfo.getPoster())) {
                    RequestCreator creator = Picasso.with(this).load(tagInfo.getPoster());
                    creator.noFade();
                    creator.into(poster, null);
                }
                poster.setOnClickListener(itemClickListener);
                poster.setTag(tagInfo);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                // The width comes from a dimension resource and replaces WRAP_CONTENT, while the
                // height stays wrapped. The right and bottom margins space the tiles apart.
                int width = getResources().getDimensionPixelOffset(R.dimen.dimen_48dp_sw_320_dp);
                layoutParams.width = width;
                layoutParams.rightMargin = getResources().getDimensionPixelOffset(
                        R.dimen.dimen_4dp_sw_320_dp);
                layoutParams.bottomMargin = getResources().getDimensionPixelOffset(
                        R.dimen.dimen_4dp_sw_320_dp);
                recommendLayout.addView(itemView, layoutParams);
            }
        }
    }
}
