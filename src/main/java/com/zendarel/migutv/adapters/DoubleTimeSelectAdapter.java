/*
 * Adapter that shows VideoInfo rows with the item_double_time_select layout, where binding sets
 * only the selection marker. In edit mode each row shows iv_selected with the selected or
 * unselected icon chosen from the bean's isSelect; outside edit mode the marker is hidden. The
 * edit flag is read only during binding.
 */
package com.zendarel.migutv.adapters;

import android.media.ViviTV.model.VideoInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendarel.migutv.R;

import java.util.List;

public class DoubleTimeSelectAdapter extends AbstractBaseAdapter<VideoInfo, DoubleTimeSelectAdapter.ViewHolder> {

	private boolean mIsEditMode = false;

	public DoubleTimeSelectAdapter(List<VideoInfo> datas) {
		super(datas);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.item_double_time_select;
	}

	@Override
	protected void bindHolder(ViewHolder holder, int position, VideoInfo bean) {
		// The holder's tvName is not written here, so its text stays whatever the layout or an
		// earlier bind left in it.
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

		@BindView(R.id.tv_name)
		TextView tvName;

		@BindView(R.id.iv_selected)
		ImageView ivSelected;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	/**
	 * 上下scale倍率
	 */
	@Override
	public float getScaleValue() {
		return 1.05f;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	public boolean isEditMode() {
		return mIsEditMode;
	}

	public void setIsEditMode(boolean isEditMode) {
		// This only stores the flag; rows already on screen keep their old marker until they are
		// rebound, for example after notifyDataSetChanged.
		this.mIsEditMode = isEditMode;
	}
}
