/*
 * Shows the assessment explanation page in a WebView and lets the page open its images in a
 * full-screen browser. initDatas turns on JavaScript, allows mixed content, registers MyClass
 * under the name demo and loads Constant.ASSESSMENT. The page then calls get with a JSON string,
 * which is parsed into Enlarge and handed to PhotoBrowseActivity.
 */
package com.synerix.xiaov.activity;

import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.synerix.xiaov.Constant;
import com.synerix.xiaov.R;
import com.synerix.xiaov.base.BaseActivity;
import com.synerix.xiaov.bean.Enlarge;
import com.synerix.xiaov.utils.LogUtils;

import java.io.Serializable;

/**
 * 考核说明
 */
public class AssessmentInformationActivity extends BaseActivity {
    @BindView(R.id.wv)
    WebView wv;

    @Override
    protected void initDatas() {
        super.initDatas();
        setStatusHeight();
        setTitleBackground("考核说明", true);
        backFinish();
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setBlockNetworkImage(false);
        wv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Page scripts reach MyClass.get as demo.get(json).
        wv.addJavascriptInterface(new MyClass(), "demo");
        wv.loadUrl(Constant.ASSESSMENT);
    }

    class MyClass {
        @JavascriptInterface
        public void get(String json) {
            LogUtils.e(json.toString());
            // JavaScript interface calls arrive on a WebView thread, not the UI thread, so the
            // parse and the activity start are posted to the UI thread.
            getActivity().runOnUiThread(() -> {
                Enlarge enlarge = new Gson().fromJson(json,Enlarge.class);
                Intent intent = new Intent(context, PhotoBrowseActivity.class);
                // Index of the tapped image. The last entry equal to getImg wins, and 0 stays if
                // none matches; img equal to entries 1 and 3 gives 3.
                int i = 0;
                for (int j = 0; j < enlarge.getImgData().size(); j++) {
                    if(enlarge.getImg().equals(enlarge.getImgData().get(j))){
                        i = j;
                    }
                }
                intent.putExtra("extra_image_urls", (Serializable)enlarge.getImgData());
                intent.putExtra("extra_image_index", i);
                startActivity(intent);
            });
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.ac_assess_info;
    }

}
