// Replacement for OkGo 3.x: turns a request into another form (see okrx2 ObservableBody).
package com.lzy.okgo.adapter;

import com.lzy.okgo.request.base.Request;

public interface CallAdapter<T, R> {
    R adapt(Request<T, ?> request);
}
