/*
 * Connects TaskDetailFragment's annotated view fields to views in an inflated layout, and clears
 * them again later. The constructor looks up each id under the given root view and assigns the
 * result to the matching field, so the fragment's fields are usable only after it runs. unbind
 * sets them all back to null. Each lookup is required: a missing view fails with an error naming
 * the field. An instance can be unbound only once, because unbind clears its target reference
 * before clearing the fields.
 */
package com.synerix.xiaov.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerix.xiaov.R;

public class TaskDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; null after unbind, which is how a second unbind is detected.
   */
  private TaskDetailFragment target;

  @UiThread
  public TaskDetailFragment_ViewBinding(TaskDetailFragment target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.names = Utils.findRequiredViewAsType(source, R.id.names, "field 'names'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    // Plain View fields use the untyped lookup; the others are checked and cast to the declared
    // widget class.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.attribute = Utils.findRequiredViewAsType(source, R.id.attribute, "field 'attribute'", TextView.class);
    target.method = Utils.findRequiredViewAsType(source, R.id.method, "field 'method'", TextView.class);
    target.limit = Utils.findRequiredViewAsType(source, R.id.limit, "field 'limit'", TextView.class);
    target.copyRight = Utils.findRequiredViewAsType(source, R.id.copyRight, "field 'copyRight'", TextView.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
    target.task = Utils.findRequiredViewAsType(source, R.id.task, "field 'task'", TextView.class);
    target.rlTask = Utils.findRequiredViewAsType(source, R.id.rl_task, "field 'rlTask'", RelativeLayout.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", TextView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.mark = Utils.findRequiredViewAsType(source, R.id.mark, "field 'mark'", TextView.class);
    target.marks = Utils.findRequiredViewAsType(source, R.id.marks, "field 'marks'", TextView.class);
    target.rlMark = Utils.findRequiredViewAsType(source, R.id.rl_mark, "field 'rlMark'", RelativeLayout.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
    target.oks = Utils.findRequiredViewAsType(source, R.id.oks, "field 'oks'", LinearLayout.class);
    target.rl_commit = Utils.findRequiredViewAsType(source, R.id.rl_commit, "field 'rl_commit'", LinearLayout.class);
    // The id commits is bound to the field named commit; the quoted string is the field name used
    // in error messages.
    target.commit = Utils.findRequiredViewAsType(source, R.id.commits, "field 'commit'", Button.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", Button.class);
    target.rl_writ = Utils.findRequiredViewAsType(source, R.id.rl_writ, "field 'rl_writ'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
    target.line6 = Utils.findRequiredView(source, R.id.line6, "field 'line6'");
    target.line7 = Utils.findRequiredView(source, R.id.line7, "field 'line7'");
    target.line8 = Utils.findRequiredView(source, R.id.line8, "field 'line8'");
    target.line9 = Utils.findRequiredView(source, R.id.line9, "field 'line9'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailFragment target = this.target;
    // A second call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old layout's views, so any later
    // use of them throws a NullPointerException until the fragment is bound again.
    target.name = null;
    target.names = null;
    target.num = null;
    target.line = null;
    target.attribute = null;
    target.method = null;
    target.limit = null;
    target.copyRight = null;
    target.line1 = null;
    target.wv = null;
    target.task = null;
    target.rlTask = null;
    target.video = null;
    target.rlVideo = null;
    target.mark = null;
    target.marks = null;
    target.rlMark = null;
    target.ok = null;
    target.oks = null;
    target.rl_commit = null;
    target.commit = null;
    target.cancel = null;
    target.rl_writ = null;
    target.rv = null;
    target.line5 = null;
    target.line6 = null;
    target.line7 = null;
    target.line8 = null;
    target.line9 = null;
  }
}
