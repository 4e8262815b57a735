/*
 * Adapter for favourite anchor entries (AnchorReadingListBean) using the item_subscription layout.
 * Each bind sets the title, loads the image through ImageLoader and then sets the selection
 * marker. In edit mode the marker shows the selected or unselected icon from isSelect; outside
 * edit mode it is hidden. Item ids equal positions, as in the base class.
 */
package com.zendarel.migutv.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zendarel.migutv.R;
import com.zendarel.migutv.model.LookFavBean;

import java.util.List;

import unnamed.ImageLoader;

/**
 * 收藏的主播
 */
public class FavAnchorAdapter extends AbstractBaseAdapter<LookFavBean.AnchorReadingListBean, FavAnchorAdapter.ViewHolder> {

	private boolean mIsEditMode = false;

	public FavAnchorAdapter(List<LookFavBean.AnchorReadingListBean> datas) {
		super(datas);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.item_subscription;
	}

	@Override
	protected void bindHolder(ViewHolder holder, int position, LookFavBean.AnchorReadingListBean bean) {
		holder.tvName.setText(bean.itemTitle);
		// The image load is started on every bind, so a recycled holder gets the image of its new
		// bean.
		ImageLoader.loadImage(holder.ivImg, bean.itemImg);

		// Both branches set the marker's visibility, so a recycled holder never keeps the
		// visibility from its earlier row.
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
		RoundedImageView ivImg;

		@BindView(R.id.tv_name)
		TextView tvName;

		@BindView(R.id.iv_selected)
		ImageView ivSelected;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	public boolean isEditMode() {
		return mIsEditMode;
	}

	public void setIsEditMode(boolean isEditMode) {
		// Only the flag changes; the caller must rebind the rows, for example with
		// notifyDataSetChanged, before the markers appear or disappear.
		this.mIsEditMode = isEditMode;
	}
}
