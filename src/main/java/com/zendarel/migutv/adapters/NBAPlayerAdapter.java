/*
 * Shows one player per row of a team detail list as an avatar image and a position label. The base
 * adapter inflates the fixed item layout, asks createHolder for a holder and then calls bindHolder
 * with each player bean.
 */
package com.zendarel.migutv.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendarel.migutv.R;
import com.zendarel.migutv.model.NBATeamDetailBean;

import java.util.List;

import unnamed.ImageLoader;

public class NBAPlayerAdapter extends AbstractBaseAdapter<NBATeamDetailBean.PlayerListBean, NBAPlayerAdapter.ViewHolder> {

    private final String TAG = "NBATeamListAdapter";

    public NBAPlayerAdapter(List<NBATeamDetailBean.PlayerListBean> data) {
        super(data);
    }

    @Override
    protected int getLayoutId() {
        // A single fixed layout is used for every row, unlike the playoff adapter, which takes its
        // layout from the caller.
        return R.layout.item_nba_player;
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position, NBATeamDetailBean.PlayerListBean data) {
        // Both the image and the text are set on every bind, so a recycled row never shows a
        // previous player's avatar or position.
        ImageLoader.loadUri(holder.ivAvatar, data.imgUrl);
        holder.tvPostion.setText(data.position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        SimpleDraweeView ivAvatar;
        @BindView(R.id.tv_postion)
        TextView tvPostion;

        /**
         * ButterKnife.bind fills the two annotated fields from the row's view right after the
         * holder is created.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
