/*
 * Fills one playoff bracket cell per match, showing the home team on the upper row, the visiting
 * team on the lower row and the score-derived winner in the centre. Each bind first paints every
 * part in a dimmed state and then brightens only the winning side, so a recycled holder never
 * keeps an earlier match's highlight. The base adapter supplies the context and decides when
 * createHolder and bindHolder run; this class only picks the layout and fills the views.
 */
package com.zendarel.migutv.adapters;

import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendarel.migutv.R;
import com.zendarel.migutv.model.NBAPLAYOFFSBean;

import java.util.List;

import unnamed.ImageLoader;

public class NBAPLAYOFFS8Adapter extends AbstractBaseAdapter<NBAPLAYOFFSBean.ListMatchBean, NBAPLAYOFFS8Adapter.ViewHolder> {
    /**
     * The layout id is kept so that one adapter class can drive cells with different layouts;
     * getLayoutId hands it back to the base adapter.
     */
    public NBAPLAYOFFS8Adapter(List<NBAPLAYOFFSBean.ListMatchBean> data, int layoutId) {
        super(data);
        mLayoutId = layoutId;
    }

    @Override
    protected int getLayoutId() {
        return mLayoutId;
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position, NBAPLAYOFFSBean.ListMatchBean data) {
        // Upper row is always the home team and lower row the visiting team, whatever the result.
        ImageLoader.loadUri(holder.ivLogoUp, data.homeTeamImgUrl);
        ImageLoader.loadUri(holder.ivLogoDown, data.visitingTeamImgUrl);
        holder.tvNameUp.setText(data.getHName());
        holder.tvNameDown.setText(data.getVName());
        // The score reads home first, for example 4 and 2 give the text "4-2".
        holder.tvScore.setText(data.homeTeamScore + "-" + data.visitingTeamScore);

        // Dimmed defaults for all connector lines, logos and names; the branches below overwrite
        // only the winner's parts, so these resets are what clear state left from a previously
        // bound match.
        holder.vLineUp.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white_t40));
        holder.vLineUpRight.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white_t40));
        holder.vLineDown.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white_t40));
        holder.vLineDownRight.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white_t40));

        holder.ivLogoUp.setAlpha(0.4f);
        holder.ivLogoDown.setAlpha(0.4f);
        holder.tvNameUp.setTextColor(ContextCompat.getColor(mContext, R.color.white_t60));
        holder.tvNameDown.setTextColor(ContextCompat.getColor(mContext, R.color.white_t60));

        holder.ivLogoCenter.setAlpha(0.4f);
        holder.tvNameCenter.setTextColor(ContextCompat.getColor(mContext, R.color.white_t60));
        // The centre line starts bright and is dimmed again only in the tie branch.
        holder.vLineCenter.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

        // Id of the winner as decided by the scores; compared below with the winner id stored in
        // the bean.
        String winTeamId = "";

        // Example: home 3 and visiting 1 takes this branch, brightens the upper lines, name and
        // logo, puts the home logo and name in the centre and records homeTeamId.
        if (data.homeTeamScore > data.visitingTeamScore) {
            ImageLoader.loadUri(holder.ivLogoCenter, data.homeTeamImgUrl);
            holder.tvNameCenter.setText(data.getHName());

            holder.vLineUp.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            holder.vLineUpRight.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            holder.tvNameUp.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            holder.ivLogoUp.setAlpha(1.0f);

            winTeamId = data.homeTeamId;
        } else if (data.homeTeamScore < data.visitingTeamScore) {
            ImageLoader.loadUri(holder.ivLogoCenter, data.visitingTeamImgUrl);
            holder.tvNameCenter.setText(data.getVName());

            holder.vLineDown.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            holder.vLineDownRight.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            holder.tvNameDown.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            holder.ivLogoDown.setAlpha(1.0f);

            winTeamId = data.visitingTeamId;
        } else {
            // On equal scores no winner is shown: the centre logo loads an image resource of this
            // package by a res URI, the centre name is emptied and the centre line is dimmed.
            Uri urioff = Uri.parse("res://" + mContext.getPackageName() + "/2131492915");
            holder.ivLogoCenter.setImageURI(urioff);
            holder.tvNameCenter.setText("");
            holder.vLineCenter.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white_t40));
        }

        // The centre logo and name go fully bright only when the bean's own winner id agrees with
        // the id taken from the scores; otherwise they keep the 0.4 alpha and dimmed text set
        // above.
        if (TextUtils.equals(data.winTeamId, winTeamId)) {
            holder.ivLogoCenter.setAlpha(1.0f);
            holder.tvNameCenter.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }
    }

    /**
     * Holds the twelve views of one bracket cell; ButterKnife.bind in the constructor fills the
     * annotated fields from the item view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name_up)
        TextView tvNameUp;
        @BindView(R.id.iv_logo_up)
        SimpleDraweeView ivLogoUp;
        @BindView(R.id.iv_logo_down)
        SimpleDraweeView ivLogoDown;
        @BindView(R.id.tv_name_down)
        TextView tvNameDown;

        @BindView(R.id.v_line_up)
        View vLineUp;
        @BindView(R.id.v_line_up_right)
        View vLineUpRight;

        @BindView(R.id.v_line_down)
        View vLineDown;
        @BindView(R.id.v_line_down_right)
        View vLineDownRight;

        @BindView(R.id.v_line_center)
        View vLineCenter;

        @BindView(R.id.tv_score)
        TextView tvScore;

        @BindView(R.id.tv_name_center)
        TextView tvNameCenter;
        @BindView(R.id.iv_logo_center)
        SimpleDraweeView ivLogoCenter;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
