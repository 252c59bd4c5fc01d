/*
 * List screen under a title bar. initWidget takes the adapter from getAdapter(), attaches it with
 * a vertical layout, enables load-more and registers this as the loading listener. A refresh
 * resets curPage to 1 and a load-more increments it; both then call initData, where subclasses
 * fetch that page.
 */
package com.tz.tzresource.base;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.tz.tzresource.R;
import com.zhouyou.recyclerview.XRecyclerView;

/**
 * 带标题栏的下拉刷新、上拉加载列表页，子类在 initData 中按 curPage 取数据
 */
public abstract class BaseListActivity<T> extends BaseBackActivity implements XRecyclerView.LoadingListener {

    @Bind(R.id.recyclerView)
    protected XRecyclerView recyclerView;
    protected BaseRecycleViewStatusAdapter<T> adapter;
    protected int curPage = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_base_list;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        titleBar.getCenterTextView().setText(getTopTitle());
        // getAdapter() is called once here, and the result is kept for the life of the screen.
        adapter = getAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        adapter.setState(1);
    }

    protected abstract BaseRecycleViewStatusAdapter<T> getAdapter();

    /**
     * 标题栏文字
     */
    protected abstract String getTopTitle();

    @Override
    public void onRefresh() {
        curPage = 1;
        // Load-more is turned back on so that paging can resume from page 1 even if it was turned
        // off earlier.
        recyclerView.setLoadingMoreEnabled(true);
        initData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the fetch, so the first load-more asks for page 2.
        curPage++;
        initData();
    }
}
