/*
 * Stand-in for the haibin CalendarView library (not served here): what the month and week views
 * share: the day cells, their size and text baseline, the paints a subclass draws with, and the
 * tap that selects a day. No day carries a scheme (nothing in this app marks days), so
 * onDrawScheme is never reached and hasScheme is always false.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public abstract class BaseView extends View {

    protected int mItemWidth, mItemHeight;
    /** Baseline that centres the day text vertically in a cell whose top is 0. */
    protected float mTextBaseLine;
    protected Paint mCurMonthTextPaint = text(0xFF333333, 15);
    protected Paint mOtherMonthTextPaint = text(0xFFCCCCCC, 15);
    protected Paint mCurDayTextPaint = text(0xFF4DA6FF, 15);
    protected Paint mSelectTextPaint = text(0xFFFFFFFF, 15);
    protected Paint mCurMonthLunarTextPaint = text(0xFF999999, 10);
    protected Paint mOtherMonthLunarTextPaint = text(0xFFCCCCCC, 10);
    protected Paint mCurDayLunarTextPaint = text(0xFF4DA6FF, 10);
    protected Paint mSelectedLunarTextPaint = text(0xFFFFFFFF, 10);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    CalendarView calendarView;
    List<Calendar> items;

    public BaseView(Context context) {
        super(context);
        mSelectedPaint.setColor(0xFF4DA6FF);
        mSchemePaint.setColor(0xFFF08C00);
        mSchemePaint.setStrokeWidth(getResources().getDisplayMetrics().density * 1.5f);
    }

    /** Called before each drawing pass, once the cell size is known. */
    protected void onPreviewHook() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = items == null ? 0 : items.size() / 7;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rows * calendarView.itemHeight);
    }

    /** Sets the cell size and baseline, then runs onPreviewHook. */
    void prepare() {
        mItemWidth = getWidth() / 7;
        mItemHeight = calendarView.itemHeight;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2;
        onPreviewHook();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0) {
            int index = (int) (event.getY() / mItemHeight) * 7 + Math.min(6, (int) (event.getX() / mItemWidth));
            if (index >= 0 && index < items.size()) calendarView.select(items.get(index));
        }
        return true;
    }

    private Paint text(int color, int sp) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(sp * getContext().getResources().getDisplayMetrics().scaledDensity);
        return paint;
    }
}
