/*
 * Adapter base that supplies the loading, empty and error views used by
 * HelperStateRecyclerViewAdapter. Each view is a centered grey TextView built on first request and
 * then reused. Subclasses pass row layouts through the constructor and bind the rows themselves.
 */
package com.tz.tzresource.base;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tz.tzresource.R;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

/**
 * 带加载中、空数据、加载失败状态的列表适配器，三种状态各用一个复用的提示控件
 */
public abstract class BaseRecycleViewStatusAdapter<T> extends HelperStateRecyclerViewAdapter<T> {
    private View emptyView;
    private View errorView;
    private View loadingView;

    public BaseRecycleViewStatusAdapter(Context context, int... layoutIds) {
        super(context, layoutIds);
    }

    @Override
    public View getEmptyView(ViewGroup parent) {
        // Created once and returned on every later call, whatever parent is passed.
        if (emptyView == null) {
            emptyView = createStateView("暂无数据");
        }
        return emptyView;
    }

    @Override
    public View getErrorView(ViewGroup parent) {
        if (errorView == null) {
            errorView = createStateView("加载失败");
        }
        return errorView;
    }

    @Override
    public View getLoadingView(ViewGroup parent) {
        if (loadingView == null) {
            loadingView = createStateView("正在加载...");
        }
        return loadingView;
    }

    private View createStateView(String text) {
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 80dp turned into pixels; for example, density 3.0 gives 240px above and below the text.
        int padding = (int) (80 * mContext.getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.main_txt_color_9));
        textView.setText(text);
        return textView;
    }
}
