/*
 * Base for the app's screens. onCreate runs a fixed sequence: initBundle validates the extras,
 * then the layout from getContentView is set, the activity is registered with ActivityCollector,
 * the status bar is made transparent, and ButterKnife binds views before the dialog helper and the
 * initWidget and initData hooks run. Subclasses fill in those hooks, and onDestroy removes the
 * activity from the collector.
 */
package com.tz.tzresource.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.tz.tzresource.util.ActivityCollector;
import com.tz.tzresource.util.DialogUtil;
import com.tz.tzresource.util.imghelper.GlideApp;

public abstract class BaseActivity extends AppCompatActivity {

    public  DialogUtil dialogHelper;
    protected Context mContext;

    protected RequestManager mImageLoader;

    /**
     * 获取当前布局
     *
     * @return 布局ID
     */
    protected abstract int getContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // When initBundle returns false the activity finishes before any layout, registration or
        // hook runs.
        if (initBundle(getIntent().getExtras())) {
            setContentView(getContentView());
            ActivityCollector.addActivity(this);
            initWindow();
            // Binding has to follow setContentView so the views exist, and it precedes initWidget
            // so subclasses can use bound fields there.
            ButterKnife.bind(this);
            initDialog();
            initWidget();
            initData();
        } else {
            finish();
        }
    }

    private void initDialog() {
        dialogHelper = new DialogUtil(this);
    }


    /**
     * 初始化窗口
     */
    protected void initWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // LAYOUT_FULLSCREEN lets content draw under the status bar, which the transparent
            // colour set below then reveals.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 初始化相关参数
     *
     * @return 如果参数正常则返回true
     */
    protected boolean initBundle(Bundle bundle) {
        return true;
    }

    /**
     * 初始化控件
     */
    protected void initWidget() {

    }

    /**
     * 初始化数据
     */
    protected void initData() {

    }

    /**
     * Lazily creates one Glide RequestManager tied to this activity and returns the same instance
     * on later calls.
     */
    public synchronized RequestManager getImageLoader() {
        if (mImageLoader == null) {
            mImageLoader = GlideApp.with(this);
        }
        return mImageLoader;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);

    }

}
