/*
 * Stand-in for com.hg.library's BreadcrumbView (not served here): the step names in a row joined by
 * arrows; steps before the current one are blue, the current one bold orange, later ones grey.
 */
package com.hg.library.step;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class BreadcrumbView extends HorizontalScrollView {

    private final LinearLayout row;
    private List<ProjectProgressInfoModel> lists;
    private int step;

    public BreadcrumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        addView(row);
    }

    public void setLists(List<ProjectProgressInfoModel> lists) {
        this.lists = lists;
        refresh();
    }

    public void setStep(int step) {
        this.step = step;
        refresh();
    }

    private void refresh() {
        row.removeAllViews();
        if (lists == null) return;
        for (int i = 0; i < lists.size(); i++) {
            ProjectProgressInfoModel model = lists.get(i);
            TextView tv = new TextView(getContext());
            tv.setText(i == 0 ? model.getName() : " › " + model.getName());
            tv.setTextSize(12);
            tv.setTextColor(model.getStep() < step ? 0xFF4DA6FF : model.getStep() == step ? 0xFFF08C00 : 0xFF999999);
            tv.setTypeface(null, model.getStep() == step ? Typeface.BOLD : Typeface.NORMAL);
            row.addView(tv);
        }
    }
}
