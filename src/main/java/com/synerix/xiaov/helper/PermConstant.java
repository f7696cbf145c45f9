/*
 * Two integer request codes, passed as permCode when permissions are requested.
 */
package com.synerix.xiaov.helper;

public class PermConstant {
    /**
     * 权限操作常量
     */
    public static final int PERM_CODE = 10001;//权限请求码
    public static final int PERM_CODE2 = 10002;//权限请求码
}
