/*
 * Two parameterless outcomes; an implementer handles each, and neither returns a value.
 */
package com.synerix.xiaov.callback;

public interface MyPermResultCallback {

    /**
     * 权限获取失败回调
     *
     */
    void onPermDenied();

    /**
     * 权限获取成功回调
     *
     */
    void onPermGranted();
}
