/*
 * Connects PlayerDetailActivity's view fields to the views in its layout by resource id, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view, and the two-argument one searches the given root. Each lookup is required: Butter Knife's
 * Utils throws when an id is missing or has the wrong type, and names the quoted field in the
 * message.
 */
package com.zendarel.migutv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;

public class PlayerDetailActivity_ViewBinding implements Unbinder {
    private PlayerDetailActivity target;

    public PlayerDetailActivity_ViewBinding(PlayerDetailActivity target) {
        // Delegates with the whole window view tree as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public PlayerDetailActivity_ViewBinding(PlayerDetailActivity target, View source) {
        this.target = target;

        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
        target.vTab1 = Utils.findRequiredView(source, R.id.v_tab1, "field 'vTab1'");
        target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tvTab3'", TextView.class);
        target.vTab3 = Utils.findRequiredView(source, R.id.v_tab3, "field 'vTab3'");
    }

    @Override
    public void unbind() {
        PlayerDetailActivity target = this.target;
        // target is cleared on the first unbind, so a second call fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views after unbinding.
        target.ivImg = null;
        target.tvName = null;
        target.tvInfo = null;
        target.tvNum = null;
        target.tvTab1 = null;
        target.vTab1 = null;
        target.tvTab3 = null;
        target.vTab3 = null;
    }
}
