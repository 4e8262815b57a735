/*
 * Supplies a fixed item layout, a load-more hook that does nothing, and a spacing size in pixels
 * to the base home-item fragment.
 */
package com.zendarel.migutv.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zendarel.migutv.R;

import unnamed.BaseHomeItemFragment;
import unnamed.BaseItemAdapter;


public class CBAVideoItemFragment extends BaseHomeItemFragment {

    @Override
    public View doOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A null root returns the inflated view unattached, so its root layout_ attributes are not
        // applied until a parent sets params.
        return inflater.inflate(R.layout.layout_cba_item_fragment_common, null);


    }

    @Override
    public void doLoadMoreData(BaseItemAdapter adapter) {

    }


    @Override
    public int getSpaceInt() {
        return getResources().getDimensionPixelSize(R.dimen.dimen_14dp_sw_320_dp);
    }
}
