/*
 * Connects a FavoriteFragment to its inflated layout. The constructor finds each required view
 * under the given source by id, casts it and stores it in the fragment's fields. It also wires the
 * cancel and select-all buttons to the fragment's single onViewClicked handler. unbind reverses
 * all of this and may run only once after construction.
 */
package com.zendarel.migutv.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class FavoriteFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind, then set to null; that null marks the bindings as already cleared.
     */
    private FavoriteFragment target;
    /**
     * Button views are kept here only so unbind can detach the click listeners installed on them.
     */
    private View viewBtnCancelFav;
    private View viewBtnAll;

    public FavoriteFragment_ViewBinding(final FavoriteFragment target, View source) {
        this.target = target;
        View view;
        target.rvFav = Utils.findRequiredViewAsType(source, R.id.rv_fav, "field 'rvFav'", TvRecyclerView.class);
        // Butterknife's lookup throws if the id is missing from the layout, so a layout without
        // this button fails at bind time; the message text names the field and method for that
        // error.
        view = Utils.findRequiredView(source, R.id.btn_cancel_fav, "field 'btnCancelFav' and method 'onViewClicked'");
        target.btnCancelFav = Utils.castView(view, R.id.btn_cancel_fav, "field 'btnCancelFav'", Button.class);
        this.viewBtnCancelFav = view;
        // The debouncing listener drops a further click that arrives in quick succession, so one
        // press does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_all, "field 'btnAll' and method 'onViewClicked'");
        target.btnAll = Utils.castView(view, R.id.btn_all, "field 'btnAll'", Button.class);
        this.viewBtnAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llVideoTv = Utils.findRequiredViewAsType(source, R.id.ll_video_tv, "field 'llVideoTv'", RelativeLayout.class);
        target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
        target.llLookTv = Utils.findRequiredViewAsType(source, R.id.ll_look_tv, "field 'llLookTv'", RelativeLayout.class);
        target.rvLook = Utils.findRequiredViewAsType(source, R.id.rv_look, "field 'rvLook'", TvRecyclerView.class);
        target.llLook = Utils.findRequiredViewAsType(source, R.id.ll_look, "field 'llLook'", LinearLayout.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        FavoriteFragment target = this.target;
        // A repeated call fails loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvFav = null;
        target.btnCancelFav = null;
        target.btnAll = null;
        target.llVideoTv = null;
        target.llVideo = null;
        target.llLookTv = null;
        target.rvLook = null;
        target.llLook = null;
        target.ivArrow = null;
        // The fragment's fields are cleared first; the stored button views keep their listeners
        // until these calls remove them.
        this.viewBtnCancelFav.setOnClickListener(null);
        this.viewBtnCancelFav = null;
        this.viewBtnAll.setOnClickListener(null);
        this.viewBtnAll = null;
    }
}
