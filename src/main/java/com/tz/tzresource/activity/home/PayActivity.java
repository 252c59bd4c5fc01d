/*
 * Payment form screen whose title and button style are set once in initWidget. show puts an int
 * "type" extra on the intent, initBundle copies it into type, and initTitle reads type afterwards.
 * Only a nonzero type replaces the title text, so 0 or a missing extra keeps the title the base
 * class sets.
 */
package com.tz.tzresource.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.Bind;

import com.android.xselector.XSelector;
import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseBackActivity;

/**
 * 支付填写页
 */

public class PayActivity extends BaseBackActivity {

    @Bind(R.id.btn_pay)
    Button payBtn;

    private int type;

    @Override
    protected void initWidget() {
        super.initWidget();
        initTitle();
        initShape();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        type = getIntent().getIntExtra("type", 0);
        return super.initBundle(bundle);
    }

    private void initTitle() {
        // For example, show(context, 1) gets the new title, while show(context, 0) leaves the
        // title unchanged.
        if (type != 0) {
            titleBar.getCenterTextView().setText("缴纳服务费");
        }
    }

    private void initShape() {
        // payBtn's background is replaced in code with a rounded shape of radius 4 in the given
        // default color.
        XSelector.shapeSelector()
                .radius(4.0f)
                .defaultBgColor("#4DA6FF")
                .into(payBtn);
    }


    /**
     * type becomes the "type" extra that initBundle reads.
     */
    public static void show(Context context, int type) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pay;
    }
}
