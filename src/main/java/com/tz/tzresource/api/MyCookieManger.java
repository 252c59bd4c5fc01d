/*
 * Saves cookies only from the login response, each rebuilt to expire one year after saving.
 * Cookies from every other response are dropped.
 */
package com.tz.tzresource.api;

import android.content.Context;

import com.zhouyou.http.cookie.CookieManger;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class MyCookieManger extends CookieManger {

    public MyCookieManger(Context context) {
        super(context);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        if (url.toString().contains(ApiConfig.LOGIN) && cookies != null && cookies.size() > 0) {
            // 只保存登录接口返回的cookie，有效期延长为一年
            for (Cookie cookie : cookies) {
                // Only name, domain, path and value are copied, so the server's own expiry and
                // flags are not kept. For example, a cookie saved at noon on one date expires at
                // noon on that date a year later.
                Cookie.Builder c = new Cookie.Builder();
                c.name(cookie.name());
                c.domain(cookie.domain());
                c.path(cookie.path());
                c.value(cookie.value());
                Date expiresAt = new Date();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(expiresAt);
                calendar.add(Calendar.YEAR,1);
                expiresAt =calendar.getTime();
                c.expiresAt(expiresAt.getTime());
                getCookieStore().add(url, c.build());
            }
        }
    }

}
