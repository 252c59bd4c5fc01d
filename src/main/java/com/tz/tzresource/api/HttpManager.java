/*
 * Static shortcuts that wrap a URL in a new GET or POST request object from the HTTP library, one
 * object per call.
 */
package com.tz.tzresource.api;

import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

public class HttpManager {
    /**
     * 发起一个 get 请求
     */
    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    /**
     * 发起一个 post 请求
     */
    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
