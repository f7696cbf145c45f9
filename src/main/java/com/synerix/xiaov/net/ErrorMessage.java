/*
 * Pairs codes from ErrorCode with display text. APIException scans values() in declaration order
 * and takes the first entry whose code matches. The fields are public and not final.
 */
package com.synerix.xiaov.net;

public enum ErrorMessage {
    // 网络异常
    ErrorPhoneRequest(ErrorCode.PHONE_REQUEST_MORE, "请求次数过度"),
    ErrorREQUEST_ERROR(ErrorCode.REQUEST_ERROR, "服务器开小差"),
    ErrorREQUEST_SIGN_POST_ERROR(ErrorCode.REQUEST_SIGN_POST_ERROR, "签名参数未传"),
    ErrorPREQUEST_SIGN_ERROR(ErrorCode.REQUEST_SIGN_ERROR, "签名验证不正确"),
    ErrorPREQUEST_SIGN2_ERROR(ErrorCode.REQUEST_SIGN2_ERROR, "签名错误");

    public int code;
    public String message;

    private ErrorMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
