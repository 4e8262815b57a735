/*
 * Keeps ScheduleAdapter's handling of ScheduleBean lists and the schedule type passed to it,
 * replacing only the row layout through getScheduleLayoutId with item_sports_team_schedule.
 */
package com.zendarel.migutv.adapters;

import com.zendarel.migutv.R;
import com.zendarel.migutv.model.ScheduleBean;

import java.util.List;

public class TeamScheduleAdapter extends ScheduleAdapter {

    public TeamScheduleAdapter(List<ScheduleBean> datas, int scheduleType) {
        super(datas, scheduleType);
    }

    @Override
    public int getScheduleLayoutId() {
        return R.layout.item_sports_team_schedule;
    }

}
