package com.tz.tzresource.model;

/**
 * Wrapper of most backend replies: {errorCode, message, data}. errorCode 0 means success;
 * ErrorCheckHelp reads errorCode -1 or the message "请先登录" as an expired session.
 */
public class ResponseModel<T> {
    private int errorCode;
    private String message;
    private T data;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
