/*
 * Activity helper whose methods must be called in order. onActivityCreate makes the window
 * background transparent and builds a SwipeBackLayout, and onPostCreate then moves the activity's
 * content into it. findViewById and getSwipeBackLayout need onActivityCreate to have run first, or
 * the layout is still null.
 */
package com.tz.tzresource.base.swipe;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

/**
 * 让Activity可以滑动关闭：窗口背景透明，内容由SwipeBackLayout包住
 */
public class SwipeBackActivityHelper {
    private Activity mActivity;
    private SwipeBackLayout mSwipeBackLayout;

    public SwipeBackActivityHelper(Activity activity) {
        mActivity = activity;
    }

    public void onActivityCreate() {
        // Transparent, so the screen underneath shows through while the content slides away.
        mActivity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mActivity.getWindow().getDecorView().setBackgroundDrawable(null);
        mSwipeBackLayout = new SwipeBackLayout(mActivity);
    }

    public void onPostCreate() {
        mSwipeBackLayout.attachToActivity(mActivity);
    }

    public View findViewById(int id) {
        return mSwipeBackLayout.findViewById(id);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }
}
