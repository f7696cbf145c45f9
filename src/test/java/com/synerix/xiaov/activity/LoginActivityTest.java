package com.synerix.xiaov.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.synerix.xiaov.AppTest;
import com.synerix.xiaov.FreshApplication;
import com.synerix.xiaov.R;

import org.junit.Test;

public class LoginActivityTest extends AppTest {

    @Test
    public void launcherOpensTheLoginScreen() {
        LoginActivity login = start(LoginActivity.class);
        assertSame(app, FreshApplication.getInstance());
        assertSame(login, LoginActivity.loginActivity);
        assertTrue(texts(login.getWindow().getDecorView()).toString(), texts(login.getWindow().getDecorView()).size() > 3);
    }
}
