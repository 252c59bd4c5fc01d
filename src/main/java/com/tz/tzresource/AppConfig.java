/*
 * Supplies the download directory and the service addresses. Each getter reads a Java system
 * property on every call and falls back to its built-in address when that property is unset, so a
 * property set at any time takes effect on the next call.
 */
package com.tz.tzresource;

import android.os.Environment;

import com.tz.tzresource.api.ApiConfig;

import java.io.File;

/**
 * 应用配置。各服务地址可由Java系统属性改写，默认为代码中的地址
 */
public class AppConfig {

    /**
     * 默认的文件保存路径（附件、安装包）
     */
    public static final String DEFAULT_SAVE_FILE_PATH = Environment.getExternalStorageDirectory()
            + File.separator + "TzResource" + File.separator + "download" + File.separator;

    /**
     * 后台接口地址
     */
    public static String getBaseUrl() {
        // The default is whatever ApiConfig.BASE_URL holds.
        return System.getProperty("tz.baseUrl", ApiConfig.BASE_URL);
    }

    /**
     * 版本检查地址
     */
    public static String getVersionUrl() {
        return System.getProperty("tz.versionUrl", "http://203.0.113.1:8201/u/android");
    }

    /**
     * 安装包下载地址的格式，%s 为文件名
     */
    public static String getUpdateHost() {
        // The result is a pattern and not a finished address: its %s must be replaced by a file
        // name before use.
        return System.getProperty("tz.updateHost", "https://updates.example/client/%s");
    }

    /**
     * 材料价格查询地址
     */
    public static String getPriceUrl() {
        return System.getProperty("tz.priceUrl", "http://cjfw.gldjc.com/bgp-cj/api/cljg/searching");
    }
}
