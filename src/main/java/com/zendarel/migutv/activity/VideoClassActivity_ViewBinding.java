/*
 * Looks up VideoClassActivity's nav list, search button and background image by id and casts each
 * into the matching activity field. unbind() nulls those fields again, and it may run only once.
 */
package com.zendarel.migutv.activity;

import android.media.ViviTV.widget.DrawableTextView;
import android.media.ViviTV.widget.FocusKeepRecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendarel.migutv.R;

public class VideoClassActivity_ViewBinding implements Unbinder {
    private VideoClassActivity target;

    public VideoClassActivity_ViewBinding(VideoClassActivity target) {
        // Searches the whole window content through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public VideoClassActivity_ViewBinding(VideoClassActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field in its message, if the id is missing or
        // the view has a different type.
        target.rvNav = Utils.findRequiredViewAsType(source, R.id.rv_nav, "field 'rvNav'", FocusKeepRecyclerView.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", DrawableTextView.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        VideoClassActivity target = this.target;
        // Calling unbind() a second time throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvNav = null;
        target.btnSearch = null;
        target.ivBg = null;
    }
}
