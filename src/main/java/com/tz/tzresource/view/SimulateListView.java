/*
 * Measures as tall as all of its rows, so it can sit inside a scrolling parent.
 */
package com.tz.tzresource.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 嵌在列表项中的 ListView：不滚动，高度展开到显示全部子项
 */
public class SimulateListView extends ListView {

    public SimulateListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with a huge size makes ListView add up every row's height; the shift
        // keeps the size within the bits MeasureSpec leaves beside the mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
