package com.zendarel.migutv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.zendarel.migutv.R;

/**
 * Binds the fields of an NBAScheduleDayActivity to views found by id under a root view. The five
 * clickable views send clicks to target.onViewClicked through debouncing listeners, and each of
 * them is kept in a field of this binding. unbind reverses this: it nulls the activity's fields,
 * removes the listeners and drops the saved views. It may be called only once.
 */
public class NBAScheduleDayActivity_ViewBinding implements Unbinder {
  private NBAScheduleDayActivity target;

  private View viewivleft;
  private View viewtvday;
  private View viewivright;
  private View viewivplayoffs;
  private View viewtvplayoffs;

  public NBAScheduleDayActivity_ViewBinding(NBAScheduleDayActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public NBAScheduleDayActivity_ViewBinding(final NBAScheduleDayActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes findRequired... throw. The quoted description
    // names the field and method in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", TvRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // The view is kept here as well as in the activity field, so unbind can still reach it to
    // remove the listener after the field is cleared.
    viewivleft = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable it posts to the
    // main thread has run, so a quick double press delivers one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views call the same method with the clicked view, so onViewClicked has to tell
        // them apart by that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onViewClicked'");
    target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
    viewtvday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewivright = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivBg gets no click listener, so there is no saved view for it and unbind only nulls its
    // field.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.iv_playoffs, "field 'ivPlayOffs' and method 'onViewClicked'");
    target.ivPlayOffs = Utils.castView(view, R.id.iv_playoffs, "field 'ivPlayOffs'", ImageView.class);
    viewivplayoffs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_playoffs, "field 'tvPlayoffs' and method 'onViewClicked'");
    target.tvPlayoffs = Utils.castView(view, R.id.tv_playoffs, "field 'tvPlayoffs'", TextView.class);
    viewtvplayoffs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NBAScheduleDayActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivLeft = null;
    target.tvDay = null;
    target.ivRight = null;
    target.ivBg = null;
    target.ivPlayOffs = null;
    target.tvPlayoffs = null;

    // Removing the listeners matters because each anonymous listener refers to target. Left in
    // place, they would keep calling onViewClicked on an unbound activity.
    viewivleft.setOnClickListener(null);
    viewivleft = null;
    viewtvday.setOnClickListener(null);
    viewtvday = null;
    viewivright.setOnClickListener(null);
    viewivright = null;
    viewivplayoffs.setOnClickListener(null);
    viewivplayoffs = null;
    viewtvplayoffs.setOnClickListener(null);
    viewtvplayoffs = null;
  }
}
