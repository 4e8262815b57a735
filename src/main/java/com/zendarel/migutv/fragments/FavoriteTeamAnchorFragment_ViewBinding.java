/*
 * Binds FavoriteTeamAnchorFragment's views the same way: six required views are found by id and
 * assigned to the fragment's package-visible fields. Both the cancel and select-all buttons
 * forward clicks to onViewClicked, which tells them apart by view id. unbind clears those fields
 * and listeners and may be called only once.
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

public class FavoriteTeamAnchorFragment_ViewBinding implements Unbinder {
    private FavoriteTeamAnchorFragment target;
    private View viewBtnCancelFav;
    /**
     * Kept only so unbind can remove the listeners set on these two buttons.
     */
    private View viewBtnAll;

    public FavoriteTeamAnchorFragment_ViewBinding(final FavoriteTeamAnchorFragment target, View source) {
        this.target = target;
        View view;
        // Throws at construction if the layout lacks this id, and castView throws if the view is
        // not a Button.
        view = Utils.findRequiredView(source, R.id.btn_cancel_fav, "field 'btnCancelFav' and method 'onViewClicked'");
        target.btnCancelFav = Utils.castView(view, R.id.btn_cancel_fav, "field 'btnCancelFav'", Button.class);
        this.viewBtnCancelFav = view;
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
        // llUser must be a LinearLayout here, and the fragment later casts its layout params to
        // RelativeLayout.LayoutParams, so its parent in the layout has to be a RelativeLayout.
        target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
        target.llUserTv = Utils.findRequiredViewAsType(source, R.id.ll_user_tv, "field 'llUserTv'", RelativeLayout.class);
        target.rvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rvUser'", TvRecyclerView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        FavoriteTeamAnchorFragment target = this.target;
        // A repeated unbind fails here instead of clearing fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.btnCancelFav = null;
        target.btnAll = null;
        target.llUser = null;
        target.llUserTv = null;
        target.rvUser = null;
        target.ivArrow = null;
        // The fragment's fields are cleared first; the stored button views keep their listeners
        // until these calls remove them.
        this.viewBtnCancelFav.setOnClickListener(null);
        this.viewBtnCancelFav = null;
        this.viewBtnAll.setOnClickListener(null);
        this.viewBtnAll = null;
    }
}
