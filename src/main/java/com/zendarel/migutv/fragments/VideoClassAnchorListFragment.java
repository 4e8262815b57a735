/*
 * Shows a passed list of class entries in a TV recycler list and, when an entry is clicked, starts
 * either a player or a details screen. newInstance packs the list and the play flag into the
 * arguments, and dealExtras reads them back. dealExtras must run before initView, or the adapter
 * gets the empty default list. initView builds the adapter over mDatas, wires click and focus
 * handling, and passes border key events to a listener held statically by VideoClassActivity.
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
import com.zendarel.migutv.adapters.VideoClassAnchorListAdapter;
import com.zendarel.migutv.model.VideoClassBean;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoClassAnchorListFragment extends AbstractBaseFragment {
    @BindView(R.id.list)
    TvRecyclerView rvVideo;
    private VideoClassAnchorListAdapter mVideoAdapter;
    List<VideoClassBean.ClassyDataBean.PageClassyRefsBean> mDatas = new ArrayList<>();
    /**
     * Chosen once from the arguments and read on every click.
     */
    boolean isDirectPlay = false;  //是否直接播放(否就是进入到详情页)

    public static VideoClassAnchorListFragment newInstance(List<VideoClassBean.ClassyDataBean.PageClassyRefsBean> moduleRefList,boolean isDirectPlay) {
        VideoClassAnchorListFragment fragment = new VideoClassAnchorListFragment();
        Bundle bundle = new Bundle();
        // The cast throws ClassCastException unless the list implements Serializable, as ArrayList
        // does.
        bundle.putSerializable("extra_data", (Serializable) moduleRefList);
        bundle.putBoolean("extra_isDirectPlay",isDirectPlay);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void dealExtras() {
        // getArguments is null if the fragment was not made by newInstance. If the boolean key is
        // missing, it reads as false.
        mDatas = (List<VideoClassBean.ClassyDataBean.PageClassyRefsBean>) getArguments().getSerializable("extra_data");
        isDirectPlay = getArguments().getBoolean("extra_isDirectPlay");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_class_anchor_list;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Item spacing comes from two dimension resources: 16dp and 8dp variants.
        rvVideo.setSpacingWithMargins(getResources().getDimensionPixelSize(R.dimen.dimen_16dp_sw_320_dp),getResources().getDimensionPixelSize(R.dimen.dimen_8dp_sw_320_dp));
        // The adapter and the click handler use the same mDatas list, so a click position indexes
        // the entry shown at that position.
        mVideoAdapter = new VideoClassAnchorListAdapter(mDatas);
        mVideoAdapter.setIsFoucsZoom(false);
        rvVideo.setAdapter(mVideoAdapter);
        rvVideo.setMemoryFocus(false);
        mVideoAdapter.setOnItemClickListner(new AbstractBaseAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position) {
                if (isDirectPlay) {  //直接播放
                    Intent intent = new Intent(v.getContext(), VideoPlayerActivity.class);
                    intent.putExtra("videoUrl", mDatas.get(position).fileUrl);
                    startActivity(intent);
                } else {              //直接跳转视频详情
                    // Long.parseLong throws NumberFormatException when movieId is null or not a
                    // decimal number.
                    VideoDetailsFragmentActivity.startDetails(mActivity, Long.parseLong(mDatas.get(position).movieId));
                }
            }
        });
        rvVideo.setOnItemListener(new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView tvRecyclerView, View itemView, int position) {
                // Scales the item back to 1.0, undoing the 1.1 set in onItemSelected. translationZ
                // is 1.0 in both cases.
                ViewCompat.animate(itemView).scaleX(1.0f).scaleY(1.0f).translationZ(1.0f).start();
            }

            @Override
            public void onItemSelected(TvRecyclerView tvRecyclerView, View itemView, int position) {
                ViewCompat.animate(itemView).scaleX(1.1f).scaleY(1.1f).translationZ(1.0f).start();

            }

            @Override
            public void onItemClick(TvRecyclerView tvRecyclerView, View itemView, int position) {

            }
        });
        // Key presses that reach the list's edge go to a single listener shared through a static
        // field of VideoClassActivity.
        rvVideo.setOnInBorderKeyEventListener(VideoClassActivity.onInBorderKeyEventListener);
        mVideoAdapter.notifyDataSetChanged();
    }

}
