/*
 * Home item fragment that inflates a fixed team rank layout and ignores load-more requests. The
 * layout is inflated with a null parent, so the layout parameters of its root from XML are not
 * applied.
 */
package com.zendarel.migutv.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zendarel.migutv.R;

import unnamed.BaseHomeItemFragment;
import unnamed.BaseItemAdapter;

public class CBATeamRankItemFragment extends BaseHomeItemFragment {
    @Override
    public View doOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_cba_team_rank_item_fragment_common, null);
    }

    @Override
    public void doLoadMoreData(BaseItemAdapter adapter) {

    }

}
