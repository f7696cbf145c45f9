// Replacement for OkGo 3.x: base request (url, headers, params, converter) run on OkHttp.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request<T, R>> {
    protected final HttpMethod method;
    protected final String url;
    protected Object tag;
    protected final HttpHeaders headers = new HttpHeaders();
    protected final HttpParams params = new HttpParams();
    protected Converter<T> converter;

    /**
     * No Accept-Language or User-Agent header, common headers, common params, retry count or cache
     * mode from OkGo.getInstance() are copied in here, unlike OkGo 3.x, whose Request constructor
     * applies them to every request.
     */
    public Request(HttpMethod method, String url) {
        this.method = method;
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(HttpHeaders headers) {
        this.headers.headersMap.putAll(headers.headersMap);
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params.urlParamsMap);
        return (R) this;
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    public Converter<T> getConverter() {
        return converter;
    }

    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(this);
    }

    /** Builds the OkHttp call: headers here, url/params/body by the subclass. */
    public Call getRawCall() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        return OkGo.getInstance().getOkHttpClient().newCall(generateRequest(builder));
    }

    protected abstract okhttp3.Request generateRequest(okhttp3.Request.Builder builder);

    /** Runs the call in the background; the callback converts the body and is answered on the main thread. */
    public void execute(Callback<T> callback) {
        // The callback's onStart and onFinish are never called in this stub, unlike OkGo, which
        // calls onStart before sending and onFinish after success or error.
        Handler main = new Handler(Looper.getMainLooper());
        getRawCall().enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    T body = callback.convertResponse(response);
                    main.post(() -> callback.onSuccess(body));
                } catch (Throwable e) {
                    main.post(() -> callback.onError(e));
                }
            }
        });
    }
}
