/*
 * Contract for activities that close by swiping: expose the layout, toggle the gesture, scroll to
 * finish.
 */
package com.tz.tzresource.base.swipe;

interface SwipeBackActivityBase {

    SwipeBackLayout getSwipeBackLayout(); //得到SwipeBackLayout对象

    void setSwipeBackEnable(boolean enable); //设置是否可以滑动退出

    void scrollToFinishActivity(); //滑出退出销毁当前Activity
}
