/*
 * Receives WeChat's callback intents when created or when given a new intent, passes each one to
 * the WeChat SDK with the open login screen as its handler, then finishes at once so nothing is
 * shown.
 */
package com.synerix.xiaov.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.synerix.xiaov.activity.LoginActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat answers the app by starting this activity: its Intent goes to the WeChat SDK, which hands
 * the answer (the login's SendAuth.Resp) to the open login screen.
 */
public class WXEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // With no login screen open the intent is dropped, but the activity still finishes.
        if (LoginActivity.loginActivity != null)
            WXAPIFactory.createWXAPI(this, LoginActivity.WX_APP_ID, true).handleIntent(intent, LoginActivity.loginActivity);
        finish();
    }
}
