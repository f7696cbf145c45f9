/*
 * Opens the test center with the current activity's id, then finishes that activity so that going
 * back does not return to it.
 */
package com.synerix.xiaov.activity;

import android.content.Intent;
import android.view.View;

class StartTestClickListener implements View.OnClickListener{

    final StartTestActivity activity;

    StartTestClickListener(StartTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.context,TestCenterActivity.class);
        intent.putExtra("id",activity.id);
        activity.startActivity(intent);
        activity.finish();
    }
}
