/*
 * Shows a grid of video entries in a TvRecyclerView and, on click, either plays an entry's file or
 * opens its details screen. The entries are not handed in directly: newInstance stores an int key,
 * dealExtras turns it into a list through PageClassBiz.getData, and initView wraps mDatas in the
 * adapter. Because dealExtras replaces mDatas with a new list, the adapter only shows loaded data
 * if dealExtras has run before initView; otherwise it keeps the earlier empty list. A selection
 * listener scales the focused item, and border key events go to a listener held statically by
 * VideoClassActivity.
 */
package com.zendarel.migutv.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.View;

import butterknife.BindView;

import com.zendarel.migutv.R;
import com.zendarel.migutv.activity.VideoClassActivity;
import com.zendarel.migutv.activity.VideoPlayerActivity;
import com.zendarel.migutv.adapters.AbstractBaseAdapter;
import com.zendarel.migutv.adapters.VideoClassListAdapter;
import com.zendarel.migutv.model.PageClassBiz;
import com.zendarel.migutv.model.VideoClassBean;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import android.media.ViviTV.activity.VideoDetailsFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class VideoClassListFragment extends AbstractBaseFragment {

    /**
     * Keys for the argument Bundle that newInstance writes and dealExtras reads back.
     */
    public static final String EXTRA_KEY = "extra_key";
    public static final String EXTRA_IS_DIRECT_PLAY = "extra_isDirectPlay";
    public static final String EXTRA_DATA = "extra_data";

    @BindView(R.id.list)
    TvRecyclerView rvVideo;
    private VideoClassListAdapter mVideoAdapter;
    /**
     * Starts as an empty list and is swapped for the loaded one in dealExtras. The adapter keeps
     * whichever list object it was given.
     */
    List<VideoClassBean.ClassyDataBean.PageClassyRefsBean> mDatas = new ArrayList<>();
    /**
     * Chooses the click action: true plays fileUrl directly, false opens the details screen for
     * movieId.
     */
    boolean isDirectPlay = false;

    /**
     * Only key and isDirectPlay go into the argument Bundle. The entries are fetched again from
     * the key in dealExtras, so what survives in the arguments is the key, not the list.
     */
    public static VideoClassListFragment newInstance(List<VideoClassBean.ClassyDataBean.PageClassyRefsBean> datas,
                                                     boolean isDirectPlay, int key) {

        VideoClassListFragment fragment = new VideoClassListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_KEY, key);
        bundle.putBoolean(EXTRA_IS_DIRECT_PLAY, isDirectPlay);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_class;
    }

    @Override
    public void dealExtras() {
        // getArguments() returns null for an instance made without newInstance, so this line needs
        // the factory to have been used.
        mDatas = PageClassBiz.getData(getArguments().getInt(EXTRA_KEY));
        isDirectPlay = getArguments().getBoolean(EXTRA_IS_DIRECT_PLAY);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // One dimension resource supplies both spacing arguments, so the horizontal and vertical
        // gaps are equal.
        rvVideo.setSpacingWithMargins(getResources().getDimensionPixelSize(R.dimen.dimen_8dp_sw_320_dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_8dp_sw_320_dp));
        mVideoAdapter = new VideoClassListAdapter(mDatas);
        mVideoAdapter.setActivity(getActivity());
        mVideoAdapter.setIsFoucsZoom(false);
        rvVideo.setAdapter(mVideoAdapter);
        rvVideo.setMemoryFocus(false);

        mVideoAdapter.setOnItemClickListner(new AbstractBaseAdapter.OnItemClickListner() {

            @Override
            public void onItemClickListner(View itemView, int position) {
                // The position indexes mDatas, so the list must still match what the adapter
                // shows.
                if (isDirectPlay) {
                    // play the video file directly
                    Intent intent = new Intent(itemView.getContext(), VideoPlayerActivity.class);
                    // The player receives the entry's fileUrl under the extra name "videoUrl".
                    intent.putExtra("videoUrl", mDatas.get(position).fileUrl);
                    startActivity(intent);
                } else {
                    // Long.parseLong throws NumberFormatException when movieId is null or not a
                    // decimal number.
                    VideoDetailsFragmentActivity.startDetails(mActivity, Long.parseLong(mDatas.get(position).movieId));
                }
            }
        });
        rvVideo.setOnItemListener(new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                // Brings the item back to scale 1, undoing the 1.1 zoom from onItemSelected.
                // translationZ stays 1 in both states.
                ViewCompat.animate(itemView).scaleX(1f).scaleY(1f)
                        .translationZ(1f).start();
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                // Enlarges the selected item by 10%: a card 200 px wide is drawn 220 px wide. Its
                // layout size does not change.
                ViewCompat.animate(itemView).scaleX(1.1f).scaleY(1.1f)
                        .translationZ(1f).start();
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {

            }
        });
        // Every instance shares the same static listener from VideoClassActivity.
        rvVideo.setOnInBorderKeyEventListener(VideoClassActivity.onInBorderKeyEventListener);
        // Refreshes the grid from the list the adapter was built with.
        mVideoAdapter.notifyDataSetChanged();
    }
}
