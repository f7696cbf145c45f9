/*
 * Checks that RxUtils requests emit an answer with code 10002 or 10138 as a NetResponse value, and
 * turn any other code into an APIException error. The answer helper collects values and errors in
 * one list, waits with AppTest's until for the first arrival and returns it, so each assertion
 * casts to what it expects.
 */
package com.synerix.xiaov.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.synerix.xiaov.AppTest;
import com.synerix.xiaov.activity.LoginActivity;
import com.synerix.xiaov.bean.NetResponse;
import com.synerix.xiaov.bean.WechatLoginBean;

import com.lzy.okgo.model.HttpMethod;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RxUtilsTest extends AppTest {

    private Object answer(Observable<?> request) {
        List<Object> got = new ArrayList<>();
        // Without an error consumer, RxJava would send the failure to its global handler instead
        // of to this list.
        request.subscribe(got::add, got::add);
        until(() -> !got.isEmpty());
        return got.get(0);
    }

    @Test
    public void codes10002And10138PassOthersBecomeAPIExceptions() {
        start(LoginActivity.class);
        assertEquals(10002, ((NetResponse<?>) answer(HttpUtils.sendCode("13800138000", "3"))).code);
        NetResponse<WechatLoginBean> bind = (NetResponse<WechatLoginBean>) answer(HttpUtils.wechatLogin("wx-code-new"));
        assertEquals(10138, bind.code);
        assertEquals("wx-openid-9", bind.data.getOpenid());
        // The same number asked again gives code 1, which becomes an APIException that also
        // carries a local message.
        APIException again = (APIException) answer(HttpUtils.sendCode("13800138000", "3"));
        assertEquals(1, again.getCode());
        assertEquals("验证码发送过于频繁，请稍后再试", again.mMessage);
        assertEquals("请求次数过度", again.mLocalMessage);
        APIException refused = (APIException) answer(HttpUtils.loginWithPass("13800138000", "000000"));
        assertEquals(10001, refused.getCode());
        assertEquals("密码错误", refused.getMessage());
        assertNull(refused.mLocalMessage);
        // Without a type the class given is read.
        String raw = (String) answer(RxUtils.request(HttpMethod.GET, AppUrl.INVITATIONCODE, null, null, false, null, String.class));
        assertTrue(raw, raw.contains("\"value\":\"1\""));
    }
}
