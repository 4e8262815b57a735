/*
 * Shows ranking category tabs, each a name with a triangle marker that appears only for beans
 * flagged to show it. getLayoutId names the tab layout, createHolder binds its two views, and
 * bindHolder copies the name and the flag from the bean on every bind.
 */
package com.zendarel.migutv.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendarel.migutv.R;
import com.zendarel.migutv.model.RankNavBean;

import java.util.List;

public class PlayerRankNavAdapter extends AbstractBaseAdapter<RankNavBean, PlayerRankNavAdapter.ViewHolder> {
    public PlayerRankNavAdapter(Context context, List<RankNavBean> data) {
        super(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_player_rank_nav;
    }

    @Override
    protected ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position, RankNavBean bean) {
        holder.tvName.setText(bean.name);
        // GONE rather than INVISIBLE, so an unflagged tab reserves no room for the marker; both
        // cases are set, so a recycled tab never keeps an old state.
        holder.ivTriangle.setVisibility(bean.isShowTriangle ? View.VISIBLE : View.GONE);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_triangle)
        ImageView ivTriangle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
