/*
 * Stand-in for the kelin banner library (not served here): a centred row of dots, one per page,
 * with the current page's dot filled.
 */
package com.kelin.banner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PointIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int totalPage;
    private int currentPage;

    public PointIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
        invalidate();
    }

    void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density, step = 12 * density;
        float x = (getWidth() - step * (totalPage - 1)) / 2, y = getHeight() / 2f;
        for (int i = 0; i < totalPage; i++, x += step) {
            paint.setColor(i == currentPage ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
