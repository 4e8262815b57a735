/*
 * Supplies a VerticalImageAdapter over the inherited mDatas and restyles one tile on focus change,
 * with the optional FocusBorder passed to the base class. Focus shows the blur layer and score,
 * shows the description only when it has text, and hides the shadow; losing focus reverses this.
 * Items whose oper contains fileVod swap the two time labels and stop there, while items with vt 2
 * hide score and description and rewrite the name as a team matchup.
 */
package com.zendarel.migutv.viewholders;

import android.media.ViviTV.model.HomeItemInfo;
import android.media.ViviTV.widget.BlurringView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zendarel.migutv.R;
import com.zendarel.migutv.adapters.VerticalImageAdapter;
import com.owen.focus.FocusBorder;

public class ViewHolderVerticalImage extends BaseViewHolder {

    public ViewHolderVerticalImage(View itemView) {
        super(itemView);
    }

    public ViewHolderVerticalImage(View itemView, FocusBorder focusBorder) {
        super(itemView, focusBorder);
    }

    @Override
    public void initAdapter() {
        mAdatper = new VerticalImageAdapter(mDatas);
    }

    @Override
    public void setItemViewFocus(View view, boolean hasFocus, HomeItemInfo.BannerInfo info) {
        TextView tvDesc = (TextView) view.findViewById(R.id.tv_desc);
        TextView tvScore = (TextView) view.findViewById(R.id.tv_score);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        View vShadow = view.findViewById(R.id.v_shadow);
        BlurringView blurringView = (BlurringView) view.findViewById(R.id.blurring_view);

        if (hasFocus) {
            blurringView.setVisibility(View.VISIBLE);
            // 执行模糊
            blurringView.invalidate();

            vShadow.setVisibility(View.GONE);
            // Reads the text already in the tile, so an item with an empty description keeps it
            // hidden even when focused.
            if (TextUtils.isEmpty(tvDesc.getText().toString())) {
                tvDesc.setVisibility(View.GONE);
            } else {
                tvDesc.setVisibility(View.VISIBLE);
            }
            tvScore.setVisibility(View.VISIBLE);

            // The early return skips the vt check below, so a fileVod item keeps its score, and
            // its description if non-empty, visible and its name unchanged.
            if (!TextUtils.isEmpty(info.oper) && info.oper.contains("fileVod")) {
                TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
                TextView tvTime2 = (TextView) view.findViewById(R.id.tv_time2);
                tvTime.setVisibility(View.GONE);
                tvTime2.setVisibility(View.VISIBLE);
                return;
            }

            if(info.vt == 2){
                tvScore.setVisibility(View.GONE);
                tvDesc.setVisibility(View.GONE);
                // With title Final and teams A and B the focused name reads "Final  A  VS  B" and
                // the unfocused one below "A  VS  B", so the title shows only while focused.
                tvName.setText(info.title+"  "+info.hTeamName + "  VS  " + info.vTeamName);
            }

        } else {
            blurringView.setVisibility(View.GONE);

            vShadow.setVisibility(View.VISIBLE);
            tvDesc.setVisibility(View.GONE);
            tvScore.setVisibility(View.GONE);


            if (!TextUtils.isEmpty(info.oper) && info.oper.contains("fileVod")) {
                TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
                TextView tvTime2 = (TextView) view.findViewById(R.id.tv_time2);
                tvTime.setVisibility(View.VISIBLE);
                tvTime2.setVisibility(View.GONE);
                return;
            }
            if(info.vt == 2){
                tvScore.setVisibility(View.GONE);
                tvDesc.setVisibility(View.GONE);
                tvName.setText(info.hTeamName + "  VS  " + info.vTeamName);
            }
        }

    }
}
