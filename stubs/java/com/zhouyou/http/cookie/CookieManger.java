/*
 * Stand-in for RxEasyHttp's CookieManger (com.zhouyou:rxeasyhttp, not served here): the OkHttp
 * CookieJar of EasyHttp, backed by a PersistentCookieStore.
 */
package com.zhouyou.http.cookie;

import android.content.Context;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieManger implements CookieJar {
    private final PersistentCookieStore cookieStore;

    public CookieManger(Context context) {
        cookieStore = new PersistentCookieStore(context);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            cookieStore.add(url, cookie);
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.get(url);
    }

    public PersistentCookieStore getCookieStore() {
        return cookieStore;
    }

    public void removeAll() {
        cookieStore.removeAll();
    }
}
