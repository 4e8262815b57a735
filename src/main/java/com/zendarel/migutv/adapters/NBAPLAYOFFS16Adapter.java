/*
 * Shows playoff teams as logo-and-name cells, with the item layout supplied by the caller so the
 * same binding serves any layout that provides iv_logo and tv_name. Cells with no team name are
 * made neither clickable nor focusable, and teams that are not winners are dimmed.
 */
package com.zendarel.migutv.adapters;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendarel.migutv.R;
import com.zendarel.migutv.model.NBAPLAYOFFS16Bean;

import java.util.List;

import unnamed.ImageLoader;

public class NBAPLAYOFFS16Adapter extends AbstractBaseAdapter<NBAPLAYOFFS16Bean, NBAPLAYOFFS16Adapter.ViewHolder> {

    public NBAPLAYOFFS16Adapter(List<NBAPLAYOFFS16Bean> mList, int layoutId) {
        super(mList);
        // mLayoutId is not declared in this class; it is set in the constructor, before any holder
        // exists, so getLayoutId returns the caller's layout.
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
    protected void bindHolder(ViewHolder holder, int position, NBAPLAYOFFS16Bean bean) {
        ImageLoader.loadUri(holder.ivLogo, bean.teamImgUrl);
        holder.tvName.setText(bean.teamName);

        // An empty or null teamName marks a placeholder cell; disabling click and focus keeps
        // selection from landing on it.
        boolean hasData = !TextUtils.isEmpty(bean.teamName);
        holder.itemView.setClickable(hasData);
        holder.itemView.setFocusable(hasData);

        // Each branch sets both alpha and colour, so a recycled holder never keeps the previous
        // team's styling: 1 and white for a winner, 0.4 and white_t60 otherwise.
        if (bean.isWin) {
            holder.ivLogo.setAlpha(1f);
            holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.ivLogo.setAlpha(0.4f);
            holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.white_t60));
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_logo)
        SimpleDraweeView ivLogo;
        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
