/*
 * Tests the home tab of MainActivity. Each of the four category tiles must start its list
 * activity, and the calendar must mark today with one circle and a white number in both the month
 * view and the week view. The calendar test works out today's grid cell from the real date, draws
 * each view onto a plain Canvas and inspects the ShadowCanvas history. find walks the view tree
 * depth first, and draw hands a view to a fresh canvas.
 */
package com.tz.tzresource.jobs;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.tz.tzresource.R;
import com.tz.tzresource.activity.MainActivity;
import com.tz.tzresource.activity.home.EngineerBuildActivity;
import com.tz.tzresource.activity.home.GmtProcurementActivity;
import com.tz.tzresource.activity.home.LandDealActivity;
import com.tz.tzresource.activity.home.PropertyDealActivity;
import com.tz.tzresource.view.calendar.IndexMonthView;
import com.tz.tzresource.view.calendar.IndexWeekView;

import org.junit.Test;
import org.robolectric.shadows.ShadowCanvas;

import java.util.Calendar;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomeTabTest extends PublicListJobBase {

    @Test
    public void theFourCategoriesOpenTheirLists() {
        MainActivity main = tab(R.id.nav_item_home);
        int[] tiles = {R.id.tv_engineer_build, R.id.tv_gmt_procurement, R.id.tv_land_deal, R.id.tv_property_deal};
        Class<?>[] lists = {EngineerBuildActivity.class, GmtProcurementActivity.class, LandDealActivity.class,
                PropertyDealActivity.class};
        // Each click is checked against the activity started next, and idle() then lets queued
        // work run before the following tile is clicked.
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            assertEquals(lists[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            idle();
        }
    }

    @Test
    public void theCalendarCirclesTodayInTheMonthAndTheWeek() {
        MainActivity main = tab(R.id.nav_item_home);
        View calendar = find(main.getWindow().getDecorView(), CalendarView.class::isInstance);
        Calendar today = Calendar.getInstance();
        String month = today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月";
        Calendar first = (Calendar) today.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // cell is today's index in a grid whose weeks start on Sunday: the first day's weekday
        // offset (Sunday is 0) plus the day number minus one. For a month starting on Wednesday
        // (offset 3), the 10th gives cell 12, which is row 1, column 5.
        int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + today.get(Calendar.DAY_OF_MONTH) - 1;
        // weeks is the number of grid rows, rounded up. For a 31-day month starting on Saturday
        // (offset 6), (6 + 31 + 6) / 7 = 6.
        int weeks = (first.get(Calendar.DAY_OF_WEEK) - 1 + today.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7;
        View monthView = find(calendar, IndexMonthView.class::isInstance);
        int w = monthView.getWidth() / 7, h = monthView.getHeight() / weeks;
        ShadowCanvas drawn = draw(monthView);
        // Two texts are expected for each cell of the grid.
        assertEquals(weeks * 7 * 2, drawn.getTextHistoryCount());
        // A cell's centre is its column times the cell width plus half a width, and its row times
        // the cell height plus half a height.
        assertToday(drawn, cell % 7 * w + w / 2, cell / 7 * h + h / 2, today);

        // Clicking the TextView that shows the current year and month is expected to collapse the
        // month view to a single week.
        find(calendar, v -> v instanceof TextView && month.equals(((TextView) v).getText().toString())).performClick();
        idle();
        assertEquals(View.GONE, monthView.getVisibility());
        drawn = draw(find(calendar, IndexWeekView.class::isInstance));
        assertEquals(7 * 2, drawn.getTextHistoryCount());
        // In the week view, today sits in its weekday's column on the only row, so its centre
        // height is half of the month view's row height h.
        assertToday(drawn, (today.get(Calendar.DAY_OF_WEEK) - 1) * w + w / 2, h / 2, today);
    }

    /** One circle, on today's cell, under today's number in white. */
    private static void assertToday(ShadowCanvas drawn, int x, int y, Calendar today) {
        assertEquals(1, drawn.getCirclePaintHistoryCount());
        assertEquals(x, drawn.getDrawnCircle(0).centerX, 1);
        assertEquals(y, drawn.getDrawnCircle(0).centerY, 1);
        // A text counts only if it matches today's number and its x also lies within a pixel of
        // the circle's centre, so another text with the same digits elsewhere in the grid is not
        // picked.
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            ShadowCanvas.TextHistoryEvent text = drawn.getDrawnTextEvent(i);
            if (text.text.equals(String.valueOf(today.get(Calendar.DAY_OF_MONTH))) && Math.abs(text.x - x) < 1) {
                assertEquals(Color.WHITE, text.paint.getColor());
                return;
            }
        }
        throw new AssertionError("today's number is not drawn");
    }

    /** The first view in the tree, depth first, that passes the test. */
    private static View find(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        // Leaf views fail the instanceof check and end the loop at once; null comes back when no
        // view in the tree passes the test.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static ShadowCanvas draw(View view) {
        // A Canvas without a bitmap is enough here because only the calls recorded by ShadowCanvas
        // are read, not pixels.
        Canvas canvas = new Canvas();
        view.draw(canvas);
        return shadowOf(canvas);
    }
}
