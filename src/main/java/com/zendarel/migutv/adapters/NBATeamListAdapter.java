/*
 * Shows a list of teams as logos only: each item loads its bean's imgUrl into one image view.
 * Apart from the layout id and holder creation, the adapter has no logic and keeps no state of its
 * own.
 */
package com.zendarel.migutv.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendarel.migutv.R;
import com.zendarel.migutv.model.NBATeamBean;

import java.util.List;

import unnamed.ImageLoader;

public class NBATeamListAdapter extends AbstractBaseAdapter<NBATeamBean, NBATeamListAdapter.ViewHolder> {

    private final String TAG = "NBATeamListAdapter";

    public NBATeamListAdapter(List<NBATeamBean> data) {
        super(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_nba_team;
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position, NBATeamBean bean) {
        // Unlike the schedule and rank adapters, this uses ImageLoader.loadUri rather than
        // loadUriOrPlaceholder.
        ImageLoader.loadUri(holder.ivLogo, bean.imgUrl);
    }


    /**
     * ButterKnife.bind sets ivLogo from the inflated item view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_logo)
        SimpleDraweeView ivLogo;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
