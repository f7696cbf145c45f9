/*
 * Unchecked error carrying a server code and message. The constructor looks the code up in
 * ErrorMessage and stores the first match's text as mLocalMessage, which stays null when no entry
 * matches.
 */
package com.synerix.xiaov.net;

public class APIException extends RuntimeException {

    public String mLocalMessage;

    private int mCode;

    public String mMessage;

    public APIException(int errorCode, String detailMessage) {
        super(detailMessage);
        this.mCode = errorCode;
        this.mMessage = detailMessage;
        for (ErrorMessage errorMessage : ErrorMessage.values()) {
            if (errorMessage.code == mCode) {
                mLocalMessage = errorMessage.message;
                return;
            }
        }
    }

    public int getCode() {
        return mCode;
    }

}
