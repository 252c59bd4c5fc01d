/*
 * Response envelope whose success is decided by its own errorCode field, overriding the base
 * result's check.
 */
package com.tz.tzresource.api;

import com.zhouyou.http.model.ApiResult;

public class MyApiResult<T> extends ApiResult<T> {
    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public boolean isOk() {
        // Only 0 counts as success; any other value, negative values included, makes isOk false.
        if (errorCode == 0) {
            return true;
        } else {
            return false;
        }
    }
}
