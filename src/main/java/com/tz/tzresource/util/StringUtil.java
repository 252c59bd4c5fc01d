/*
 * Decides whether a version string is newer than the installed version by comparing its
 * dot-separated numbers from left to right.
 */
package com.tz.tzresource.util;

import android.content.Context;

public class StringUtil {

    /**
     * version 是否比当前安装的版本新，按点分隔逐段比较数字
     */
    public static boolean isNewVersion(Context context, String version) {
        String[] news = version == null ? new String[0] : version.split("\\.");
        String[] olds = AppUtil.getVersion(context).split("\\.");
        // Missing or non-numeric segments count as 0, so "1.10" beats "1.2" because 10 > 2, while
        // "1.2.0" equals "1.2" and the method returns false.
        for (int i = 0; i < Math.max(news.length, olds.length); i++) {
            int n = toInt(news, i);
            int o = toInt(olds, i);
            if (n != o) {
                return n > o;
            }
        }
        return false;
    }

    private static int toInt(String[] parts, int index) {
        try {
            return index < parts.length ? Integer.parseInt(parts[index].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
