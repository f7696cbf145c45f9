/*
 * Connects each annotated field of a TaskDetailActivity to the view with the matching id under a
 * root view, and clears those references again on unbind. Construction looks up every view and
 * fails at once if one is missing or of the wrong type; unbind may be called only once.
 */
package com.synerix.xiaov.activity;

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

public class TaskDetailActivity_ViewBinding implements Unbinder {
  private TaskDetailActivity target;

  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a TextView; the string names the field in the
    // error message.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.names = Utils.findRequiredViewAsType(source, R.id.names, "field 'names'", TextView.class);
    target.task = Utils.findRequiredViewAsType(source, R.id.task, "field 'task'", TextView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.attribute = Utils.findRequiredViewAsType(source, R.id.attribute, "field 'attribute'", TextView.class);
    target.method = Utils.findRequiredViewAsType(source, R.id.method, "field 'method'", TextView.class);
    target.limit = Utils.findRequiredViewAsType(source, R.id.limit, "field 'limit'", TextView.class);
    target.marks = Utils.findRequiredViewAsType(source, R.id.marks, "field 'marks'", TextView.class);
    target.copyRight = Utils.findRequiredViewAsType(source, R.id.copyRight, "field 'copyRight'", TextView.class);
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
    target.rlTask = Utils.findRequiredViewAsType(source, R.id.rl_task, "field 'rlTask'", RelativeLayout.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.rlMark = Utils.findRequiredViewAsType(source, R.id.rl_mark, "field 'rlMark'", RelativeLayout.class);
    target.oks = Utils.findRequiredViewAsType(source, R.id.oks, "field 'oks'", LinearLayout.class);
    target.rl_commit = Utils.findRequiredViewAsType(source, R.id.rl_commit, "field 'rl_commit'", LinearLayout.class);
    // The commit field is bound to the view with id commits.
    target.commit = Utils.findRequiredViewAsType(source, R.id.commits, "field 'commit'", Button.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", Button.class);
    target.rl_writ = Utils.findRequiredViewAsType(source, R.id.rl_writ, "field 'rl_writ'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The divider lines are bound as plain View, so no type check is done.
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
    target.line6 = Utils.findRequiredView(source, R.id.line6, "field 'line6'");
    target.line7 = Utils.findRequiredView(source, R.id.line7, "field 'line7'");
    target.line8 = Utils.findRequiredView(source, R.id.line8, "field 'line8'");
    target.line9 = Utils.findRequiredView(source, R.id.line9, "field 'line9'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailActivity target = this.target;
    // A second unbind fails here, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds these views after unbinding.
    target.name = null;
    target.names = null;
    target.task = null;
    target.video = null;
    target.num = null;
    target.attribute = null;
    target.method = null;
    target.limit = null;
    target.marks = null;
    target.copyRight = null;
    target.wv = null;
    target.ok = null;
    target.rlTask = null;
    target.rlVideo = null;
    target.rlMark = null;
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
