/*
 * Stand-in for the haibin CalendarView library (not served here): draws a month's weeks, cell by
 * cell, through its subclass: onLoopStart, onDrawSelected for the selected day, then onDrawText
 * for every day; x and y are a cell's top left corner. onDrawScheme and onDrawSelected's result
 * concern days with a scheme, which no day has here (see BaseView).
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    protected void onLoopStart(int x, int y) {
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
            boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        prepare();
        for (int i = 0; i < items.size(); i++) {
            int x = i % 7 * mItemWidth, y = i / 7 * mItemHeight;
            Calendar calendar = items.get(i);
            boolean selected = calendar.sameDay(calendarView.selected);
            onLoopStart(x, y);
            if (selected) onDrawSelected(canvas, calendar, x, y, false);
            onDrawText(canvas, calendar, x, y, false, selected);
        }
    }
}
