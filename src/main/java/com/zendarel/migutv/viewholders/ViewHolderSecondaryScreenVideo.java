/*
 * Shows a HomeItemInfo's banner list as a horizontal RecyclerView driven by a
 * VerticalImageAdapter. The constructor binds the view and attaches the layout manager and adapter
 * once; each doBindView passes the item's currentIndex to the adapter and refills mDatas before
 * notifying.
 */
package com.zendarel.migutv.viewholders;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.HomeItemInfo;
import android.media.ViviTV.viewholders.BaseHomeRecyclerViewHolder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendarel.migutv.R;
import com.zendarel.migutv.adapters.VerticalImageAdapter;

import java.util.ArrayList;

public class ViewHolderSecondaryScreenVideo extends BaseHomeRecyclerViewHolder{

    public String TAG = "ViewHolderSecondaryScreenVideo";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * The adapter holds this same list, so doBindView clears and refills it in place and then
     * notifies, rather than assigning a new list.
     */
    private ArrayList<HomeItemInfo.BannerInfo> mDatas = new ArrayList<HomeItemInfo.BannerInfo>();
    private VerticalImageAdapter mAdatper;

    public ViewHolderSecondaryScreenVideo(View itemView) {
        super(itemView);
        initView();
    }

    @Override
    public void doBindView(HomeItemInfo info) {
        Log.i(TAG, "initView: " + info.currentIndex + " - " + MainApp.appVersionCode);
        mAdatper.setRecyclerViewIndex(info.currentIndex);
        mDatas.clear();
        mDatas.addAll(info.getBannerList());
        mAdatper.notifyDataSetChanged();
    }

    public void initView() {
        ButterKnife.bind(this, itemView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        mAdatper = new VerticalImageAdapter(mDatas);
        // Passes false to the adapter's focus-zoom setting.
        mAdatper.setIsFoucsZoom(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdatper);
    }
}
