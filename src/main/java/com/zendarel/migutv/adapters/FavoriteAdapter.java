/*
 * Adapter for favourite VideoInfo entries using the item_fav layout. Each bind shows the title,
 * loads imgBig into the image view through ImageLoader and then sets the selection marker. In edit
 * mode the marker shows the selected or unselected icon from isSelect; outside edit mode it is
 * hidden. It uses the same focus scale of 1.05 and the same position-based ids as the base class.
 */
package com.zendarel.migutv.adapters;

import android.media.ViviTV.model.VideoInfo;
import android.media.view.FixedWHRatioImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendarel.migutv.R;

import java.util.List;

import unnamed.ImageLoader;

public class FavoriteAdapter extends AbstractBaseAdapter<VideoInfo, FavoriteAdapter.ViewHolder> {

    private boolean mIsEditMode = false;

    public FavoriteAdapter(List<VideoInfo> datas) {
        super(datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_fav;
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position, VideoInfo bean) {
        holder.tvName.setText(bean.title);
        // imgBig is the image loaded here, rather than any other image field of VideoInfo.
        ImageLoader.loadImage(holder.ivImg, bean.imgBig);

        // Both branches set the marker's visibility, so a recycled holder shows the state of its
        // new bean and not the one before.
        if (mIsEditMode) {
            holder.ivSelected.setVisibility(View.VISIBLE);
            if (bean.isSelect) {
                holder.ivSelected.setImageResource(R.mipmap.ic_fav_selected);
            } else {
                holder.ivSelected.setImageResource(R.mipmap.ic_fav_unselected);
            }
        } else {
            holder.ivSelected.setVisibility(View.GONE);
        }
    }

    @Override
    protected ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        FixedWHRatioImageView ivImg;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.iv_selected)
        ImageView ivSelected;

    public ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    }

    /*
     * 上下scale倍率
     */
    @Override
    public float getScaleValue() {
        // A focused row grows by 5 percent; a 400-pixel-wide cover becomes 420 pixels wide.
        return 1.05f;
    }

    @Override
    public long getItemId(int position) {
        // An id is the row's index, so the same VideoInfo gets a new id when rows before it are
        // added or removed.
        return position;
    }


    public boolean isEditMode() {
        return mIsEditMode;
    }

    public void setIsEditMode(boolean isEditMode) {
        // The flag is read only in bindHolder, so the caller must notify the adapter to show or
        // hide the markers on visible rows.
        this.mIsEditMode = isEditMode;
    }
}
