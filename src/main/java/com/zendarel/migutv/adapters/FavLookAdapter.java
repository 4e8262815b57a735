/*
 * Adapter for favourite non-anchor entries (NotAnchorReadingListBean) using the item_look_list
 * layout. Each bind loads the image, sets the title, tags the row view with its position and then
 * sets the selection marker from the edit flag and isSelect. It overrides the focus scale to 1.1,
 * larger than the base value of 1.05, and it keeps the base class's position-based item ids.
 */
package com.zendarel.migutv.adapters;

import android.media.view.FixedWHRatioImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendarel.migutv.R;
import com.zendarel.migutv.model.LookFavBean;

import java.util.List;

import unnamed.ImageLoader;

/**
 * 收藏的看点
 */
public class FavLookAdapter extends AbstractBaseAdapter<LookFavBean.NotAnchorReadingListBean,FavLookAdapter.ViewHolder> {
    public String TAG = "FavLookAdapter";

    private boolean mIsEditMode = false;

    public FavLookAdapter(List<LookFavBean.NotAnchorReadingListBean> datas) {
        super(datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_look_list;
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position, LookFavBean.NotAnchorReadingListBean bean) {
        ImageLoader.loadImage(holder.ivImg, bean.itemImg);
        holder.tvName.setText(bean.itemTitle);

        // The tag is the position at bind time. After addDataWithoutAnim inserts rows, existing
        // rows are not rebound, so a row's tag stays the same while the rows after it move. For
        // example, rows inserted at 0 leave the old row 3 still tagged 3.
        holder.itemView.setTag(position);
        // In edit mode the marker shows the icon for isSelect; otherwise it is hidden, and both
        // branches reset the visibility that a recycled holder may carry.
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

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        FixedWHRatioImageView ivImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_selected)
        ImageView ivSelected;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

	@Override
	public float getScaleValue() {
		// A focused row grows by 10 percent, so a 300-pixel-wide image becomes 330 pixels wide.
		return 1.1f;
	}


    public boolean isEditMode() {
        return mIsEditMode;
    }

    public void setIsEditMode(boolean isEditMode) {
        // Only the flag changes; rows already on screen switch their markers only after they are
        // rebound.
        this.mIsEditMode = isEditMode;
    }
}
