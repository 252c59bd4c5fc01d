/*
 * Stand-in for RxEasyHttp's SimpleCallBack (com.zhouyou:rxeasyhttp, not served here): a CallBack
 * whose start and end need no handling. A SimpleCallBack<String> gets the raw body.
 */
package com.zhouyou.http.callback;

public abstract class SimpleCallBack<T> extends CallBack<T> {
    @Override
    public void onStart() {
    }

    @Override
    public void onCompleted() {
    }
}
