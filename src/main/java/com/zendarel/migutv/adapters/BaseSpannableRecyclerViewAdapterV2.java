/*
 * Abstract RecyclerView adapter over a list of CellItem shown in a TvRecyclerView, where
 * subclasses create and bind ExtendViewHolder rows through doOnCreateViewHolder and
 * doOnBindViewHolder. Before each bind, the holder is stored as a tag on its own item view.
 * appendDataList and removeAtAdapterPosition change the constructor's list in place and send the
 * matching item notifications. Loading more data goes through a callback that is guarded by a
 * flag: manualLoadMoreData sets it and setLoadFinished clears it.
 */
package com.zendarel.migutv.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zendarel.migutv.R;
import com.owen.focus.FocusBorder;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

import unnamed.CellItem;
import unnamed.ExtendViewHolder;

public abstract class BaseSpannableRecyclerViewAdapterV2 extends RecyclerView.Adapter<ExtendViewHolder>
		implements View.OnFocusChangeListener,View.OnKeyListener{
	protected Context context;
	protected TvRecyclerView twoWayView;
	private FocusBorder mFocusBorder;

	protected List<CellItem> dataList;
	private IBaseSpannableRecyclerViewAdapterCallback callback;

	public interface IBaseSpannableRecyclerViewAdapterCallback{
		public void doLoadData(BaseSpannableRecyclerViewAdapterV2 adapter);
	}

	public interface IBSRVAKeyEventCallback{
		public void doOnDpadCenterDown(View view);
	}

	public void setFocusBorder(FocusBorder focusBorder) {
		this.mFocusBorder = focusBorder;
	}

	public FocusBorder getFocusBorder() {
		return mFocusBorder;
	}

	private IBSRVAKeyEventCallback keyEventCallback;
	public void setKeyEventCallback(IBSRVAKeyEventCallback keyEventCallback){
		this.keyEventCallback = keyEventCallback;
	}

	/**
	 * This is true from the moment manualLoadMoreData reaches the callback until setLoadFinished
	 * is called, and while it is true, new load requests are dropped.
	 */
	private boolean isLoading = false;

	/**
	 * onFocusChange回调
	 */
	@Override
	public void onFocusChange(View view, boolean hasFocus){
	}

	@Override
	public final boolean onKey(View view, int i, KeyEvent keyEvent) {
		// Returning false leaves every key event to the view's default handling.
		return false;
	}

	public BaseSpannableRecyclerViewAdapterV2(Context context, TvRecyclerView twoWayView, List<CellItem> dataList){
		this.context = context;
		this.twoWayView = twoWayView;
		this.dataList = dataList;
	}

	public CellItem getItemAt(int adapterPosition){
		// A position outside the list, such as -1, returns null instead of throwing.
		if(adapterPosition >= 0 && adapterPosition < dataList.size()){
			return dataList.get(adapterPosition);
		}
		return null;
	}

	@Override
	public int getItemCount(){
		return dataList.size();
	}

	public void appendDataList(List<CellItem> dataList) {
		if(dataList == null || dataList.size() == 0)
			return ;
		int start = this.dataList.size();
		this.dataList.addAll(dataList);
		this.notifyItemRangeInserted(start, dataList.size());
		// For example, with 5 old items the new rows start at 5 and the list scrolls to row 4, the
		// last old row. With 1 old item, start becomes 0 and no scroll happens.
		--start;
		if(start > 0)
			this.twoWayView.smoothScrollToPosition(start);
	}

	/**
	 * Returns false and changes nothing when the position is outside the list.
	 */
	public boolean removeAtAdapterPosition(int adapterPosition){
		if(adapterPosition >= 0 && adapterPosition < dataList.size()){
			this.dataList.remove(adapterPosition);
			this.notifyItemRemoved(adapterPosition);
		}
		else
			return false;
		return true;
	}


	@Override
	public final ExtendViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
		return doOnCreateViewHolder(parent,viewType);
	}
	@Override
	public final void onBindViewHolder(ExtendViewHolder holder, int position){
		// The holder is tagged on its item view under twowayview_inner_view_holder, so code that
		// holds only the view can get the holder back.
		holder.itemView.setTag(R.id.twowayview_inner_view_holder,holder);
		doOnBindViewHolder(holder,position);
	}

	public void setCallback(IBaseSpannableRecyclerViewAdapterCallback callback) {
		this.callback = callback;
	}

	public void manualLoadMoreData(){
		if(this.callback != null && this.isLoading == false){
			// The flag is set before the callback runs, so a repeat call made from inside the
			// callback does nothing. The callback's owner must call setLoadFinished, or no later
			// load will start.
			this.isLoading = true;
			this.callback.doLoadData(this);
		}
	}

	public void setLoadFinished(){
		this.isLoading = false;
	}

	protected abstract ExtendViewHolder doOnCreateViewHolder(ViewGroup parent, int viewType);
	protected abstract void doOnBindViewHolder(ExtendViewHolder holder, int position);
}
