/*
 * Application subclass that runs first when the process starts. It stores itself as a static
 * singleton, creates the download directory and copies the update address into ApiConfig. It then
 * configures the shared EasyHttp client with the base URL, a cookie store and a User-Agent header
 * before any screen sends a request. Static helpers read boolean preferences through the stored
 * instance, and exit() closes the tracked activities and kills the process.
 */
package com.tz.tzresource;

import android.app.Application;

import com.android.xselector.XSelector;
import com.tz.tzresource.api.ApiClientHelper;
import com.tz.tzresource.api.ApiConfig;
import com.tz.tzresource.api.MyCookieManger;
import com.tz.tzresource.util.ActivityCollector;
import com.tz.tzresource.util.SPUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpHeaders;

import java.io.File;

public class AppContext extends Application {

    private static AppContext instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so getInstance() and get() work for the code below; before
        // onCreate runs, both see null.
        instance = this;
        // mkdirs returns false without throwing when the directory already exists, and that result
        // is ignored.
        new File(AppConfig.DEFAULT_SAVE_FILE_PATH).mkdirs();
        ApiConfig.UPDATE_HOST = AppConfig.getUpdateHost();

        HttpHeaders headers = new HttpHeaders();
        headers.put("User-Agent", ApiClientHelper.getUserAgent(this));
        EasyHttp.init(this);
        EasyHttp.getInstance()
                .setBaseUrl(AppConfig.getBaseUrl())
                .setCookieStore(new MyCookieManger(this))
                .addCommonHeaders(headers);

        XSelector.init(this);
    }

    public static AppContext getInstance() {
        return instance;
    }

    public static boolean get(String key, boolean defValue) {
        // The cast and unboxing hold only if SPUtil returns a Boolean for this key.
        return (Boolean) SPUtil.get(instance, key, defValue);
    }

    /**
     * 关闭所有界面并退出应用
     */
    public void exit() {
        ActivityCollector.finishAll();
        // The process ends right after finishAll, so later lifecycle callbacks of the finished
        // activities may not run.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
