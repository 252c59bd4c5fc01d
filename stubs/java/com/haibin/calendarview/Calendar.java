/*
 * Stand-in for the haibin CalendarView library (not served here): one day as the month and week
 * views draw it, with its Chinese lunar day (android.icu's ChineseCalendar, API 24 and later).
 */
package com.haibin.calendarview;

import android.icu.util.ChineseCalendar;
import android.os.Build;

public class Calendar {

    private static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月",
            "十月", "冬月", "腊月"};
    private static final String[] NUMBERS = {"", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private final int year, month, day;
    private final boolean currentMonth, currentDay;
    private final String lunar;

    /** month is 1 to 12. */
    Calendar(int year, int month, int day, boolean currentMonth) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.currentMonth = currentMonth;
        java.util.Calendar today = java.util.Calendar.getInstance();
        currentDay = year == today.get(java.util.Calendar.YEAR) && month == today.get(java.util.Calendar.MONTH) + 1
                && day == today.get(java.util.Calendar.DAY_OF_MONTH);
        // Below API 24 the lunar text is empty in this stub. The library computes lunar dates from
        // its own tables on every API level.
        lunar = Build.VERSION.SDK_INT >= 24 ? lunar(year, month, day) : "";
    }

    private static String lunar(int year, int month, int day) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, day, 12, 0);
        ChineseCalendar chinese = new ChineseCalendar(date.getTime());
        int lunarDay = chinese.get(ChineseCalendar.DAY_OF_MONTH);
        if (lunarDay == 1) {
            return (chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "")
                    + MONTHS[chinese.get(ChineseCalendar.MONTH)];
        }
        if (lunarDay <= 10) return "初" + NUMBERS[lunarDay];
        if (lunarDay < 20) return "十" + NUMBERS[lunarDay - 10];
        if (lunarDay == 20) return "二十";
        if (lunarDay < 30) return "廿" + NUMBERS[lunarDay - 20];
        return "三十";
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public String getLunar() {
        return lunar;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    boolean sameDay(Calendar other) {
        return other != null && year == other.year && month == other.month && day == other.day;
    }
}
