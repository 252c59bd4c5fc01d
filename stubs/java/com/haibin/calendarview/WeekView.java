/*
 * Stand-in for the haibin CalendarView library (not served here): draws one week in a row through
 * its subclass: onDrawSelected for the selected day, then onDrawText for every day; x is a cell's
 * left edge and the row's top is 0. onDrawScheme and onDrawSelected's result concern days with a
 * scheme, which no day has here (see BaseView).
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme,
            boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        prepare();
        for (int i = 0; i < items.size(); i++) {
            int x = i * mItemWidth;
            Calendar calendar = items.get(i);
            boolean selected = calendar.sameDay(calendarView.selected);
            if (selected) onDrawSelected(canvas, calendar, x, false);
            onDrawText(canvas, calendar, x, false, selected);
        }
    }
}
