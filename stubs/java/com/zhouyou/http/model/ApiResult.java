/*
 * Stand-in for RxEasyHttp's ApiResult (com.zhouyou:rxeasyhttp, not served here): a wrapped answer
 * {code, msg, ...}; code 0 is success.
 */
package com.zhouyou.http.model;

public class ApiResult<T> {
    private int code;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public boolean isOk() {
        return code == 0;
    }
}
