/*
 * Binds UserProfileActivity's views from its layout: six LinearLayout rows and the user-name
 * TextView are looked up by id and stored in the activity's fields. Clicks on all six rows go to
 * the same onViewClicked(View) handler. The constructor does all lookups at once. unbind() later
 * clears the activity's fields and removes the row listeners, and it may run only once.
 */
package com.zendarel.migutv.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;

public class UserProfileActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind() sets it to null, and that null also marks the
     * binding as already released.
     */
    private UserProfileActivity target;

    /**
     * Each clickable row is kept here as well as in the activity, so unbind() can still reach it
     * to remove its listener after the activity's fields are nulled.
     */
    private View viewHis;
    private View viewFav;
    private View viewProfile;
    private View viewVip;
    private View viewFeedback;
    private View viewSet;

    /**
     * Uses the window's decor view as the search root, so a lookup can find any view in the
     * activity's content.
     */
    public UserProfileActivity_ViewBinding(UserProfileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each row follows the same steps: find it, cast it into the activity field, remember it for
     * unbind(), and attach a debounced click listener.
     */
    public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not under source; the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.ll_his, "field 'llHis' and method 'onViewClicked'");
        // castView throws if the found view is not a LinearLayout.
        target.llHis = Utils.castView(view, R.id.ll_his, "field 'llHis'", LinearLayout.class);
        viewHis = view;
        // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession,
        // so a fast double press reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six rows call the same handler with the clicked view, so the handler must
                // tell them apart by that view, for example by its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fav, "field 'llFav' and method 'onViewClicked'");
        target.llFav = Utils.castView(view, R.id.ll_fav, "field 'llFav'", LinearLayout.class);
        viewFav = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_profile, "field 'llProfile' and method 'onViewClicked'");
        target.llProfile = Utils.castView(view, R.id.ll_profile, "field 'llProfile'", LinearLayout.class);
        viewProfile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_vip, "field 'llVip' and method 'onViewClicked'");
        target.llVip = Utils.castView(view, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
        viewVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onViewClicked'");
        target.llFeedback = Utils.castView(view, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
        viewFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_set, "field 'llSet' and method 'onViewClicked'");
        target.llSet = Utils.castView(view, R.id.ll_set, "field 'llSet'", LinearLayout.class);
        viewSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The name label gets no listener, so unbind() only nulls this field.
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    }

    @Override
    public void unbind() {
        UserProfileActivity target = this.target;
        // A second unbind() throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llHis = null;
        target.llFav = null;
        target.llProfile = null;
        target.llVip = null;
        target.llFeedback = null;
        target.llSet = null;
        target.tvUserName = null;

        // Removing each listener drops the anonymous listener that holds a reference to the
        // activity.
        viewHis.setOnClickListener(null);
        viewHis = null;
        viewFav.setOnClickListener(null);
        viewFav = null;
        viewProfile.setOnClickListener(null);
        viewProfile = null;
        viewVip.setOnClickListener(null);
        viewVip = null;
        viewFeedback.setOnClickListener(null);
        viewFeedback = null;
        viewSet.setOnClickListener(null);
        viewSet = null;
    }
}
