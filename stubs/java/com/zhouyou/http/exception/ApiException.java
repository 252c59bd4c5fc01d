/*
 * Stand-in for RxEasyHttp's ApiException (com.zhouyou:rxeasyhttp, not served here): why a request
 * failed. The code is the HTTP status of a non-2xx answer, or one of the codes below.
 */
package com.zhouyou.http.exception;

public class ApiException extends Exception {
    /** The url could not be made into an http(s) address. */
    public static final int BAD_URL = 1000;
    /** The answer could not be read into the callback's type. */
    public static final int PARSE_ERROR = 1001;
    /** The server could not be reached or the connection broke. */
    public static final int NETWORK_ERROR = 1002;

    private final int code;

    public ApiException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
