// Replacement for OkGo 3.x: result callback of Request.execute, called on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;

public interface Callback<T> extends Converter<T> {
    /**
     * OkGo 3.x passes its Response<T> wrapper to onSuccess and onError, not a bare body or
     * Throwable.
     */
    void onSuccess(T body);

    void onError(Throwable e);
}
