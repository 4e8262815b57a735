/*
 * Shows each time entry as one label holding the bean's time_en string. The adapter only supplies
 * the item layout, creates holders and sets that one text. It keeps no state beyond the list
 * handed to the base class.
 */
package com.zendarel.migutv.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendarel.migutv.R;
import com.zendarel.migutv.model.NBATeamDetailTimeBean;

import java.util.List;

public class NBATeamDetailTimeAdapter extends AbstractBaseAdapter<NBATeamDetailTimeBean, NBATeamDetailTimeAdapter.ViewHolder> {

    private final String TAG = "NBATeamDetailTimeAdapter";

    public NBATeamDetailTimeAdapter(List<NBATeamDetailTimeBean> data) {
        super(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_nba_team_detail_time;
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position, NBATeamDetailTimeBean bean) {
        // The text is shown exactly as the bean holds it, with no formatting; every bind
        // overwrites it, so recycled holders show no stale text.
        holder.tvName.setText(bean.time_en);
    }


    /**
     * ButterKnife.bind fills tvName from the item view when the holder is constructed.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
