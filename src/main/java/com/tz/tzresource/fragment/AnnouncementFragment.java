/*
 * Shows announcement lists in two panes: a vertical tab list on the left picks a list type, and a
 * paged XRecyclerView on the right shows the items fetched for it. initBundle picks the tab labels
 * from the tabPosition argument, and setUrl maps the chosen tab to an endpoint and an adapter
 * index. getListData then requests page curPage of 20 items from the current url. Refresh, tab
 * clicks and visibility changes reset curPage to 1 and replace the list, while load-more
 * increments it and appends; the shared curPage, url and load-more flag tie these paths together.
 */
package com.tz.tzresource.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.google.gson.reflect.TypeToken;
import com.tz.tzresource.R;
import com.tz.tzresource.adapter.AnnouncementAdapter;
import com.tz.tzresource.adapter.VerticalTabListAdapter;
import com.tz.tzresource.api.ApiConfig;
import com.tz.tzresource.base.BaseFragment;
import com.tz.tzresource.model.PublishListModel;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.TToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.recyclerview.XRecyclerView;

public class AnnouncementFragment extends BaseFragment implements AdapterView.OnItemClickListener, XRecyclerView.LoadingListener {

    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    /**
     * Left-pane labels, filled by initBundle from tabPosition; they stay null for a tabPosition
     * other than 0, 1 or 2.
     */
    private String[] tabs;
    private VerticalTabListAdapter adapter;
    private AnnouncementAdapter rightAdapter;
    /**
     * Section chosen by the fragment arguments; it selects both the label set in initBundle and
     * the endpoint table in setUrl.
     */
    private int tabPosition;
    /**
     * Page number sent with each request, starting at 1; onRefresh and tab changes reset it to 1,
     * onLoadMore advances it, and a failed later page steps it back.
     */
    private int curPage = 1;
    /**
     * Endpoint of the list being shown; it is replaced by setUrl whenever a tab is chosen.
     */
    private String url = ApiConfig.GET_ZBGG_LIST;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_announcement;
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        initTab();
        initRecycleView();
    }

    private void initRecycleView() {
        rightAdapter = new AnnouncementAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(rightAdapter);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        rightAdapter.setState(1);
        // The adapter gets the section here as well as the per-tab index that setUrl sets.
        rightAdapter.setTabPosition(tabPosition);
        // Must follow the adapter's creation, because setUrl calls rightAdapter.setIndex; it makes
        // the first load use the first tab's endpoint.
        setUrl(0);
    }

    private void initTab() {
        adapter = new VerticalTabListAdapter(getActivity(), tabs);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 得到焦点 初始化数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads each time the page becomes visible rather than in onResume. Becoming visible
        // again reloads from the first page with load-more on, as a pull does; the first time
        // comes before the view exists.
        if (isVisibleToUser && recyclerView != null) {
            onRefresh();
        } else if (isVisibleToUser) {
            getListData();
        }
    }

    private void getListData() {
        // Requests the current page of the current url, 20 items at a time; the body arrives as a
        // raw string and is parsed in onSuccess.
        EasyHttp.get(url)
                .params("page", curPage + "")
                .params("size", "20")
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        // Stops the refresh indicator before the error is shown.
                        recyclerView.refreshComplete();
                        // A failed later page is asked for again by the next load-more.
                        if (curPage > 1) {
                            curPage--;
                        }
                        TToast.showShort(mContext, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String returnData) {
                        recyclerView.refreshComplete();
                        // Parses the whole response into PublishListModel, which supplies both the
                        // item list and the server's total.
                        PublishListModel model = JsonHelp
                                .readFromJson(returnData, new TypeToken<PublishListModel>() {
                                }.getType());

                        // A response without a data list leaves the current items, the load-more
                        // flag and curPage as they are.
                        if (model.getData() == null){
                            return;
                        }

                        // Page 1 replaces the list, so a refresh or tab change drops earlier
                        // items; later pages append.
                        if (curPage == 1) {
                            rightAdapter.setListAll(model.getData());
                        } else {
                            rightAdapter.addItemsToLast(model.getData());
                        }

                        // Load-more turns off once the adapter holds exactly the server's total;
                        // onRefresh and a type change turn it back on.
                        if (rightAdapter.getItemCount() == model.getTotal()) {
                            // With a total of 45, pages 1, 2 and 3 bring the count to 20, 40 and
                            // 45, and only the third matches.
                            recyclerView.setLoadingMoreEnabled(false);
                        }

                        // A total of 0 puts the adapter in state 2 after the empty list has been
                        // set; refreshListData sets state 1 again.
                        if (model.getTotal() == 0) {
                            rightAdapter.setState(2);
                        }

                    }
                });
    }

    @Override
    protected void initBundle(Bundle bundle) {
        // Read from the fragment arguments rather than the passed bundle; a missing key gives 0,
        // the first section.
        tabPosition = getArguments().getInt("tabPosition");
        switch (tabPosition) {
            case 0:
                tabs = new String[]{"招标公告", "预审公告", "补充公告", "候选公示"};
                break;
            case 1:
                tabs = new String[]{"采购公告", "成交公告"};
                break;
            case 2:
                tabs = new String[]{"招标公告", "成交公告"};
                break;
        }
        super.initBundle(bundle);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Marks the clicked row as checked, then switches the endpoint and reloads from page 1.
        adapter.setCheckIndex(position);
        setUrl(position);
        refreshListData();
    }

    /**
     * 找到URL
     *
     * @param index
     */
    private void setUrl(int index) {
        // Maps the section and tab to an endpoint and tells the adapter the tab index; an index
        // with no case keeps the previous url and index. For example, tabPosition 1 with index 1
        // selects GET_CJGS_LIST and adapter index 1.
        switch (tabPosition) {
            case 0:
                switch (index) {
                    case 0: // 招标公告
                        url = ApiConfig.GET_ZBGG_LIST;
                        rightAdapter.setIndex(0);
                        break;
                    case 1: // 预审公告
                        url = ApiConfig.GET_YSGG_LIST;
                        rightAdapter.setIndex(1);
                        break;
                    case 2: // 补充公告
                        url = ApiConfig.GET_YSGS_LIST;
                        rightAdapter.setIndex(2);
                        break;
                    case 3: // 候选公示
                        url = ApiConfig.GET_HXGS_LIST;
                        rightAdapter.setIndex(3);
                        break;
                }
                break;
            case 1: // 国企
                switch (index) {
                    case 0: // 采购公告
                        url = ApiConfig.GET_CGGG_LIST;
                        rightAdapter.setIndex(0);
                        break;
                    case 1: // 成交公告
                        url = ApiConfig.GET_CJGS_LIST;
                        rightAdapter.setIndex(1);
                        break;
                }
                break;
            case 2: // 产权
                switch (index) {
                    case 0: // 招标公告
                        url = ApiConfig.CQ_GET_ZBGG_LIST;
                        rightAdapter.setIndex(0);
                        break;
                    case 1: // 成交公告
                        url = ApiConfig.CQ_GET_CJGS_LIST;
                        rightAdapter.setIndex(1);
                        break;
                }
                break;
        }
    }

    private void refreshListData() {
        // Clears a previous empty state before the new type loads, and turns load-more back on.
        rightAdapter.setState(1);
        recyclerView.setLoadingMoreEnabled(true);
        curPage = 1;
        getListData();
    }


    @Override
    public void onRefresh() {
        // Turns load-more back on in case a full list turned it off, then reloads page 1, which
        // replaces the list on success.
        recyclerView.setLoadingMoreEnabled(true);
        curPage = 1;
        getListData();
    }

    @Override
    public void onLoadMore() {
        // Advances the page before requesting it, so onSuccess appends the items because curPage
        // is then above 1.
        curPage++;
        getListData();
    }

}
