/*
 * Builds a User-Agent string from the installed app's version code and the device's OS release,
 * model and build id.
 */
package com.tz.tzresource.api;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class ApiClientHelper {
    /**
     * 获取userAgent,包含版本号，系统版本，机型
     */
    public static String getUserAgent(Application application) {
        // If the package lookup fails, this reads the field default of a blank PackageInfo, which
        // is 0.
        int appCode = getPackageInfo(application).versionCode;
        String ua = "DayBreak.COM/1.0";

        String vn = android.os.Build.VERSION.RELEASE;// version number
        if (vn.length() <= 0) {
            vn = "1.0";
        }
        String model = android.os.Build.MODEL;
        String buildId = android.os.Build.ID;
        if (buildId.length() > 0) {
            model = model + " Build/" + buildId;
        }
        // Example: app code 12, Android 9, model X1 and build id ABC give "DayBreak.COM/1.0 (app;
        // 12; Android 9; X1 Build/ABC)".
        ua += String.format(" (app; %s; Android %s; %s)", appCode, vn, model);
        return ua;
    }

    private static PackageInfo getPackageInfo(Application application) {
        PackageInfo info = null;
        try {
            info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(System.err);
        }
        if (info == null) info = new PackageInfo();
        return info;
    }
}
