/*
 * Stand-in for RxEasyHttp's DownloadProgressCallBack (com.zhouyou:rxeasyhttp, not served here): the
 * progress of a download (when the server gives its length) and the path of the saved file.
 */
package com.zhouyou.http.callback;

public abstract class DownloadProgressCallBack<T> extends CallBack<T> {
    @Override
    public void onStart() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onSuccess(T t) {
    }

    public abstract void update(long bytesRead, long contentLength, boolean done);

    public abstract void onComplete(String path);
}
