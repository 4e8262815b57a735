/*
 * Declares a video list screen for the base fragment: it names the layout to inflate, and its
 * RecyclerView is filled in by the view binding class in the same package. Its data and view setup
 * hooks do nothing, so the adapter and list fields stay unused here.
 */
package com.zendarel.migutv.fragments;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zendarel.migutv.R;
import com.zendarel.migutv.adapters.VideoListAdapter;
import com.zendarel.migutv.model.CBAVideoBean;

import java.util.ArrayList;

public class CBAVideoListFragment extends AbstractBaseFragment {

    public static final String TAG = CBAScheduleFragment.class.getSimpleName();
    /**
     * Package-private so the binding class can assign it directly.
     */
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    private VideoListAdapter mVideoAdapter;

    /**
     * Created with the fragment, so it is never null.
     */
    private ArrayList<CBAVideoBean.ResultBean> mDatas = new ArrayList<>();

    public CBAVideoListFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of fragment CBAVideoListFragment.
     */
    public static CBAVideoListFragment newInstance() {
        CBAVideoListFragment fragment = new CBAVideoListFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_list;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

}
