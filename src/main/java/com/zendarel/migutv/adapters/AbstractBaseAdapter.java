/*
 * Generic RecyclerView adapter over a list of beans of type B, where subclasses supply the row
 * layout, the holder and the binding through getLayoutId, createHolder and bindHolder.
 * onCreateViewHolder inflates the layout, asks the subclass for a holder and wires click handlers
 * that report the holder's current layout position. onBindViewHolder then passes the bean at that
 * position to bindHolder. The list given to the constructor is the one that addData,
 * addDataWithoutAnim and refresh change in place, so any caller holding it sees the same contents.
 */
package com.zendarel.migutv.adapters;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 基类的Adapter
 */
public abstract class AbstractBaseAdapter<B, H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<H> {

    protected Context mContext;
    protected int mLayoutId;
	protected boolean mIsFoucsZoom = true;
    protected List<B> mDatas;
    protected OnItemClickListner onItemClickListner;
    protected OnLongItemClickListner onLongItemClickListner;
    public int recyclerViewIndex ;
    public AbstractBaseAdapter(List<B> mDatas) {
        this.mDatas = mDatas;
        // Stable ids are switched on, but getItemId returns the position, so an item's id changes
        // when rows are inserted or removed before it.
        setHasStableIds(true);
    }

    @Override
    public H onCreateViewHolder(final ViewGroup parent, int viewType) {
        // The context is taken from the parent when a row is inflated, so it stays null until the
        // first holder exists.
        mContext = parent.getContext();
        final View itemView = LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false);

        final H holder = createHolder(itemView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListner != null) {
                    // The position is read at click time, so it gives the row's current place
                    // rather than the place it had when the holder was built.
                    onItemClickListner.onItemClickListner(view, holder.getLayoutPosition());
                }
            }
        });

        // This listener is checked only while a holder is being created, so a long-click listener
        // set after rows exist reaches only holders created afterwards.
        if (onLongItemClickListner != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onLongItemClickListner.onLongItemClickListner(v, holder.getLayoutPosition());
                    // Returning true consumes the long press, so the ordinary click handler does
                    // not also fire.
                    return true;
                }
            });
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(H holder, int position) {

        // The position always lies below getItemCount, so the get stays within mDatas.
        bindHolder(holder, position, mDatas.get(position));
    }

    @Override
    public int getItemCount() {

        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    protected abstract int getLayoutId();

    protected abstract void bindHolder(H holder, int position, B bean);

    protected abstract H createHolder(View itemView);

    /**
     * 添加数据集
     */
    public void addData(List<B> datas) {
        // datas must not be null here, since List.addAll throws on a null collection; every row is
        // then redrawn.
        this.mDatas.addAll(datas);
        notifyDataSetChanged();
    }


    /**
     * 添加数据集
     */
    public void addDataWithoutAnim(List<B> datas) {
        if (datas == null) {
            return;
        }
        int start = mDatas.size();
        this.mDatas.addAll(datas);
        // The new rows are reported as inserted after the old ones; datas.size() of zero leaves
        // the view as it was.
        this.notifyItemRangeInserted(start, datas.size());
    }

    /**
     * 刷新数据集
     */
    public void refresh(List<B> datas) {
        // datas is copied first, as it may be this adapter's own list, which is cleared here.
        List<B> newDatas = new ArrayList<B>(datas);
        this.mDatas.clear();
        this.mDatas.addAll(newDatas);
        notifyDataSetChanged();
    }


    public interface OnItemClickListner {
        void onItemClickListner(View view, int position);
    }

    public interface OnLongItemClickListner {
        void onLongItemClickListner(View view, int position);
    }

    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    public void setOnLongItemClickListner(OnLongItemClickListner onLongItemClickListner) {
        this.onLongItemClickListner = onLongItemClickListner;
    }


    /**
     * 上下scale倍率
     */

	public float getScaleValue() {
		// Subclasses override this to set how much a focused row grows; at 1.05, a 200-pixel-wide
		// item becomes 210 pixels wide.
		return 1.05f;
	}

	public void setIsFoucsZoom(boolean isFoucsZoom){
		this.mIsFoucsZoom = isFoucsZoom;
	}

	private View.OnFocusChangeListener onItemViewFocusChangeListener = new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {

			if (hasFocus) {
				// On focus the view grows by getScaleValue and translationZ 1 lifts it above its
				// neighbours; on focus loss scale returns to 1 and z to 0.
				ViewCompat.animate(v).scaleX(getScaleValue()).scaleY(getScaleValue()).translationZ(1)
						.start();
			} else {
				ViewCompat.animate(v).scaleX(1).scaleY(1).translationZ(0).start();
			}
		}
	};

	public void setRecyclerViewIndex(int recyclerIndex){
		this.recyclerViewIndex = recyclerIndex;
	}
}
