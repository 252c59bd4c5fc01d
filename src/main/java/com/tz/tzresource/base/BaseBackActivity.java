/*
 * Adds a title bar to BaseActivity. initWidget registers this activity as its listener. A
 * left-button click finishes the screen, and every click, including that one, is then passed to
 * onTitleBarClick for subclasses.
 */
package com.tz.tzresource.base;

import android.view.View;

import butterknife.Bind;

import com.tz.tzresource.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public abstract class BaseBackActivity extends BaseActivity implements CommonTitleBar.OnTitleBarListener {


    @Bind(R.id.title_bar)
    protected CommonTitleBar titleBar;

    @Override
    protected void initWidget() {
        super.initWidget();
        titleBar.setListener(this);
    }


    @Override
    public void onClicked(View v, int action, String extra) {
        if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
            finish();
        }
        onTitleBarClick(v, action, extra);
    }


    protected void onTitleBarClick(View v, int action, String extra) {

    }
}
