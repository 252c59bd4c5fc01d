/*
 * Formats dates and second counts as display text.
 */
package com.tz.tzresource.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * 预约时间，如 2019-05-20 09:30
     */
    public static String getReservationsTime(Date date) {
        // Creates a new formatter on each call, because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }

    /**
     * 秒数转为倒计时文字，如 1天02:03:04、02:03:04
     */
    public static String getTime(long seconds) {
        // 93784 seconds gives 1 day with 7384 seconds left over, shown as 1天02:03:04.
        long day = seconds / 86400;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        return day > 0 ? day + "天" + time : time;
    }
}
