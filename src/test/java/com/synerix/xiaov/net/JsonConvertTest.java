/*
 * Checks that JsonConvert reads a JSON response body as whatever Type it was built with. The
 * convert helper wraps the string in a 200 OkHttp Response and passes it to convertResponse. A
 * NetResponse type keeps code and message and reads data by its generic argument. Any other type,
 * String and JSONObject included, is read from the whole body.
 */
package com.synerix.xiaov.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.reflect.TypeToken;
import com.synerix.xiaov.bean.InvitationCode;
import com.synerix.xiaov.bean.NetResponse;
import com.synerix.xiaov.bean.UserInfo;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonConvertTest {

    /**
     * Response.Builder will not build without a request, protocol, code and message, so all four
     * are set around the JSON body.
     */
    private static <T> T convert(Type type, String json) throws Throwable {
        return new JsonConvert<T>(type).convertResponse(new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), json)).build());
    }

    @Test
    public void netResponseKeepsCodeMessageAndTypedData() throws Throwable {
        // The anonymous TypeToken subclass keeps the full generic type, so the list items come
        // back as InvitationCode objects.
        NetResponse<List<InvitationCode>> r = convert(new TypeToken<NetResponse<List<InvitationCode>>>() {
        }.getType(), "{\"code\":10002,\"message\":\"成功\",\"data\":[{\"value\":\"1\"}]}");
        assertEquals(10002, r.code);
        assertEquals("成功", r.message);
        assertEquals("1", r.data.get(0).getValue());
        // A body without data still converts: code 10001 and its message come through, and data is
        // null.
        NetResponse<UserInfo> refused = convert(new TypeToken<NetResponse<UserInfo>>() {
        }.getType(), "{\"code\":10001,\"message\":\"密码错误\"}");
        assertEquals(10001, refused.code);
        assertNull(refused.data);
    }

    @Test
    public void otherTypesParseTheBodyAsIs() throws Throwable {
        String json = "[{\"value\":\"0\"}]";
        List<InvitationCode> list = convert(new TypeToken<List<InvitationCode>>() {
        }.getType(), json);
        assertEquals("0", list.get(0).getValue());
        assertEquals(json, convert(String.class, json));
        assertEquals(7, ((JSONObject) convert(JSONObject.class, "{\"uid\":7}")).getInt("uid"));
        assertEquals(7, ((UserInfo) convert(UserInfo.class, "{\"uid\":7}")).getUid());
    }
}
