/*
 * Stand-in for Android-PickerView (not served here): a date and time chooser made of NumberPicker
 * columns (year, month, day, hour, minute, second; setType says which show) under a bar with cancel,
 * title and confirm. Confirm hands the chosen time to the OnTimeSelectListener. In dialog mode it
 * lives in a Dialog, otherwise it is laid over the activity's content.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView implements View.OnClickListener {

    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final TimePickerBuilder builder;
    private final FrameLayout root;
    private final LinearLayout container;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final TextView cancelTv, submitTv;
    private Dialog dialog;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        root = new FrameLayout(builder.context);
        container = new LinearLayout(builder.context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout bar = new LinearLayout(builder.context);
        bar.setBackgroundColor(builder.titleBgColor);
        cancelTv = text("取消", builder.cancelColor, builder.subCalSize);
        cancelTv.setOnClickListener(this);
        TextView titleTv = text(builder.titleText, builder.titleColor, builder.titleSize);
        submitTv = text("确定", builder.submitColor, builder.subCalSize);
        submitTv.setOnClickListener(this);
        bar.addView(cancelTv);
        bar.addView(titleTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submitTv);
        container.addView(bar);

        LinearLayout wheels = new LinearLayout(builder.context);
        wheels.setGravity(Gravity.CENTER);
        Calendar now = Calendar.getInstance();
        // Years run from ten before to ten after the current year, and the builder has no setter
        // to change this. Unlike this stub, the library's time picker defaults to 1900 through
        // 2100 when no range is set.
        int[] min = {now.get(Calendar.YEAR) - 10, 1, 1, 0, 0, 0};
        int[] max = {now.get(Calendar.YEAR) + 10, 12, 31, 23, 59, 59};
        int[] value = {now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND)};
        for (int i = 0; i < 6; i++) {
            NumberPicker picker = new NumberPicker(builder.context);
            picker.setMinValue(min[i]);
            picker.setMaxValue(max[i]);
            // A hidden time column counts as 0; a hidden date column keeps today.
            picker.setValue(builder.type[i] || i < 3 ? value[i] : 0);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // Colour and text size reach the wheels only on API 29 and later, where NumberPicker
            // gains setTextColor and setTextSize. The library draws its own wheel views and
            // applies these settings on every API level.
            if (Build.VERSION.SDK_INT >= 29) {
                picker.setTextColor(builder.textColorCenter);
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize,
                        builder.context.getResources().getDisplayMetrics()));
            }
            pickers[i] = picker;
            if (!builder.type[i]) continue;
            wheels.addView(picker);
            wheels.addView(text(LABELS[i], builder.textColorOut, builder.contentTextSize));
        }
        NumberPicker.OnValueChangeListener monthChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fitDays();
            }
        };
        pickers[0].setOnValueChangedListener(monthChange);
        pickers[1].setOnValueChangedListener(monthChange);
        fitDays();
        container.addView(wheels);

        if (builder.isDialog) {
            dialog = new Dialog(builder.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            root.setBackgroundColor(0x66000000);
            root.setOnClickListener(this);
            container.setClickable(true);
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (root.getParent() == null) {
            ((ViewGroup) ((Activity) builder.context).findViewById(android.R.id.content)).addView(root);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == submitTv) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(pickers[0].getValue(), pickers[1].getValue() - 1, pickers[2].getValue(),
                    pickers[3].getValue(), pickers[4].getValue(), pickers[5].getValue());
            builder.listener.onTimeSelect(calendar.getTime(), v);
        }
        if (dialog != null) {
            dialog.dismiss();
        } else {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    private void fitDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1);
        pickers[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private TextView text(String text, int color, int sp) {
        TextView tv = new TextView(builder.context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setGravity(Gravity.CENTER);
        int padding = Math.round(12 * builder.context.getResources().getDisplayMetrics().density);
        tv.setPadding(padding, padding, padding, padding);
        return tv;
    }
}
