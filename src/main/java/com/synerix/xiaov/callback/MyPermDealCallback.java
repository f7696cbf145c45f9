/*
 * Two parameterless hooks; an implementer supplies both, and neither returns a value.
 */
package com.synerix.xiaov.callback;

public interface MyPermDealCallback {

    /**
     * 6.0权限获取成功前广播
     *
     */
    void onPerm6Before();

    /**
     * 6.0权限获取成功后广播
     *
     */
    void onPerm6AfterGranted();
}
