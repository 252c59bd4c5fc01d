/*
 * Gives a PreferenceActivity swipe-to-close behaviour by handing the work to a helper created in
 * onCreate. onCreate and then onPostCreate drive the helper's setup in that order. The three
 * interface methods all go through the helper's SwipeBackLayout, so they need onCreate to have run
 * first.
 */
package com.tz.tzresource.base.swipe;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.View;

public class SwipeBackPreferenceActivity extends PreferenceActivity implements SwipeBackActivityBase {

    private SwipeBackActivityHelper mHelper; //活动的辅助对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 实例化辅助对象
         */
        mHelper = new SwipeBackActivityHelper(this);
        /**
         * 初始化活动
         */
        mHelper.onActivityCreate();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mHelper.onPostCreate(); //活动创建之后的操作
    }

    @Override
    public View findViewById(int id) {
        View v = super.findViewById(id);
        // mHelper is null until onCreate assigns it, so until then only the activity's own views
        // are searched; after that, an id not found there is looked up through the helper.
        if (v == null && mHelper != null) {
            return mHelper.findViewById(id);
        }
        return v;
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mHelper.getSwipeBackLayout();
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable); //设置是否可滑动关闭活动
    }

    @Override
    public void scrollToFinishActivity() {
        getSwipeBackLayout().scrollToFinishActivity(); //滑动关闭活动
    }
}
