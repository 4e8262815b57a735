/*
 * Draws one match connector per ListMatchBean: up and down line segments with their right-hand
 * pieces, a centre line and a score label. The caller supplies the layout id. bindHolder brightens
 * the segments on the side of the higher score.
 */
package com.zendarel.migutv.adapters;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendarel.migutv.R;
import com.zendarel.migutv.model.NBAPLAYOFFSBean;

import java.util.List;

public class NBAPLAYOFFS16LineAdapter extends AbstractBaseAdapter<NBAPLAYOFFSBean.ListMatchBean, NBAPLAYOFFS16LineAdapter.ViewHolder> {

    public NBAPLAYOFFS16LineAdapter(List<NBAPLAYOFFSBean.ListMatchBean> mList, int layoutId) {
        super(mList);
        mLayoutId = layoutId;
    }

    @Override
    protected int getLayoutId() {
        return mLayoutId;
    }

    @Override
    protected ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position, NBAPLAYOFFSBean.ListMatchBean bean) {
        // Every segment is first reset to the dim white_t40 colour and the centre to white,
        // because a recycled holder still carries the previous match's highlighting.
        holder.vLineUp.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white_t40));
        holder.vLineUpRight.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white_t40));
        holder.vLineDown.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white_t40));
        holder.vLineDownRight.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white_t40));
        holder.vLineCenter.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

        // The home score drives the up side and the visiting score the down side. For example, 3
        // to 1 lights vLineUp and vLineUpRight, and 1 to 3 lights the down pair. A 2 to 2 tie
        // leaves both pairs dim and also dims the centre.
        if (bean.homeTeamScore > bean.visitingTeamScore) {
            holder.vLineUp.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            holder.vLineUpRight.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else if (bean.homeTeamScore < bean.visitingTeamScore) {
            holder.vLineDown.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            holder.vLineDownRight.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.vLineCenter.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white_t40));
        }
        // Shows the home score, a hyphen, then the visiting score, such as 3-1.
        holder.tvScore.setText(bean.homeTeamScore + "-" + bean.visitingTeamScore);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_line_up)
        View vLineUp;
        @BindView(R.id.v_line_up_right)
        View vLineUpRight;
        @BindView(R.id.v_line_down)
        View vLineDown;
        @BindView(R.id.v_line_down_right)
        View vLineDownRight;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.v_line_center)
        View vLineCenter;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
