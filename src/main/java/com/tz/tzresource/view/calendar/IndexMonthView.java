/*
 * Draws each day cell of a month grid for the calendar library's MonthView. The selected day gets
 * a filled circle, days with a scheme get a stroked ring, and each cell shows its day number above
 * its lunar text. onPreviewHook runs first: it sizes mRadius and turns the scheme paint into an
 * outline. The draw callbacks then reuse mRadius, mItemWidth and mItemHeight, treating the x and y
 * passed by the base class as the cell's starting corner and centring every shape from there.
 */
package com.tz.tzresource.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class IndexMonthView extends MonthView {

    /**
     * Radius shared by the selected circle and the scheme ring, set in onPreviewHook.
     */
    private int mRadius;

    public IndexMonthView(Context context) {
        super(context);

    }

    /**
     * 初始化绘制参数
     */
    @Override
    protected void onPreviewHook() {
        super.onPreviewHook();
        // Integer division runs before the multiply, so the result is two fifths of the shorter
        // side, truncated: a 100 by 82 cell gives 82 / 5 = 16, then 32.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        // Stroke style makes scheme days show a ring rather than a filled disc.
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onLoopStart(int x, int y) {
    }

    /**
     * 绘制标记选中背景
     *
     * @param canvas     canvas
     * @param calendar   日历日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param isSelected 是否选中
     * @return true 则绘制onDrawSelected, 否则继续绘制
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        //选中区域颜色改变
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSelectedPaint);
        return false;
    }

    /**
     * 绘制标记背景
     *
     * @param canvas   canvas
     * @param calendar 日历日历calendar
     * @param x        日历Card x起点坐标
     * @param y        日历Card y起点坐标
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // Uses the same centre and radius as the selected circle, so a selected scheme day's ring
        // and disc line up.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSchemePaint);
    }

    /**
     * 绘制文本
     *
     * @param canvas     canvas
     * @param calendar   日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param mHasScheme hasScheme 非标记的日期
     * @param isSelected 是否选中
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y,
        boolean mHasScheme, boolean isSelected) {
        // Both text lines are drawn at the cell's horizontal centre.
        int cx = x + mItemWidth / 2;
        // The day number sits a sixth of the cell height above the base line and the lunar text a
        // tenth below it: with mItemHeight 60, the day is drawn at mTextBaseLine + y - 10 and the
        // lunar text at mTextBaseLine + y + 6.
        int top = y - mItemHeight / 6;
        if (isSelected) {
            // The selected paints are set to white on every selected draw, replacing whatever
            // colour they held before.
            mSelectTextPaint.setColor(getResources().getColor(android.R.color.white));

            mSelectedLunarTextPaint.setColor(getResources().getColor(android.R.color.white));

            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10,
                mSelectedLunarTextPaint);
        } else
            if (mHasScheme) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                        calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);

                canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10,
                    calendar.isCurrentDay() ? mCurDayLunarTextPaint :
                        calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                        calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
                canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10,
                    calendar.isCurrentDay() ? mCurDayLunarTextPaint :
                        calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
            }
    }
}
