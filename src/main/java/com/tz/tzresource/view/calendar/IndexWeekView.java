/*
 * Draws each day cell of a single-row week strip for the calendar library's WeekView, with the
 * same look as the month grid: a filled circle for the selected day, a ring for scheme days, and
 * the day number above the lunar text. The week callbacks pass only x, so every vertical position
 * is measured from the top of the row itself. onPreviewHook sets mRadius and the stroke style
 * before the draw callbacks use them.
 */
package com.tz.tzresource.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class IndexWeekView extends WeekView {

    private int mRadius;

    public IndexWeekView(Context context) {
        super(context);
    }

    /**
     * 初始化绘制参数
     */
    @Override
    protected void onPreviewHook() {
        // Two fifths of the shorter cell side, with the division done first: a 90 by 70 cell gives
        // 70 / 5 = 14, then 28.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * 绘制标记选中背景
     *
     * @param canvas     canvas
     * @param calendar   日历日历calendar
     * @param x          日历Card x起点坐标
     * @param isSelected 是否选中
     * @return true 则绘制onDrawSelected, 否则继续绘制
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean isSelected) {

        // There is no y parameter because the row is one cell high, so the vertical centre is
        // mItemHeight / 2 from the row's top.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, mRadius, mSelectedPaint);
        return false;
    }

    /**
     * 绘制标记背景
     *
     * @param canvas   canvas
     * @param calendar 日历日历calendar
     * @param x        日历Card x起点坐标
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {

        // Uses the same centre and radius as the selected circle, so the ring and the disc
        // coincide.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, mRadius, mSchemePaint);
    }

    /**
     * 绘制文本
     *
     * @param canvas     canvas
     * @param calendar   日历calendar
     * @param x          日历Card x起点坐标
     * @param isSelected 是否选中
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x,
        boolean mHasScheme, boolean isSelected) {

        int cx = x + mItemWidth / 2;
        // A negative offset lifts the day number above mTextBaseLine: with mItemHeight 60, the day
        // is drawn at mTextBaseLine - 10 and the lunar text at mTextBaseLine + 6.
        int top = -mItemHeight / 6;
        if (isSelected) {
            // The selected paints are forced to white on each selected draw.
            mSelectTextPaint.setColor(getResources().getColor(android.R.color.white));

            mSelectedLunarTextPaint.setColor(getResources().getColor(android.R.color.white));

            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10,
                mSelectedLunarTextPaint);
        } else
            if (mHasScheme) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                        calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);

                canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10,
                    calendar.isCurrentDay() ? mCurDayLunarTextPaint :
                        calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                        calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
                canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10,
                    calendar.isCurrentDay() ? mCurDayLunarTextPaint :
                        calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
            }
    }
}
