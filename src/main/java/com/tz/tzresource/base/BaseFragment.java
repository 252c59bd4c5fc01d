/*
 * Base fragment that keeps its inflated view when its view is created again. The first
 * onCreateView inflates getLayoutId(), binds ButterKnife and runs initWidget and then initData
 * once. Later calls detach the same root from its old parent and return it. initBundle receives
 * the arguments in onCreate, before any view exists, and mContext is set on attach.
 */
package com.tz.tzresource.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected View mRoot;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBundle(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRoot != null) {
            // 切换Tab时复用已创建的布局
            ViewGroup parent = (ViewGroup) mRoot.getParent();
            if (parent != null) {
                // A view can have only one parent, so it must leave the old container before the
                // new one adds it.
                parent.removeView(mRoot);
            }
        } else {
            mRoot = inflater.inflate(getLayoutId(), container, false);
            // Bound before initWidget so that @Bind fields are set by the time subclasses use
            // them.
            ButterKnife.bind(this, mRoot);
            initWidget(mRoot);
            initData();
        }
        return mRoot;
    }

    /**
     * 获取当前布局
     *
     * @return 布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化参数，bundle 为 getArguments()，可能为null
     */
    protected void initBundle(Bundle bundle) {

    }

    /**
     * 初始化控件
     */
    protected void initWidget(View root) {

    }

    /**
     * 初始化数据
     */
    protected void initData() {

    }
}
