/*
 * Builds a RecyclerView decoration that puts a fixed gap between the items of a horizontal list.
 */
package com.tz.tzresource.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerHelper {

    /**
     * 横向列表的竖直分隔：每两个子项之间留出 space dp 的间隔
     */
    public static RecyclerView.ItemDecoration getVerticalDividerItemDecoration(Context context, int space) {
        // Converts dp to pixels once: 8 dp at density 2 gives 16 px, and the cast truncates any
        // fraction.
        final int px = (int) (space * context.getResources().getDisplayMetrics().density);
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Position 0 gets no left offset, so gaps appear only between items and not before
                // the first.
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.left = px;
                }
            }
        };
    }
}
