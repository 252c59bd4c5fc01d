/*
 * Fragment version of the paged list. initWidget wires the adapter from getAdapter() into a
 * vertical list with load-more on and this fragment as listener. A refresh resets curPage to 1 and
 * a load-more increments it; both then call initData, which subclasses implement to load that
 * page.
 */
package com.tz.tzresource.base;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.tz.tzresource.R;
import com.zhouyou.recyclerview.XRecyclerView;

/**
 * 下拉刷新、上拉加载的列表Fragment，子类在 initData 中按 curPage 取数据
 */
public abstract class BaseListFragment<T> extends BaseFragment implements XRecyclerView.LoadingListener {

    @Bind(R.id.recyclerView)
    protected XRecyclerView recyclerView;
    protected BaseRecycleViewStatusAdapter<T> adapter;
    protected int curPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        adapter = getAdapter();
        // mContext was set in onAttach, which runs before the view is created.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        adapter.setState(1);
    }

    protected abstract BaseRecycleViewStatusAdapter<T> getAdapter();

    @Override
    public void onRefresh() {
        curPage = 1;
        // Load-more is turned back on so that paging can resume from the first page.
        recyclerView.setLoadingMoreEnabled(true);
        initData();
    }

    @Override
    public void onLoadMore() {
        curPage++;
        initData();
    }
}
