/*
 * Builds OkGo HTTP requests against the API host and exposes them as RxJava Observables. It also
 * offers a multipart file upload and an MD5 signing helper. The three shorter request overloads
 * all delegate to the seven-argument one with null headers and a null class. That method prefixes
 * the URL with AppUrl.getApIHost(), builds headers with getHeader from the stored token and uid,
 * and builds params with getParams. It then parses the body with JsonConvert and turns a
 * NetResponse with a non-success, non-bind code into an error. Work runs on the io scheduler and
 * results are delivered on the Android main thread.
 */
package com.synerix.xiaov.net;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.lzy.okrx2.adapter.ObservableBody;
import com.synerix.xiaov.FreshApplication;
import com.synerix.xiaov.bean.NetResponse;
import com.synerix.xiaov.utils.ActivityCollector;
import com.synerix.xiaov.utils.LogUtils;
import com.synerix.xiaov.utils.NetUtils;
import com.synerix.xiaov.utils.SpUtils;
import com.synerix.xiaov.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RxUtils {

    public static <T> Observable<T> request(HttpMethod method, String url, Type type) {
        return request(method, url, null, null, false, type, null);
    }

    public static <T> Observable<T> request(HttpMethod method, String url, Map<String, String> params, Type type) {
        return request(method, url, params, null, false, type, null);
    }

    public static <T> Observable<T> request(HttpMethod method, String url, Map<String, String> params, Type type, boolean needDialog) {
        return request(method, url, params, null, needDialog, type, null);
    }

    public static <T> Observable<T> request(HttpMethod method, String url, Map<String, String> params, Map<String, String> headers, boolean needDialog, Type type, Class<T> cls) {
        // With no network it shows a toast and returns null instead of an Observable, so callers
        // must check for null before subscribing.
        if (!NetUtils.isConnected(ActivityCollector.currActivity())) {
            ToastUtil.showToast(ActivityCollector.currActivity(), "请检查网络");
            return null;
        }
        // The path is concatenated directly with no separator added, so it must fit however the
        // host string ends.
        url = AppUrl.getApIHost() + url;
        Request v;
        // Each HttpMethod maps to its OkGo factory. A null or unlisted method fails every
        // comparison and falls back to GET.
        if (method == HttpMethod.GET) {
            v = OkGo.get(url);
        } else if (method == HttpMethod.POST) {
            v = OkGo.post(url);
        } else if (method == HttpMethod.PUT) {
            v = OkGo.put(url);
        } else if (method == HttpMethod.DELETE) {
            v = OkGo.delete(url);
        } else if (method == HttpMethod.HEAD) {
            v = OkGo.head(url);
        } else if (method == HttpMethod.PATCH) {
            v = OkGo.patch(url);
        } else if (method == HttpMethod.OPTIONS) {
            v = OkGo.options(url);
        } else if (method == HttpMethod.TRACE) {
            v = OkGo.trace(url);
        } else {
            v = OkGo.get(url);
        }
        v.headers(getHeader(headers));
        v.params(getParams(params));
        // type takes precedence, and cls is used only when type is null; the shorter overloads
        // always pass a null cls.
        if (type != null)
            v.converter(new JsonConvert<T>(type));
        else
            v.converter(new JsonConvert<T>(cls));
        // ObservableBody makes the Observable emit the converted body itself rather than a
        // response wrapper.
        return ((Observable<T>) v.adapt(new ObservableBody()))
                .doOnNext(t -> {
                    // needDialog only causes an error-level log line for each emitted item.
                    if (needDialog) {
                        LogUtils.e("显示对话框");
                    }
                }).doOnNext(t -> {
                    // An exception thrown inside doOnNext reaches the subscriber as onError
                    // carrying the server code and message. Only success and bind codes get
                    // through to onNext, and bodies that are not NetResponse pass unchecked.
                    if (t != null && t instanceof NetResponse) {
                        NetResponse response = (NetResponse) t;
                        if (response.code != ErrorCode.REQUEST_SUCESS && response.code != ErrorCode.REQUEST_BIND)
                            throw new APIException(response.code, response.message);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after completion, error or disposal, so this log line marks
                    // the end of every subscribed request.
                    LogUtils.e("关闭对话框");
                });
    }

    /**
     * Posts files as multipart/form-data, all under the field name file, with the same stored
     * headers and empty params as request. Unlike request, it does no connectivity check and
     * reports through the OkGo callback instead of an Observable.
     */
    public static void upLoadFile(String url, Object tag, List<File> files, Callback<String> callback) {
        url = AppUrl.getApIHost() + url;
        PostRequest<String> v = OkGo.<String>post(url)
                .tag(tag)
                .isMultipart(true)//强制使用multipart/form-data表单上传
                .headers(getHeader(null))
                .params(getParams(null))
                .addFileParams("file", files);
        v.execute(callback);
    }

    /**
     * Sorts the keys case-sensitively, then appends each lowercased key followed by its value,
     * skipping empty values. It then appends privateKey and hashes the result. For example,
     * {b:"2", A:"1", c:""} sorts to A, b, c and hashes "a1b2" plus privateKey.
     */
    private static String sign(Map<String, String> map, String privateKey) {
        Set<String> keys = map.keySet();
        List<String> list = new ArrayList<String>();
        for (String item : keys) {
            list.add(item);
        }

        //对key键值按字典升序排序
        Collections.sort(list);
        StringBuffer sb = new StringBuffer();
        for (String item : list) {
            if (!TextUtils.isEmpty(map.get(item))) {
                sb.append(item.toLowerCase() + map.get(item));
            }
        }
        sb.append(privateKey);
        return getMD5(sb.toString());
    }

    /**
     * Returns the 32-character lowercase hex MD5 of the UTF-8 bytes, or "" if MD5 or UTF-8 is
     * unavailable. Each byte is padded to two digits, so byte 0x0A becomes "0a", not "a".
     */
    public static String getMD5(String content) {
        try {
            MessageDigest md = MessageDigest
                    .getInstance("MD5");
            md.update(content.getBytes("UTF-8"));
            byte[] b = md.digest();
            int i;
            StringBuffer buf = new StringBuffer();
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                if (i < 0)
                    i += 256;
                if (Integer.toHexString(i & 0xFF).length() == 1)
                    buf.append("0").append(
                            Integer.toHexString(i & 0xFF));
                else
                    buf.append(Integer.toHexString(i & 0xFF));
            }
            return buf.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    private static HttpHeaders getHeader(Map<String, String> headers) {
        HttpHeaders httpHeaders = new HttpHeaders();
        // The stored token and uid are sent as the token and vid headers only when non-empty.
        // Caller headers are put afterwards, so a caller entry with the same name replaces a
        // stored one.
        if (!TextUtils.isEmpty(SpUtils.getToken(FreshApplication.getInstance().getApplicationContext(), ""))) {
            httpHeaders.put("token", SpUtils.getToken(FreshApplication.getInstance().getApplicationContext(), ""));
        }
        if (!TextUtils.isEmpty(SpUtils.getUid(FreshApplication.getInstance().getApplicationContext(), ""))) {
            httpHeaders.put("vid", SpUtils.getUid(FreshApplication.getInstance().getApplicationContext(), ""));
        }

        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                String key = entry.getKey();
                httpHeaders.put(key, headers.get(key));
            }
        }
        return httpHeaders;
    }

    /**
     * 获取params
     */
    private static HttpParams getParams(Map<String, String> params) {
        // The first request overload and upLoadFile pass null, so null becomes an empty map before
        // HttpParams.put.
        if (params == null)
            params = new HashMap<>();
        HttpParams mParams = new HttpParams();
        mParams.put(params);
        return mParams;
    }

}
