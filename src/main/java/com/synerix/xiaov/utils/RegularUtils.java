/*
 * matches needs the whole string to fit: eleven digits, starting with 1 and then 3-9.
 */
package com.synerix.xiaov.utils;

/**
 * 正则校验
 */
public class RegularUtils {

    /**
     * 是否为11位大陆手机号
     */
    public static boolean isMobileNO(String mobile) {
        return mobile.matches("1[3-9]\\d{9}");
    }
}
