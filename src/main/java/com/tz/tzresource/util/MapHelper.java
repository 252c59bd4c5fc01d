/*
 * Lists which of a fixed set of map apps are installed, and converts a point between two map
 * coordinate systems.
 */
package com.tz.tzresource.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;

public class MapHelper {

    /**
     * Parallel to MAP_NAMES: index i of one names the app whose package sits at index i of the
     * other, so both arrays must change together.
     */
    private static final String[] MAP_PACKAGES = {"com.baidu.BaiduMap", "com.autonavi.minimap", "com.tencent.map"};
    private static final String[] MAP_NAMES = {"百度地图", "高德地图", "腾讯地图"};

    /**
     * 手机上已安装的地图应用名称
     */
    public static ArrayList<String> getMapApkNames(Context context) {
        ArrayList<String> names = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        for (int i = 0; i < MAP_PACKAGES.length; i++) {
            try {
                // Called only for its exception: a missing package throws, and that app's name is
                // skipped.
                pm.getPackageInfo(MAP_PACKAGES[i], 0);
                names.add(MAP_NAMES[i]);
            } catch (PackageManager.NameNotFoundException e) {
                // 未安装
            }
        }
        return names;
    }

    /**
     * 百度坐标(BD-09)转高德坐标(GCJ-02)
     *
     * @return {纬度, 经度}
     */
    public static double[] bdToGaoDe(double bdLat, double bdLon) {
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = bdLon - 0.0065;
        double y = bdLat - 0.006;
        // Works in polar form: the shifted point's radius and angle each get a small correction,
        // then the sine and cosine of the angle give latitude and longitude.
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }
}
