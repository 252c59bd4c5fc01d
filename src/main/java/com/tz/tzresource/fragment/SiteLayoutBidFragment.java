/*
 * Shows a paged, pull-to-refresh list of site reservation records under two tabs. The "tabPos"
 * argument and the selected tab together pick one of four endpoints in initUrl. initWidget builds
 * the tabs and the adapter, then initData fetches page 1. Refresh, tab change and load-more each
 * set currentPage and call getListData. Its callback replaces the list for page 1 or appends later
 * pages in setData, and turns load-more off once the adapter holds the reported total.
 */
package com.tz.tzresource.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.google.gson.reflect.TypeToken;
import com.tz.tzresource.R;
import com.tz.tzresource.adapter.SiteLayoutAdapter;
import com.tz.tzresource.api.ApiConfig;
import com.tz.tzresource.base.BaseFragment;
import com.tz.tzresource.model.SiteAppointListModel;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.TToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.recyclerview.XRecyclerView;

/**
 * 选场布模块   竞买申请
 */
public class SiteLayoutBidFragment extends BaseFragment implements XRecyclerView.LoadingListener, TabLayout.OnTabSelectedListener {


    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Created in initRecyclerView; initUrl and onTabSelected use it, so it must exist before
     * either runs.
     */
    private SiteLayoutAdapter adapter;
    /**
     * One-based page index; page 1 means the response replaces the list rather than extending it.
     */
    private int currentPage   = 1;
    /**
     * Read once from the "tabPos" argument; fixed for the fragment's lifetime.
     */
    private int tabPosition;
    /**
     * Starts as the endpoint for tabPosition 0 and tab 0; initUrl overwrites it before the first
     * request.
     */
    private String url = ApiConfig.GET_UN_RESERVATION_LIST_GJ;

    public SiteLayoutBidFragment() {
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        initBottomTab();
        initRecyclerView();
    }

    @Override
    protected void initBundle(Bundle bundle) {
        Bundle arguments = getArguments();
        // getArguments must hold the bundle here, since the call is made on it directly; a missing
        // "tabPos" key reads as 0.
        tabPosition = arguments.getInt("tabPos");
        super.initBundle(bundle);
    }

    @Override
    protected void initData() {
        getListData();
    }

    private void initBottomTab() {
        // The tags 1 and 2 are not read here; endpoint choice uses the tab's position (0 or 1)
        // instead.
        tabLayout.addTab(tabLayout.newTab().setText("工程建设").setTag(1));
        tabLayout.addTab(tabLayout.newTab().setText("政采采购").setTag(2));
        // The listener is set after both tabs are added, so the initial selection of the first tab
        // does not call onTabSelected before the adapter exists.
        tabLayout.setOnTabSelectedListener(this);
    }

    private void initRecyclerView() {
        adapter = new SiteLayoutAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        adapter.setState(1);
        // Sets the endpoint for the first tab now, so the request from initData goes to the list
        // matching tabPosition.
        initUrl(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_site_layout_bid;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Switching tabs restarts at page 1 so the new list replaces the old one in setData.
        initUrl(tab.getPosition());
        currentPage = 1;
        adapter.setState(1);
        getListData();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Picks the endpoint. tabPosition 0 uses the "Un" lists and any other value the "Al" lists;
     * type 0 uses srec and any other type srdp.
     */
    private void initUrl(int type) {
        adapter.setType(type);
        if(tabPosition == 0){
            if(type == 0){
                url = ApiConfig.GET_UN_RESERVATION_LIST_GJ;
            }else{
                url = ApiConfig.GET_UN_RESERVATION_LIST;
            }
        }else{
            if(type == 0){
                url = ApiConfig.GET_AL_RESERVATION_LIST_GJ;
            }else{
                url = ApiConfig.GET_AL_RESERVATION_LIST;
            }
        }

    }

    @Override
    public void onRefresh() {
        // Load-more is re-enabled because setData may have turned it off when the previous list
        // was complete.
        recyclerView.setLoadingMoreEnabled(true);
        currentPage = 1;
        getListData();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; onError steps it back on failure.
        currentPage++;
        getListData();
    }

    /**
     * 获取数据
     */
    private void getListData() {
        // Each call requests 20 rows of the current url and page; there is no guard against a
        // second request while one is in flight.
        EasyHttp.get(url)
                .params("page", String.valueOf(currentPage))
                .params("size", "20")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        recyclerView.refreshComplete();
                        // A failed later page is asked for again by the next load-more.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        TToast.showShort(mContext,e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        recyclerView.refreshComplete();
                        SiteAppointListModel siteAppointListModel = JsonHelp.readFromJson(response, new TypeToken<SiteAppointListModel>() {}.getType());
                        // A response without data leaves the list and the load-more state as they
                        // were.
                        if (siteAppointListModel.getData() == null) {
                            return;
                        }
                        setData(siteAppointListModel);
                    }
                });


    }

    //获取数据后设置
    private void setData(SiteAppointListModel siteAppointListModel) {
        if (currentPage == 1) {
            adapter.setListAll(siteAppointListModel.getData());
        } else {
            adapter.addItemsToLast(siteAppointListModel.getData());
        }
        // Example: total 45, pages 1 and 2 give 40 items, so load-more stays on; page 3 adds 5, 45
        // >= 45 turns it off.
        recyclerView.setLoadingMoreEnabled(adapter.getItemCount() >= siteAppointListModel.getTotal() ? false : true);
        // A total of 0 switches the adapter to state 2, the same state SiteLayoutMagFragment sets
        // on an empty response.
        if (siteAppointListModel.getTotal() == 0) {
            adapter.setState(2);
        }
    }
}
