/*
 * Stand-in for the haibin CalendarView library (not served here): a header (‹ year and month ›),
 * the weekday names and the days, drawn by the MonthView or WeekView subclasses named in the
 * month_view and week_view attributes (styleable CalendarView). The arrows page by month or week,
 * a tap on the month text switches between the two, and a tap on a day selects it.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tz.tzresource.R;

import java.util.ArrayList;
import java.util.List;

public class CalendarView extends LinearLayout implements View.OnClickListener {

    final int itemHeight;
    Calendar selected;
    /** First day shown by the week view; the month shown is this day's month. */
    private final java.util.Calendar weekStart = java.util.Calendar.getInstance();
    private final java.util.Calendar month = java.util.Calendar.getInstance();
    private final MonthView monthView;
    private final WeekView weekView;
    private final TextView titleTv, preTv, nextTv;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        itemHeight = a.getDimensionPixelSize(R.styleable.CalendarView_calendar_item_height,
                Math.round(56 * getResources().getDisplayMetrics().density));
        monthView = (MonthView) create(context, a.getString(R.styleable.CalendarView_month_view));
        weekView = (WeekView) create(context, a.getString(R.styleable.CalendarView_week_view));
        boolean weekMode = a.getInt(R.styleable.CalendarView_calendar_mode, 0) == 1;
        a.recycle();

        // This stub builds in a header with arrows and a tappable title that switches between
        // month and week. The library's CalendarView has no such header: it pages months and weeks
        // by swiping and leaves any title to the app.
        LinearLayout header = new LinearLayout(context);
        preTv = text("‹", 20);
        titleTv = text("", 16);
        nextTv = text("›", 20);
        header.addView(preTv);
        header.addView(titleTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(nextTv);
        addView(header);
        LinearLayout weekdays = new LinearLayout(context);
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            weekdays.addView(text(name, 12), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekdays);
        monthView.calendarView = this;
        weekView.calendarView = this;
        addView(monthView);
        addView(weekView);
        preTv.setOnClickListener(this);
        nextTv.setOnClickListener(this);
        titleTv.setOnClickListener(this);

        java.util.Calendar today = java.util.Calendar.getInstance();
        selected = day(today, true);
        weekView.setVisibility(weekMode ? VISIBLE : GONE);
        monthView.setVisibility(weekMode ? GONE : VISIBLE);
        showWeekOf(today);
    }

    @Override
    public void onClick(View v) {
        boolean weekMode = weekView.getVisibility() == VISIBLE;
        if (v == titleTv) {
            weekView.setVisibility(weekMode ? GONE : VISIBLE);
            monthView.setVisibility(weekMode ? VISIBLE : GONE);
            if (!weekMode) showWeekOf(date(selected));
            return;
        }
        int step = v == preTv ? -1 : 1;
        java.util.Calendar target = (java.util.Calendar) (weekMode ? weekStart : month).clone();
        target.add(weekMode ? java.util.Calendar.WEEK_OF_YEAR : java.util.Calendar.MONTH, step);
        if (weekMode) {
            showWeekOf(target);
        } else {
            showMonth(target);
        }
    }

    void select(Calendar calendar) {
        selected = calendar;
        if (calendar.isCurrentMonth()) {
            monthView.invalidate();
            weekView.invalidate();
        } else {
            showWeekOf(date(calendar));
        }
    }

    private void showWeekOf(java.util.Calendar date) {
        weekStart.setTimeInMillis(date.getTimeInMillis());
        weekStart.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - date.get(java.util.Calendar.DAY_OF_WEEK));
        weekView.items = days(weekStart, 7, date);
        weekView.requestLayout();
        weekView.invalidate();
        showMonth(date);
    }

    private void showMonth(java.util.Calendar date) {
        month.setTimeInMillis(date.getTimeInMillis());
        month.set(java.util.Calendar.DAY_OF_MONTH, 1);
        java.util.Calendar first = (java.util.Calendar) month.clone();
        first.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - month.get(java.util.Calendar.DAY_OF_WEEK));
        int cells = month.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY
                + month.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        // Only as many rows as the month needs are built. For example, a 30-day month that starts
        // on a Friday gives 6 - 1 + 30 = 35 cells, so (35 + 6) / 7 * 7 = 35, or 5 rows. The
        // library by default always shows six rows.
        monthView.items = days(first, (cells + 6) / 7 * 7, month);
        monthView.requestLayout();
        monthView.invalidate();
        titleTv.setText(month.get(java.util.Calendar.YEAR) + "年" + (month.get(java.util.Calendar.MONTH) + 1) + "月");
    }

    /** count days from start; those in shown's month count as the current month. */
    private static List<Calendar> days(java.util.Calendar start, int count, java.util.Calendar shown) {
        List<Calendar> list = new ArrayList<>();
        java.util.Calendar day = (java.util.Calendar) start.clone();
        for (int i = 0; i < count; i++, day.add(java.util.Calendar.DAY_OF_MONTH, 1)) {
            list.add(day(day, day.get(java.util.Calendar.MONTH) == shown.get(java.util.Calendar.MONTH)));
        }
        return list;
    }

    private static Calendar day(java.util.Calendar date, boolean currentMonth) {
        return new Calendar(date.get(java.util.Calendar.YEAR), date.get(java.util.Calendar.MONTH) + 1,
                date.get(java.util.Calendar.DAY_OF_MONTH), currentMonth);
    }

    private static java.util.Calendar date(Calendar calendar) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        return date;
    }

    private static View create(Context context, String className) {
        try {
            return (View) Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("CalendarView cannot make " + className, e);
        }
    }

    private TextView text(String text, int sp) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(sp);
        tv.setTextColor(0xFF333333);
        tv.setGravity(Gravity.CENTER);
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        tv.setPadding(padding, padding, padding, padding);
        return tv;
    }
}
