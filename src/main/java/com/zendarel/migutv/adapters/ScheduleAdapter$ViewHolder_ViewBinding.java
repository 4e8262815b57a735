/*
 * Fills the fifteen view fields of a ScheduleAdapter.ViewHolder from its inflated match-card row
 * and clears them again on unbind. Every field comes from a lookup by id inside source, so the
 * constructor needs a row view that is already inflated. unbind first nulls this.target and then
 * nulls each field, so the holder no longer reaches its views and a repeat call fails.
 */
package com.zendarel.migutv.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;

public class ScheduleAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ScheduleAdapter.ViewHolder target;

    /**
     * Each lookup needs the id to exist in source as the named widget type. A layout that lacks
     * one of these ids, or holds a different widget under it, makes the lookup throw with the
     * quoted field text. Any layout returned by ScheduleAdapter.getScheduleLayoutId must therefore
     * keep all fifteen ids.
     */
    public ScheduleAdapter$ViewHolder_ViewBinding(ScheduleAdapter.ViewHolder target, View source) {
        this.target = target;

        target.rlBody = Utils.findRequiredViewAsType(source, R.id.rl_body, "field 'rlBody'", RelativeLayout.class);
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvNameLeft = Utils.findRequiredViewAsType(source, R.id.tv_name_left, "field 'tvNameLeft'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.ivRifht = Utils.findRequiredViewAsType(source, R.id.iv_rifht, "field 'ivRifht'", ImageView.class);
        target.tvNameRight = Utils.findRequiredViewAsType(source, R.id.tv_name_right, "field 'tvNameRight'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvStatusRight = Utils.findRequiredViewAsType(source, R.id.tv_status_right, "field 'tvStatusRight'", TextView.class);
        target.tvRound = Utils.findRequiredViewAsType(source, R.id.tv_round, "field 'tvRound'", TextView.class);
        target.tvTimeLeft = Utils.findRequiredViewAsType(source, R.id.tv_time_left, "field 'tvTimeLeft'", TextView.class);
        // tvDateLeft is filled from the id tv_date, not from an id that matches its own name, so
        // the layout must provide tv_date.
        target.tvDateLeft = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDateLeft'", TextView.class);
    }

    @Override
    public void unbind() {
        ScheduleAdapter.ViewHolder target = this.target;
        // This throws when the bindings were cleared before, so each instance can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBody = null;
        target.llLeft = null;
        target.llRight = null;
        target.ivLeft = null;
        target.tvNameLeft = null;
        target.tvScore = null;
        target.ivStatus = null;
        target.tvStatus = null;
        target.ivRifht = null;
        target.tvNameRight = null;
        target.tvTime = null;
        target.tvStatusRight = null;
        target.tvRound = null;
        target.tvTimeLeft = null;
        target.tvDateLeft = null;
    }
}
