/*
 * Fills the income screen's annotated view fields by looking up each id in a view tree and
 * checking the view's type, and clears them again on unbind. The one-argument constructor uses the
 * activity's window decor view as that tree. unbind nulls its stored target before clearing the
 * fields, so a second call throws IllegalStateException.
 */
package com.synerix.xiaov.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.synerix.xiaov.R;

public class IncomeDetailsActivity_ViewBinding implements Unbinder {
    private IncomeDetailsActivity target;
    
    @UiThread
    public IncomeDetailsActivity_ViewBinding(IncomeDetailsActivity target) {
        // Delegates with the window's decor view, so each id is searched across the whole window
        // content.
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public IncomeDetailsActivity_ViewBinding(IncomeDetailsActivity target, View source) {
        this.target = target;
        
        // Each lookup fails if the id is absent or the view has another type. The quoted field
        // name is used in that failure message.
        target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", TextView.class);
        target.endTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
        target.and = Utils.findRequiredViewAsType(source, R.id.and, "field 'and'", TextView.class);
        target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
        target.rl_show = Utils.findRequiredViewAsType(source, R.id.rl_show, "field 'rl_show'", RelativeLayout.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullToRefreshLayout.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        IncomeDetailsActivity target = this.target;
        // A null target means the bindings were already cleared, so a repeated unbind fails here
        // instead of touching the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        // Nulls every bound field so the activity stops referencing its views. Any later use of
        // these fields in the activity would hit null.
        target.all = null;
        target.endTime = null;
        target.and = null;
        target.startTime = null;
        target.rv = null;
        target.balance = null;
        target.total = null;
        target.empty = null;
        target.rl_show = null;
        target.refresh = null;
        target.img = null;
    }
}
