/*
 * Screen with a horizontal TvRecyclerView of time choices and an add button. initView loads five
 * default-constructed VideoInfo items into DoubleTimeSelectAdapter, and the item listener scales
 * the selected card up to 1.1 and returns the card losing selection to its normal size.
 */
package com.zendarel.migutv.activity;

import android.media.ViviTV.model.VideoInfo;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.zendarel.migutv.R;
import com.zendarel.migutv.adapters.AbstractBaseAdapter;
import com.zendarel.migutv.adapters.DoubleTimeSelectAdapter;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DoubleTimeSelectActivity extends AbstractBaseFragmentActivity {
    @BindView(R.id.recycler_time)
    TvRecyclerView recyclerTime;
    @BindView(R.id.btn_add)
    Button btnAdd;

    /**
     * The adapter is given this same list, so later changes to it need the adapter notified.
     */
    private List<VideoInfo> mDatas = new ArrayList<>();
    private DoubleTimeSelectAdapter mAdapter;

    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
        mDatas.add(new VideoInfo());
        mDatas.add(new VideoInfo());
        mDatas.add(new VideoInfo());
        mDatas.add(new VideoInfo());
        mDatas.add(new VideoInfo());
        // The first value is the spacing between items, from a 2dp dimension resource; the second,
        // 0, leaves no spacing in the other direction.
        recyclerTime.setSpacingWithMargins(getResources().getDimensionPixelSize(R.dimen.dimen_2dp_sw_320_dp), 0);
        mAdapter = new DoubleTimeSelectAdapter(mDatas);
        recyclerTime.setAdapter(mAdapter);
        mAdapter.setOnItemClickListner(new AbstractBaseAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position2) {

            }
        });

        recyclerTime.setOnItemListener(new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                // Runs for the item losing selection and resets its scale to 1.
                ViewCompat.animate(itemView)
                        .scaleX(1f)
                        .scaleY(1f)
                        .translationZ(1f)
                        .start();
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                // Grows the newly selected card by 10 percent on each axis so it stands out from
                // the others.
                ViewCompat.animate(itemView)
                        .scaleX(1.1f)
                        .scaleY(1.1f)
                        .translationZ(1f)
                        .start();
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_double_time_select;
    }

    @Override
    public void initData() {

    }


}
