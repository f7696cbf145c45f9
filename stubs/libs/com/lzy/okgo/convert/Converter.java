// Replacement for OkGo 3.x: turns an OkHttp response into the result object.
package com.lzy.okgo.convert;

import okhttp3.Response;

public interface Converter<T> {
    T convertResponse(Response response) throws Throwable;
}
