// Replacement for OkGo 3.x: entry point holding the OkHttp client and creating requests.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    /**
     * A default OkHttpClient here, with OkHttp's own timeouts; OkGo 3.x builds its client with
     * 60-second timeouts.
     */
    private OkHttpClient okHttpClient = new OkHttpClient();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    /** Nothing to set up: requests run on the shared OkHttp client. */
    public OkGo init(Application app) {
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(HttpMethod.GET, url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(HttpMethod.POST, url);
    }

    public static <T> PostRequest<T> put(String url) {
        return new PostRequest<>(HttpMethod.PUT, url);
    }

    public static <T> PostRequest<T> delete(String url) {
        return new PostRequest<>(HttpMethod.DELETE, url);
    }

    public static <T> GetRequest<T> head(String url) {
        return new GetRequest<>(HttpMethod.HEAD, url);
    }

    public static <T> PostRequest<T> patch(String url) {
        return new PostRequest<>(HttpMethod.PATCH, url);
    }

    public static <T> GetRequest<T> options(String url) {
        return new GetRequest<>(HttpMethod.OPTIONS, url);
    }

    public static <T> GetRequest<T> trace(String url) {
        return new GetRequest<>(HttpMethod.TRACE, url);
    }
}
