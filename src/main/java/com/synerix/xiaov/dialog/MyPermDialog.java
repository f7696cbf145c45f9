/*
 * Two-button dialog, with a permission-settings button and a cancel button, built entirely in the
 * constructor with the MyDialog style, centered and cancelable. Each button runs its optional
 * MyPermCallback with no arguments, and the dialog then dismisses itself. The callbacks therefore
 * run while the dialog is still showing.
 */
package com.synerix.xiaov.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.synerix.xiaov.R;
import com.synerix.xiaov.callback.MyPermCallback;

public class MyPermDialog extends Dialog implements View.OnClickListener {

    private TextView tvPermConfig;//权限设置
    private TextView tvCancel;//取消
    private MyPermCallback onConfigClickListener;
    private MyPermCallback onCancelClickListener;

    public MyPermDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_my_perm);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // Pressing back closes the dialog without running either callback.
        setCancelable(true);
        initView();
    }

    private void initView() {
        tvPermConfig = findViewById(R.id.tv_dialog_my_perm_config);
        tvPermConfig.setOnClickListener(this);
        tvCancel = findViewById(R.id.tv_dialog_my_perm_cancel);
        tvCancel.setOnClickListener(this);
    }

    public void setConfigClickListener(MyPermCallback myCallback) {
        this.onConfigClickListener = myCallback;
    }

    public void setOnCancelClickListener(MyPermCallback onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    @Override
    public void onClick(View view) {
        // A null callback is skipped, the default branch covers any other view id, and dismiss
        // runs after every click.
        switch (view.getId()) {
            case R.id.tv_dialog_my_perm_config:
                if (onConfigClickListener != null) {
                    onConfigClickListener.exec();
                }
                break;
            case R.id.tv_dialog_my_perm_cancel:
                if (onCancelClickListener != null) {
                    onCancelClickListener.exec();
                }
                break;
            default:
                break;
        }
        dismiss();
    }


}
