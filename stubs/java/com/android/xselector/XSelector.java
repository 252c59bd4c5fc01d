/*
 * Stand-in for XSelector (not served here): builds shape backgrounds (GradientDrawable, and a
 * StateListDrawable when a disabled colour is given) from a chain of calls and sets them on a view.
 */
package com.android.xselector;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;

public class XSelector {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static ShapeSelector shapeSelector() {
        return new ShapeSelector();
    }

    /**
     * Colours are given as "#RRGGBB"/"#AARRGGBB" strings or as colour resource ids; radii and
     * stroke widths are in dp.
     */
    public static class ShapeSelector {
        private int shape = GradientDrawable.RECTANGLE;
        private Object defaultBgColor;
        private Object disabledBgColor;
        private Object defaultStrokeColor;
        private float strokeWidth;
        private float radius;
        private float tlRadius, trRadius, brRadius, blRadius;

        public ShapeSelector setShape(int shape) {
            this.shape = shape;
            return this;
        }

        public ShapeSelector defaultBgColor(String color) {
            defaultBgColor = color;
            return this;
        }

        public ShapeSelector defaultBgColor(int colorRes) {
            defaultBgColor = colorRes;
            return this;
        }

        public ShapeSelector disabledBgColor(String color) {
            disabledBgColor = color;
            return this;
        }

        public ShapeSelector defaultStrokeColor(String color) {
            defaultStrokeColor = color;
            return this;
        }

        public ShapeSelector defaultStrokeColor(int colorRes) {
            defaultStrokeColor = colorRes;
            return this;
        }

        public ShapeSelector strokeWidth(float dp) {
            strokeWidth = dp;
            return this;
        }

        public ShapeSelector radius(float dp) {
            radius = dp;
            return this;
        }

        public ShapeSelector tlRadius(float dp) {
            tlRadius = dp;
            return this;
        }

        public ShapeSelector trRadius(float dp) {
            trRadius = dp;
            return this;
        }

        public ShapeSelector brRadius(float dp) {
            brRadius = dp;
            return this;
        }

        public ShapeSelector blRadius(float dp) {
            blRadius = dp;
            return this;
        }

        public void into(View view) {
            Context context = appContext != null ? appContext : view.getContext();
            Drawable normal = create(context, defaultBgColor);
            if (disabledBgColor == null) {
                view.setBackground(normal);
                return;
            }
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{-android.R.attr.state_enabled}, create(context, disabledBgColor));
            states.addState(new int[]{}, normal);
            view.setBackground(states);
        }

        private GradientDrawable create(Context context, Object bgColor) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(shape);
            drawable.setColor(bgColor == null ? Color.TRANSPARENT : color(context, bgColor));
            if (defaultStrokeColor != null) {
                drawable.setStroke(Math.round(dp(context, strokeWidth)), color(context, defaultStrokeColor));
            }
            if (tlRadius != 0 || trRadius != 0 || brRadius != 0 || blRadius != 0) {
                float tl = dp(context, tlRadius), tr = dp(context, trRadius);
                float br = dp(context, brRadius), bl = dp(context, blRadius);
                drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
            } else {
                drawable.setCornerRadius(dp(context, radius));
            }
            return drawable;
        }

        private static int color(Context context, Object color) {
            return color instanceof String ? Color.parseColor((String) color)
                    : ContextCompat.getColor(context, (Integer) color);
        }

        private static float dp(Context context, float value) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    context.getResources().getDisplayMetrics());
        }
    }
}
