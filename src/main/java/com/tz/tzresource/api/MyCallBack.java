/*
 * Base callback holding a Context, with empty start and completion hooks so that subclasses need
 * not override them.
 */
package com.tz.tzresource.api;

import android.content.Context;

import com.zhouyou.http.callback.CallBack;

public abstract class MyCallBack<T> extends CallBack<T> {
    private Context context;
    public MyCallBack(Context context){
        this.context=context;
    }

    @Override
    public void onStart() {
    }
    @Override
    public void onCompleted() {
    }
}
