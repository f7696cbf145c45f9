/*
 * Binds TaskFragment's views for Butter Knife. The constructor finds each required view in the
 * inflated layout, stores it in the fragment's field and wires the three tab areas to
 * onViewClicked. unbind undoes all of this. The constructor must run after the layout exists and
 * before the fragment reads its fields, and unbind may be called only once.
 */
package com.synerix.xiaov.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerix.xiaov.R;

public class TaskFragment_ViewBinding implements Unbinder {
  private TaskFragment target;

  /**
   * Kept so that unbind can remove the click listeners after the fragment's fields are cleared.
   */
  private View rlGoonView;
  private View rlCommitView;
  private View rlOverView;

  @UiThread
  public TaskFragment_ViewBinding(final TaskFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field; note that R.id.commits fills the field commit.
    target.goon = Utils.findRequiredViewAsType(source, R.id.goon, "field 'goon'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.commit = Utils.findRequiredViewAsType(source, R.id.commits, "field 'commit'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.over = Utils.findRequiredViewAsType(source, R.id.over, "field 'over'", TextView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // One lookup serves both the field and the click listener, and the cast checks that the view
    // is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_goon, "field 'rlGoon' and method 'onViewClicked'");
    target.rlGoon = Utils.castView(view, R.id.rl_goon, "field 'rlGoon'", RelativeLayout.class);
    rlGoonView = view;
    // After one handled click, the debouncing listener drops further clicks until its re-enable,
    // posted to the main thread, runs; so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_commit, "field 'rlCommit' and method 'onViewClicked'");
    target.rlCommit = Utils.castView(view, R.id.rl_commit, "field 'rlCommit'", RelativeLayout.class);
    rlCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_over, "field 'rlOver' and method 'onViewClicked'");
    target.rlOver = Utils.castView(view, R.id.rl_over, "field 'rlOver'", RelativeLayout.class);
    rlOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field so the fragment keeps no views from a destroyed layout.
    target.goon = null;
    target.view1 = null;
    target.commit = null;
    target.view2 = null;
    target.over = null;
    target.view3 = null;
    target.vp = null;
    target.rlGoon = null;
    target.rlCommit = null;
    target.rlOver = null;

    // Removing the listeners drops the views' references back to the fragment.
    rlGoonView.setOnClickListener(null);
    rlGoonView = null;
    rlCommitView.setOnClickListener(null);
    rlCommitView = null;
    rlOverView.setOnClickListener(null);
    rlOverView = null;
  }
}
