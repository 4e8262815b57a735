/*
 * Uses TeamRoundNavAdapter's focus and check-state binding unchanged and only swaps the row
 * layout. That layout must still contain the tv_name and v_blue views that the inherited holder
 * requires.
 */
package com.zendarel.migutv.adapters;

import com.zendarel.migutv.R;
import com.zendarel.migutv.model.RoundNavBean;

import java.util.List;

public class TeamNavAdapter extends TeamRoundNavAdapter {

    public TeamNavAdapter(List<RoundNavBean> datas) {
        super(datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_sport_league_nav_right;
    }
}
