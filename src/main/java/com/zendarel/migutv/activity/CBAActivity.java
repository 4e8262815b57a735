package com.zendarel.migutv.activity;

import android.media.ViviTV.widget.FocusKeepRecyclerView;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.zendarel.migutv.R;

/**
 * CBA screen with the vertical nav list alone (CBAScheduleActivity is the full hub with tabs).
 */
public class CBAActivity extends AbstractBaseFragmentActivity {
    @BindView(R.id.rv_nav)
    FocusKeepRecyclerView rvNav;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cba_schedule_v2;
    }

    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
        // A vertical list; the RecyclerView shows nothing until it has a layout manager.
        rvNav.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
    }
}
