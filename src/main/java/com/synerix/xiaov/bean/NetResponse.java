/*
 * Generic envelope with public fields; T is the type of data, e.g. NetResponse<ExamBean> carries
 * an ExamBean.
 */
package com.synerix.xiaov.bean;

import java.io.Serializable;

/**
 * Every API answer: code 10002 (or 10138) is success, message a text to show, data the payload.
 */
public class NetResponse<T> implements Serializable {
    public int code;
    public String message;
    public T data;
}
