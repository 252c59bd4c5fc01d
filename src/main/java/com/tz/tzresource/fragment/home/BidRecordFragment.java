/*
 * Shows record lists chosen by two switches: the tabPos argument read in initBundle and the inner
 * tab picked by the user. initUrl turns that pair into one of four endpoints and tells the adapter
 * which inner tab is shown. getListData requests the current url at currentPage. Refresh,
 * load-more and tab changes all adjust currentPage and call getListData, whose reply either
 * replaces or appends rows.
 */
package com.tz.tzresource.fragment.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.google.gson.reflect.TypeToken;
import com.tz.tzresource.R;
import com.tz.tzresource.adapter.BidRecordAdapter;
import com.tz.tzresource.api.ApiConfig;
import com.tz.tzresource.base.BaseFragment;
import com.tz.tzresource.model.KeepRecordListModel;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.TToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.recyclerview.XRecyclerView;

public class BidRecordFragment extends BaseFragment implements XRecyclerView.LoadingListener, TabLayout.OnTabSelectedListener {
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;

    private int tabPosition;//首页中的tab位置
    private int currentPage = 1;
    private BidRecordAdapter adapter;
    /**
     * The default matches tabPosition 0 with the first inner tab; initUrl(0) in initRecyclerView
     * overwrites it.
     */
    private String url = ApiConfig.GET_UN_RECORD_LIST_GJ;//工程建设


    @Override
    protected void initBundle(Bundle bundle) {
        tabPosition = getArguments().getInt("tabPos");

        super.initBundle(bundle);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bid_record;
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);

        // The tabs are added before the adapter exists. This works because the listener is
        // attached after the tabs, so the first tab's automatic selection reaches no listener.
        initBottomTab();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        super.initData();
        getListData();
    }

    private void initRecyclerView() {
        adapter = new BidRecordAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        adapter.setState(1);

        // Needs the adapter created above, since initUrl sets its type first.
        initUrl(0);
    }


    private void initBottomTab() {
        tabLayout.addTab(tabLayout.newTab().setText("工程建设").setTag(1));
        tabLayout.addTab(tabLayout.newTab().setText("政采采购").setTag(2));
        tabLayout.setOnTabSelectedListener(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Switching the inner tab swaps the endpoint and restarts at page 1; load-more is not
        // re-enabled here, but setData works it out again from the reply.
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
     * Maps the pair to an endpoint: any tabPosition other than 0 uses the second pair, and any pos
     * other than 0 takes the second of a pair, e.g. tabPosition 1 with pos 1 gives
     * GET_AL_RECORD_LIST.
     */
    private void initUrl(int pos) {
        adapter.setType(pos);

        if (tabPosition == 0) {//未录入开标
            if (pos == 0) {//工程建设
                url = ApiConfig.GET_UN_RECORD_LIST_GJ;
            } else {//政采采购
                url = ApiConfig.GET_UN_RECORD_LIST;
            }
        } else {//已录入开标
            if (pos == 0) {//工程建设
                url = ApiConfig.GET_AL_RECORD_LIST_GJ;
            } else {//政采采购
                url = ApiConfig.GET_AL_RECORD_LIST;
            }
        }
    }

    @Override
    public void onRefresh() {
        recyclerView.setLoadingMoreEnabled(true);
        currentPage = 1;
        getListData();
    }

    @Override
    public void onLoadMore() {
        currentPage = currentPage + 1;
        getListData();
    }

    private void getListData() {
        // Only page and size go out, so the endpoint alone carries which list is wanted.
        EasyHttp.get(url)
                .params("page", String.valueOf(currentPage))
                .params("size", "20")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        recyclerView.refreshComplete();
                        // A failed page is asked for again by the next load-more.
                        if (currentPage > 1) currentPage--;
                        TToast.showShort(mContext, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        recyclerView.refreshComplete();

                        KeepRecordListModel model = JsonHelp.readFromJson(s, new TypeToken<KeepRecordListModel>() {
                        }.getType());

                        // A reply without data leaves the list and the load-more setting as they
                        // were.
                        if (model.getData() == null)
                            return;

                        setData(model);
                    }
                });
    }

    private void setData(KeepRecordListModel model) {
        if (currentPage == 1)
            adapter.setListAll(model.getData());
        else
            adapter.addItemsToLast(model.getData());

        // Load-more stays on while fewer items are held than the total, e.g. 20 of 45 keeps it on
        // and 45 of 45 turns it off.
        recyclerView.setLoadingMoreEnabled(adapter.getItemCount() < model.getTotal());
        if (model.getTotal() == 0)
            adapter.setState(2);
    }
}
