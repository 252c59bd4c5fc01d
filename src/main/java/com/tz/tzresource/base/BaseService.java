/*
 * Base for started services; onBind returns null, so clients cannot bind to them.
 */
package com.tz.tzresource.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 不提供绑定的后台服务
 */
public abstract class BaseService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
