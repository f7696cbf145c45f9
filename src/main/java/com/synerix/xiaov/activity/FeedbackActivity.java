/*
 * Collects free-text feedback and submits it. The ok view's click handler rejects input that is
 * blank after trimming, showing a toast; otherwise feedBack sends the trimmed text through
 * HttpUtils.feedBack. On success it shows the server's message and closes the screen. The
 * subscription is registered with addDisposable, and errors go to baseError.
 */
package com.synerix.xiaov.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.synerix.xiaov.R;
import com.synerix.xiaov.base.BaseActivity;
import com.synerix.xiaov.net.HttpUtils;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.content) EditText content;
    @BindView(R.id.ok) TextView     ok;
    
    @Override
    protected void initDatas() {
        super.initDatas();
        setStatusHeight();
        setTitleBackground("意见反馈", true);
        backFinish();
        
        ok.setOnClickListener(view -> {
            if (TextUtils.isEmpty(content.getText().toString().trim())) {
                showToast("请输入意见反馈");
            } else {
                feedBack();
            }
        });
    }
    
    /**
     * Reads and trims the field again rather than taking the value checked by the click handler.
     * The activity only finishes in the success callback, so a failed send leaves the typed text
     * in place.
     */
    private void feedBack() {
        addDisposable(HttpUtils.feedBack(content.getText().toString().trim())
                               .subscribe(response -> {
                                   showToast(response.message);
                                   finish();
                               }, this::baseError));
    }
    
    @Override
    public int getContentViewId() {
        return R.layout.ac_feed_back;
    }
}
