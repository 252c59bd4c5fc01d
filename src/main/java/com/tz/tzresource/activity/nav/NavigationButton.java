/*
 * Builds a bottom navigation button in code: a vertical, centered LinearLayout with a 24dp icon
 * above an 11sp title whose color follows the selected state. init() sets the icon, the title and
 * a target class, whose name also becomes the value returned by getTag(). The fragment slot starts
 * empty and is only filled and read by callers through setFragment and getFragment.
 */
package com.tz.tzresource.activity.nav;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tz.tzresource.R;

/**
 * 底部导航按钮：图标在上，文字在下，选中状态由图标的 selector 与文字颜色体现
 */
public class NavigationButton extends LinearLayout {
    /**
     * Null until setFragment is called.
     */
    private Fragment mFragment = null;
    private Class<?> mClx;
    private ImageView mIconView;
    private TextView mTitleView;
    private String mTag;

    public NavigationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mIconView = new ImageView(context);
        // 24dp converted to pixels; for example, at density 2.0 this gives 48px.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        addView(mIconView, new LayoutParams(size, size));
        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        // The first matching state set wins. Selected views use main_blue, and the empty set
        // matches every other state, so it must stay last.
        mTitleView.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{ContextCompat.getColor(context, R.color.main_blue),
                        ContextCompat.getColor(context, R.color.main_txt_color_9)}));
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void init(@DrawableRes int resId, String title, Class<?> clx) {
        mIconView.setImageResource(resId);
        mTitleView.setText(title);
        mClx = clx;
        // The fully qualified class name becomes the tag, so two buttons given the same class
        // share one tag.
        mTag = clx.getName();
    }

    public Class<?> getClx() {
        return mClx;
    }

    public Fragment getFragment() {
        return mFragment;
    }

    public void setFragment(Fragment fragment) {
        this.mFragment = fragment;
    }

    /**
     * Overrides View.getTag() to return the class-name tag and not any value set with setTag;
     * returns null before init().
     */
    @Override
    public String getTag() {
        return mTag;
    }
}
