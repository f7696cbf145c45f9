/*
 * Shows the registration agreement page from Constant.REGISTERED in a WebView with JavaScript
 * enabled. Script on the page can call get on the object exposed as "demo" with a JSON string.
 * That string is parsed into an Enlarge, whose image list and clicked image open
 * PhotoBrowseActivity at the matching position.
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

public class RegAgreementActivity extends BaseActivity {

    @BindView(R.id.wv)
    WebView wv;

    @Override
    public int getContentViewId() {
        return R.layout.ac_reg_agreement;
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        setStatusHeight();
        setTitleBackground("注册协议", true);
        backFinish();
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setBlockNetworkImage(false);

        // Lets a secure page load some insecure subresources such as images instead of blocking
        // all mixed content.
        wv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Page script reaches MyClass through the name "demo". Only methods marked
        // @JavascriptInterface are callable.
        wv.addJavascriptInterface(new MyClass(), "demo");

        wv.loadUrl(Constant.REGISTERED);
    }

    class MyClass {
        @JavascriptInterface
        public void get(String pictures) {
            LogUtils.e(pictures.toString());
            // Interface calls arrive on a WebView background thread, so parsing and starting the
            // activity are posted to the UI thread.
            getActivity().runOnUiThread(() -> {
                Enlarge enlarge = new Gson().fromJson(pictures, Enlarge.class);
                Intent intent = new Intent(context, PhotoBrowseActivity.class);
                int index = 0;
                // Keeps the last matching position, and 0 when none match. If img equals items 1
                // and 3, the index becomes 3.
                for (int i = 0; i < enlarge.getImgData().size(); i++) {
                    if (enlarge.getImg().equals(enlarge.getImgData().get(i))) {
                        index = i;
                    }
                }
                // PhotoBrowseActivity reads this with getStringArrayListExtra, so the object must
                // be an ArrayList of strings for that read to find it.
                intent.putExtra(PhotoBrowseActivity.EXTRA_IMAGE_URLS, (Serializable) enlarge.getImgData());
                intent.putExtra(PhotoBrowseActivity.EXTRA_IMAGE_INDEX, index);
                startActivity(intent);
            });
        }
    }
}
