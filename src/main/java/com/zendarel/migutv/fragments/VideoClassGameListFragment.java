/*
 * Shows a passed list of class entries in a TV recycler list with equal 8dp spacing. On click it
 * either plays the entry's file or opens its details by movie id. newInstance stores the list and
 * flag in the arguments, and dealExtras restores them. dealExtras must run before initView, which
 * builds the adapter over mDatas. Focus zoom is done by an item listener, and border key events go
 * to VideoClassActivity's static listener.
 */
package com.zendarel.migutv.fragments;

import android.content.Intent;
import android.media.ViviTV.activity.VideoDetailsFragmentActivity;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.View;

import butterknife.BindView;

import com.zendarel.migutv.R;
import com.zendarel.migutv.activity.VideoClassActivity;
import com.zendarel.migutv.activity.VideoPlayerActivity;
import com.zendarel.migutv.adapters.AbstractBaseAdapter;
import com.zendarel.migutv.adapters.VideoClassGameListAdapter;
import com.zendarel.migutv.model.VideoClassBean;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoClassGameListFragment extends AbstractBaseFragment {
    @BindView(R.id.list)
    TvRecyclerView rvVideo;
    private VideoClassGameListAdapter mVideoAdapter;
    List<VideoClassBean.ClassyDataBean.PageClassyRefsBean> mDatas = new ArrayList<>();
    /**
     * Read on each click to pick between the player and the details screen.
     */
    boolean isDirectPlay = false;   //是否直接播放(否就是进入到详情页)

    public static VideoClassGameListFragment newInstance(List<VideoClassBean.ClassyDataBean.PageClassyRefsBean>  moduleRefList,boolean isDirectPlay) {
        VideoClassGameListFragment fragment = new VideoClassGameListFragment();
        Bundle bundle = new Bundle();
        // The list must implement Serializable, or this cast throws ClassCastException.
        bundle.putSerializable("extra_data", (Serializable) moduleRefList);
        bundle.putBoolean("extra_isDirectPlay", isDirectPlay);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void dealExtras() {
        // This fails with a null pointer if the fragment was built without arguments. A missing
        // flag reads as false.
        mDatas = (List<VideoClassBean.ClassyDataBean.PageClassyRefsBean>) getArguments().getSerializable("extra_data");
        isDirectPlay = getArguments().getBoolean("extra_isDirectPlay");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_class_game_list;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        rvVideo.setSpacingWithMargins(getResources().getDimensionPixelSize(R.dimen.dimen_8dp_sw_320_dp), getResources().getDimensionPixelSize(R.dimen.dimen_8dp_sw_320_dp));
        // The click handler indexes this same mDatas list by adapter position.
        mVideoAdapter = new VideoClassGameListAdapter(mDatas);
        mVideoAdapter.setIsFoucsZoom(false);
        rvVideo.setMemoryFocus(false);
        rvVideo.setAdapter(mVideoAdapter);
        mVideoAdapter.setOnItemClickListner(new AbstractBaseAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position) {
                if (isDirectPlay) { //直接播放
                    Intent intent = new Intent(v.getContext(), VideoPlayerActivity.class);
                    intent.putExtra("videoUrl", mDatas.get(position).fileUrl);
                    startActivity(intent);
                } else {          //直接进入详情
                    // movieId must parse as a long, or NumberFormatException is thrown.
                    VideoDetailsFragmentActivity.startDetails(mActivity, Long.parseLong(mDatas.get(position).movieId));
                }
            }
        });
        rvVideo.setOnItemListener(new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView tvRecyclerView, View itemView, int position) {
                ViewCompat.animate(itemView).scaleX(1.0f).scaleY(1.0f).translationZ(1.0f).start();
            }

            @Override
            public void onItemSelected(TvRecyclerView tvRecyclerView, View itemView, int position) {
                // The selected item grows to 1.1 times its size. onItemPreSelected sets it back to
                // 1.0.
                ViewCompat.animate(itemView).scaleX(1.1f).scaleY(1.1f).translationZ(1.0f).start();
            }

            @Override
            public void onItemClick(TvRecyclerView tvRecyclerView, View itemView, int position) {

            }
        });
        // Edge-of-list key handling is delegated to a listener shared statically through
        // VideoClassActivity.
        rvVideo.setOnInBorderKeyEventListener(VideoClassActivity.onInBorderKeyEventListener);
        mVideoAdapter.notifyDataSetChanged();
    }


}
