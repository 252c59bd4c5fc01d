package com.tz.tzresource.api;

import com.google.gson.reflect.TypeToken;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.TLog;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class JsonCallBack<T> extends SimpleCallBack<String> {

    @Override
    public void onError(ApiException e) {
        e.printStackTrace();
        TLog.d("JSONCALLBACK", e.getMessage());
    }

    @Override
    public void onSuccess(String response) {
        onJsonSuccess(JsonHelp.readFromJson(response, new TypeToken<T>() {
        }.getType()));
    }

    public void onJsonSuccess(T t) {
        TLog.d("JSONCALLBACK", t.toString());
    }
}
