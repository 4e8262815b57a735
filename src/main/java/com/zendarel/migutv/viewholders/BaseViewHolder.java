/*
 * Binds one home-screen row: a title, a color image and a horizontally scrolling TvRecyclerView
 * whose items come from the row's banner list. The constructor binds the views, asks the subclass
 * for an adapter through initAdapter, then sets up the list and its listeners. doBindView later
 * refills mDatas in place, and the item listener reads that list by position. The focus and
 * border-key handlers post CustomEvent messages on the default EventBus, chosen by the row index
 * that doBindView stores. Subclasses draw each item's selected or unselected look through
 * setItemViewFocus.
 */
package com.zendarel.migutv.viewholders;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.CustomEvent;
import android.media.ViviTV.model.HomeItemInfo;
import android.media.ViviTV.viewholders.BaseHomeRecyclerViewHolder;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendarel.migutv.R;
import com.zendarel.migutv.adapters.AbstractBaseAdapter;
import com.owen.focus.FocusBorder;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import unnamed.AnimUtil;
import unnamed.ImageLoader;

public abstract class BaseViewHolder extends BaseHomeRecyclerViewHolder{
    /**
     * Public and non-final, so a subclass may replace this log tag.
     */
    public String TAG="ViewHolderSecondaryScreenVideo";
    @BindView(R.id.recycler_view)
    TvRecyclerView mRecyclerView;
    /**
     * Must be assigned by the subclass inside initAdapter, because initView dereferences it
     * immediately after that call returns.
     */
    public AbstractBaseAdapter mAdatper;
    /**
     * The item listener indexes this list by adapter position, so it has to match what the adapter
     * shows; doBindView refills it in place instead of replacing it.
     */
    public ArrayList<HomeItemInfo.BannerInfo> mDatas = new ArrayList<>();

    @BindView(R.id.tv_title_layout_home_item_title)
    TextView mTvTitle;
    @BindView(R.id.iv_color)
    SimpleDraweeView mIvColor;
    /**
     * Row position of this holder on the home page, copied from homeItemInfo.currentIndex on every
     * bind and 0 before the first bind. The handlers compare it with 0, 1 and
     * MainApp.appVersionCode minus one or two.
     */
    public int recyclerViewIndex;
    /**
     * Null when the one-argument constructor is used, and in that case onMoveFocusBorder does
     * nothing.
     */
    private FocusBorder mFocusBorder;


    public BaseViewHolder(View item) {
        super(item);
        initView();
    }

    public BaseViewHolder(View item, FocusBorder focusBorder) {
        super(item);
        // initView runs before mFocusBorder is assigned, so anything reached from initView or
        // initAdapter sees a null border.
        initView();

        mFocusBorder = focusBorder;
    }


    @Override
    public void doBindView(HomeItemInfo homeItemInfo) {
        Log.i(TAG, "initView: "+homeItemInfo.currentIndex+" - "+MainApp.appVersionCode);
        mAdatper.setRecyclerViewIndex(homeItemInfo.currentIndex);
        recyclerViewIndex = homeItemInfo.currentIndex;
        // Any banner whose oper contains "classy" gets viewType 1, and the item listener then
        // skips setItemViewFocus for it. This changes the BannerInfo objects in the caller's list.
        for (HomeItemInfo.BannerInfo bannerInfo : homeItemInfo.getBannerList()) {
            if(!TextUtils.isEmpty(bannerInfo.getOper()) && bannerInfo.getOper().contains("classy")){
                bannerInfo.viewType = 1;
            }
        }
        // Clearing and refilling keeps the same list instance the listeners read, and
        // notifyDataSetChanged then redraws every item.
        mDatas.clear();
        mDatas.addAll(homeItemInfo.getBannerList());
        mAdatper.notifyDataSetChanged();

        mTvTitle.setText(homeItemInfo.getTitle());
        ImageLoader.loadUri(mIvColor,homeItemInfo.tldu);
    }

    public abstract void initAdapter();

    public void initView() {
        ButterKnife.bind(this, itemView);
        initAdapter();
        mAdatper.setIsFoucsZoom(false);
        // Uses the dimen resource as the spacing argument for the items.
        mRecyclerView.setSpacingWithMargins(0, itemView.getContext().
                getResources().getDimensionPixelSize(R.dimen.dimen_4dp_sw_320_dp));
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setSelectedItemAtCentered(true);
        mRecyclerView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    // Runs only when focus is gained. Rows 0 and 1 post event 100011 with VISIBLE,
                    // and every deeper row posts GONE; for example, entering row 3 posts GONE.
                    if(recyclerViewIndex<=1){
                        EventBus.getDefault().post(new CustomEvent(100011,View.VISIBLE));
                    }else {
                        EventBus.getDefault().post(new CustomEvent(100011,View.GONE));
                    }
                }
            }
        });
        mRecyclerView.setOnItemListener(new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
            }

            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                // The item that is losing selection scales back to normal size, matching the 1.1
                // scale given on selection.
                ViewCompat.animate(itemView).scaleX(1.0f).scaleY(1.0f).translationZ(1).start();
                if(mDatas.get(position).viewType != 1 && !TextUtils.equals("ott://NBAHomePage",mDatas.get(position).oper))
                    setItemViewFocus(itemView,false,mDatas.get(position));
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                ViewCompat.animate(itemView).scaleX(1.1f).scaleY(1.1f).translationZ(1).start();
                if(mDatas.get(position).viewType != 1 && !TextUtils.equals("ott://NBAHomePage",mDatas.get(position).oper))
                    setItemViewFocus(itemView, true, mDatas.get(position));

                // Selecting one of the last four positions posts 100010 with GONE, and any earlier
                // position posts VISIBLE. With 10 items, positions 6 to 9 post GONE.
                if(position>=mDatas.size()-4){
                    EventBus.getDefault().post(new CustomEvent(100010,View.GONE));
                }else {
                    EventBus.getDefault().post(new CustomEvent(100010,View.VISIBLE));
                }
            }
        });

        mRecyclerView.setOnInBorderKeyEventListener(new TvRecyclerView.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, View focused) {
                // Returning true consumes the key at the list edge, so focus stays in this row.
                // Left and right are consumed in every case, with a horizontal shake as feedback.
                boolean isIntercept = false;
                Log.i(TAG, "onInBorderKeyEvent..." + direction);
                switch (direction) {
                    case View.FOCUS_LEFT:
                        isIntercept = true;
                        AnimUtil.animateHorizontalShake(focused);
                        break;
                    case View.FOCUS_UP:
                        // The code treats MainApp.appVersionCode as the row count. Moving up from
                        // the second-to-last row posts 100005 VISIBLE. Moving up from row 0 posts
                        // 100003 with null data and keeps focus where it is.
                        if(recyclerViewIndex == MainApp.appVersionCode-2){
                            EventBus.getDefault().post(new CustomEvent(100005,View.VISIBLE));
                        }
                        if(recyclerViewIndex == 0){
                            EventBus.getDefault().post(new CustomEvent(100003, null));
                            isIntercept = true;
                        }
                        break;
                    case View.FOCUS_DOWN:
                        // On the last row a down key is consumed with a vertical shake. On the
                        // second-to-last row it posts 100005 GONE and lets focus move on.
                        if(recyclerViewIndex == MainApp.appVersionCode-1){
                            isIntercept = true;
                            AnimUtil.animateVerticalShake(focused);
                        }else if(recyclerViewIndex == MainApp.appVersionCode-2){
                            EventBus.getDefault().post(new CustomEvent(100005,View.GONE));
                        }
                        break;
                    case View.FOCUS_RIGHT:
                        isIntercept = true;
                        AnimUtil.animateHorizontalShake(focused);
                        break;
                }
                return isIntercept;
            }
        });
    }
    /**
     * Moves the shared border onto the view, scaled by the same factor on both axes, for example
     * 1.1f to match a selected item.
     */
    protected void onMoveFocusBorder(View focusedView, float scale) {
        if (mFocusBorder != null) {
            mFocusBorder.onFocus(focusedView, FocusBorder.OptionsFactory.get(scale, scale));
        }
    }

    /**
     * Called with isSelect true when an item is selected and false when it is pre-selected, except
     * for the items excluded in the item listener.
     */
    public abstract void setItemViewFocus(View itemView,boolean isSelect,HomeItemInfo.BannerInfo bannerInfo);


}
