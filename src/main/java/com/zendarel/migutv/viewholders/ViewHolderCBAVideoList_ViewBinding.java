/*
 * Connects a ViewHolderCBAVideoList to its layout: the constructor looks up each view by id inside
 * the source view and assigns it, cast to the declared type, to the matching holder field, and
 * unbind clears those fields again. Utils.findRequiredViewAsType fails with an exception naming
 * the field when an id is missing or has the wrong type.
 */
package com.zendarel.migutv.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;

public class ViewHolderCBAVideoList_ViewBinding implements Unbinder {
    private ViewHolderCBAVideoList target;

    public ViewHolderCBAVideoList_ViewBinding(ViewHolderCBAVideoList target, View source) {
        this.target = target;

        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_logo_layout_home_item_like_app, "field 'ivImg'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_title_layout_home_item_like_app, "field 'tvName'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ViewHolderCBAVideoList target = this.target;
        // Clearing target first makes a second unbind throw rather than silently run again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImg = null;
        target.tvName = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.llTitle = null;
    }
}
