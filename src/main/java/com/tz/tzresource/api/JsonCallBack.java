/*
 * Parses a string response as JSON into a subclass's type argument and passes the result on;
 * errors are only logged.
 */
package com.tz.tzresource.api;

import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.TLog;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.lang.reflect.ParameterizedType;

public class JsonCallBack<T> extends SimpleCallBack<String> {

    @Override
    public void onError(ApiException e) {
        e.printStackTrace();
        TLog.d("JSONCALLBACK", e.getMessage());
    }

    @Override
    public void onSuccess(String response) {
        // T as the subclass gives it, e.g. new JsonCallBack<LoginResponseModel>() { ... }
        onJsonSuccess(JsonHelp.<T>readFromJson(response,
                ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]));
    }

    public void onJsonSuccess(T t) {
        TLog.d("JSONCALLBACK", t.toString());
    }
}
