/*
 * Shows players as a picture with a name, and starts the player detail screen with the team and
 * player ids when a picture is clicked. createHolder adds the focus highlight once per holder.
 * bindHolder fills the views and the click target for the current bean each time a row is bound.
 * The nested holder gets its views from the binding class through ButterKnife.
 */
package com.zendarel.migutv.adapters;

import android.content.Intent;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendarel.migutv.R;
import com.zendarel.migutv.activity.PlayerDetailActivity;
import com.zendarel.migutv.model.PlayerBean;

import java.util.List;

import unnamed.ImageLoader;

public class PlayerListAdapter extends AbstractBaseAdapter<PlayerBean, PlayerListAdapter.ViewHolder> {

    public PlayerListAdapter(List<PlayerBean> data) {
        super(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_sports_player;
    }

    @Override
    protected ViewHolder createHolder(View itemView) {
        final ViewHolder holder = new ViewHolder(itemView);
        // Registered once when the holder is made, so it survives rebinding; the whole row takes
        // focus, but the highlight is drawn on the picture container only.
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    holder.llIv.setBackgroundResource(R.drawable.item_player_focus_bg);
                    // Grows the container to getScaleValue(), here 1.1 times its size; losing
                    // focus returns it to scale 1.
                    ViewCompat.animate(holder.llIv).scaleX(getScaleValue()).scaleY(getScaleValue()).translationZ(0).start();
                } else {
                    // Resource 0 removes the focus background.
                    holder.llIv.setBackgroundResource(0);
                    ViewCompat.animate(holder.llIv).scaleX(1).scaleY(1).translationZ(0).start();
                }
            }
        });
        return holder;
    }

    @Override
    protected void bindHolder(final ViewHolder holder, int position, final PlayerBean bean) {
        // Replaced on every bind so that a recycled holder opens the player it now shows, not the
        // one it showed before.
        holder.llIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), PlayerDetailActivity.class);
                // The two ids travel as extras under these keys, and the detail screen gets them
                // only if it reads the same keys.
                intent.putExtra("extra_teamId", bean.teamid);
                intent.putExtra("extra_playerId", bean.playerid);
                view.getContext().startActivity(intent);
            }
        });
        holder.tvName.setText(bean.cnname);
        ImageLoader.loadImage(holder.ivImg, bean.logo);
    }

    @Override
    public float getScaleValue() {
        return 1.1f;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.ll_iv)
        LinearLayout llIv;
        @BindView(R.id.tv_name)
        TextView tvName;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
