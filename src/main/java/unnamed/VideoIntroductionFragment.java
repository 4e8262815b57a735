/*
 * Fills the introduction panel of a video: VIP mark, episode count, grade, and a row of tag
 * buttons that open the matching tag album. initViews finds the views and onContentBound fills
 * them from detailInfo. setupViews moves focus to the first tag button if there is one; that
 * button is the only one given the inherited key listener.
 */
package unnamed;

import android.media.ViviTV.model.VideoDetailInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendarel.migutv.R;

public final class VideoIntroductionFragment extends BaseVideoIntroFragment {
    // region 组件
    private TextView gradeView;
    private TextView gradeLabelView;
    private LinearLayout tagContainer;
    private TextView noTagTipView;
    private ImageView vipMarkView;
    private TextView setCountView;

    // region 属性
    private Button firstTagButton;

    // region 生命周期
    public VideoIntroductionFragment() {
    }

    @Override
    protected void initViews(View v) {
        gradeView = (TextView) v.findViewById(R.id.tv_grade_layout_fragment_video_introduction);
        gradeLabelView = (TextView) v.findViewById(R.id.tv_grade_label_layout_fragment_video_introduction);
        setCountView = (TextView) v.findViewById(R.id.tv_set_count_layout_fragment_video_introduction);
        tagContainer = (LinearLayout) v.findViewById(R.id.ll_tag_container_layout_fragment_video_introduction);
        noTagTipView = (TextView) v.findViewById(R.id.tv_no_tag_tip_layout_fragment_video_introduction);
        vipMarkView = (ImageView) v.findViewById(R.id.iv_vip_mark_layout_fragment_video_introduction);
    }

    @Override
    public void setupViews() {
        // With no tags, firstTagButton stays null and focus is left unchanged.
        if (firstTagButton != null) {
            firstTagButton.requestFocus();
        }
    }

    @Override
    protected void onContentBound() {
        // 影片类型为1时显示vip标记
        if (detailInfo.getVideoType() == 1) {
            vipMarkView.setVisibility(View.VISIBLE);
        } else {
            vipMarkView.setVisibility(View.GONE);
        }
        // 设置上影片的集数
        setCountView.setText(detailInfo.getEpisodeCount() + getResources().getString(R.string.episode));
        // 设置上影片的评分
        if (!TextUtils.isEmpty(detailInfo.grade)) {
            gradeView.setText(detailInfo.grade);
        } else {
            // 无评分则隐藏掉
            gradeView.setVisibility(View.INVISIBLE);
            gradeLabelView.setVisibility(View.INVISIBLE);
        }
        // One click listener serves every tag button, since it reads the tag info from the clicked
        // view.
        TagButtonClickListener onClick = new TagButtonClickListener(this);
        Button tagBtn;
        if (detailInfo.tagInfoList != null && detailInfo.tagInfoList.size() > 0) {
            // 标签按钮
            noTagTipView.setVisibility(View.GONE);
            for (VideoDetailInfo.VideoTagInfo tagInfo : detailInfo.tagInfoList) {
                tagBtn = (Button) LayoutInflater.from(getActivity()).inflate(R.layout.layout_video_tag_button, null);
                tagBtn.setText(tagInfo.getTagName());
                // The tag info stored on the button is what TagButtonClickListener reads to open
                // the album.
                tagBtn.setTag(tagInfo);
                tagBtn.setOnClickListener(onClick);
                // 宽高都设置为wrap
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // 设置间隔
                params.rightMargin = getResources().getDimensionPixelOffset(R.dimen.dimen_4dp_sw_320_dp);
                tagContainer.addView(tagBtn, params);
                // Only the first button gets keyListener and becomes the default focus target in
                // setupViews.
                if (firstTagButton == null) {
                    firstTagButton = tagBtn;
                    firstTagButton.setOnKeyListener(keyListener);
                }
            }
        } else {
            // 无标签按钮
            noTagTipView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_video_introduction;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
