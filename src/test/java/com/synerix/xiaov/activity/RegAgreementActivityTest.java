/*
 * Opens the registration agreement from the login screen. Its WebView loads Constant.REGISTERED
 * and exposes a JavaScript bridge named demo. Calling the bridge with a tapped picture and the
 * page's picture list starts the photo viewer with the whole list and the index of the tapped
 * picture.
 */
package com.synerix.xiaov.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.synerix.xiaov.AppTest;
import com.synerix.xiaov.Constant;
import com.synerix.xiaov.R;

import java.util.Arrays;

import org.junit.Test;

public class RegAgreementActivityTest extends AppTest {

    @Test
    public void agreementPageOpensItsTappedPicture() throws InterruptedException {
        click(start(LoginActivity.class), R.id.rl_xiyi);
        RegAgreementActivity agreement = follow(RegAgreementActivity.class);
        assertEquals("注册协议", text(agreement, R.id.title));
        WebView wv = agreement.findViewById(R.id.wv);
        assertEquals(Constant.REGISTERED, shadowOf(wv).getLastLoadedUrl());
        RegAgreementActivity.MyClass page = (RegAgreementActivity.MyClass) shadowOf(wv).getJavascriptInterface("demo");
        // The bridge is called on its own thread, as a WebView calls JavaScript interfaces off the
        // main thread, and join waits for it before the started intent is read. The tapped b.png
        // is the second of three, so the index is 1.
        Thread bridge = new Thread(() -> page.get("{\"img\":\"p/b.png\",\"imgData\":[\"p/a.png\",\"p/b.png\",\"p/c.png\"]}"));
        bridge.start();
        bridge.join();
        Intent viewer = nextStarted();
        assertEquals(PhotoBrowseActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(Arrays.asList("p/a.png", "p/b.png", "p/c.png"), viewer.getStringArrayListExtra(PhotoBrowseActivity.EXTRA_IMAGE_URLS));
        assertEquals(1, viewer.getIntExtra(PhotoBrowseActivity.EXTRA_IMAGE_INDEX, -1));
    }
}
