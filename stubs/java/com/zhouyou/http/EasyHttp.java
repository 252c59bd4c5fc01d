/*
 * Stand-in for RxEasyHttp (com.zhouyou:rxeasyhttp, not served here): the global settings (base url,
 * common headers, cookie store, retry count) and the starters of GET, POST and download requests. The
 * HTTP work is handed to OkHttp.
 */
package com.zhouyou.http;

import android.app.Application;

import com.zhouyou.http.cookie.CookieManger;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.request.DownloadRequest;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import io.reactivex.disposables.Disposable;
import okhttp3.OkHttpClient;

public final class EasyHttp {
    private static Application context;
    private static EasyHttp instance;

    private String baseUrl;
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private CookieManger cookieJar;
    private int retryCount = 3;
    private OkHttpClient okHttpClient;

    private EasyHttp() {
    }

    /**
     * Starts the settings afresh for this application.
     */
    public static void init(Application app) {
        context = app;
        instance = new EasyHttp();
    }

    public static EasyHttp getInstance() {
        if (context == null) {
            throw new IllegalStateException("call EasyHttp.init(Application) first");
        }
        return instance;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static DownloadRequest downLoad(String url) {
        return new DownloadRequest(url);
    }

    public static CookieManger getCookieJar() {
        return getInstance().cookieJar;
    }

    /**
     * Cancels a request that execute(...) started; its callback is not called any more.
     */
    public static void cancelSubscription(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Relative request urls are joined to this one.
     */
    public EasyHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Headers copied into every request (unless the request calls removeAllHeaders()).
     */
    public EasyHttp addCommonHeaders(HttpHeaders headers) {
        commonHeaders.put(headers);
        return this;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    public EasyHttp setCookieStore(CookieManger cookieManger) {
        cookieJar = cookieManger;
        okHttpClient = null;
        return this;
    }

    /**
     * How many times a request is sent again after an IO failure.
     */
    public EasyHttp setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            if (cookieJar != null) {
                builder.cookieJar(cookieJar);
            }
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }
}
