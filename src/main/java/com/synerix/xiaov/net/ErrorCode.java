/*
 * Integer result codes, grouped by the meaning given in each comment. ErrorMessage attaches local
 * text to five of them (1, 4000, 4001, 4002 and 5000), and APIException looks that text up by
 * code. An APIException with any other code keeps mLocalMessage null.
 */
package com.synerix.xiaov.net;

public class ErrorCode {
    /***返回码***/

    /**签名未传**/
    public static final int REQUEST_SIGN_POST_ERROR = 4000;

    /**签名验证不正确**/
    public static final int REQUEST_SIGN_ERROR = 4001;

    /**签名错误**/
    public static final int REQUEST_SIGN2_ERROR = 4002;

    /**header不需要token**/
    public static final int REQUEST_NOT_NEED_TOKEN = 2001;

    /**服务器开小差**/
    public static final int REQUEST_ERROR = 5000;

    /**请求次数过度**/
    public static final int PHONE_REQUEST_MORE = 1;

    /**token验证失败**/
    public static final int REQUEST_TOKEN_INVALID = 10107;

    /**服务器内部错误**/
    public static final int SERVICE_ERROR = 6000;

    public static final int REQUEST_BIND = 10138;

    public static final int REQUEST_SUCESS = 10002;

}
