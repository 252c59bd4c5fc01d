/*
 * Draws a rounded bar under the selected tab of a tab strip. The drawable serves as the strip's
 * background, so each child's left and right positions already fit its canvas.
 */
package com.tz.tzresource.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.tz.tzresource.R;

/**
 * TabLayout 的指示器：作为 Tab 条的背景，在选中的 Tab 下方画一条圆角横线，
 * 左右各比 Tab 缩进 padding dp
 */
public class IndicatorDrawable extends Drawable {
    private View view;
    private Paint paint;
    /**
     * Horizontal inset in pixels, converted from the dp given: 10 dp at density 2 gives 20, so a
     * tab spanning 0 to 200 gets a bar from 20 to 180.
     */
    private float padding;
    private float indicatorHeight;

    public IndicatorDrawable(View view, Context context, int padding) {
        this.view = view;
        float density = context.getResources().getDisplayMetrics().density;
        this.padding = padding * density;
        this.indicatorHeight = 3 * density;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, R.color.main_blue));
    }

    @Override
    public void draw(Canvas canvas) {
        // The view must be a ViewGroup, or this cast throws on the first draw.
        ViewGroup strip = (ViewGroup) view;
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            if (tab.isSelected()) {
                float bottom = view.getHeight();
                // A corner radius of half the bar's height rounds its ends fully; only the first
                // selected tab gets a bar, and none is drawn when no tab is selected.
                canvas.drawRoundRect(new RectF(tab.getLeft() + padding, bottom - indicatorHeight,
                                tab.getRight() - padding, bottom),
                        indicatorHeight / 2, indicatorHeight / 2, paint);
                return;
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
