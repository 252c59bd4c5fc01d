/*
 * Lists bid openings for a period fixed by the tabPos argument, split by an inner two-tab bar
 * whose tag is sent as type. getListData picks the day or week list endpoint from tabPosition and
 * sends type and currentPage. The one shared callBack then replaces or appends rows, depending on
 * currentPage when the reply arrives. getNumbData runs once at start, fetches per-type counts from
 * the matching count endpoint and writes them into the two tab labels.
 */
package com.tz.tzresource.fragment.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.google.gson.reflect.TypeToken;
import com.tz.tzresource.R;
import com.tz.tzresource.adapter.BidCommonAdapter;
import com.tz.tzresource.api.ApiConfig;
import com.tz.tzresource.base.BaseFragment;
import com.tz.tzresource.model.CmsBidPageDataModel;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.TToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.recyclerview.XRecyclerView;

public class BidCommonFragment extends BaseFragment implements XRecyclerView.LoadingListener, TabLayout.OnTabSelectedListener {
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;

    private BidCommonAdapter adapter;
    /**
     * Read from the fragment arguments in initBundle; 0 picks the day endpoints and 1 the week
     * endpoints, for both the lists and the counts.
     */
    private int tabPosition;
    /**
     * Holds the tag of the selected inner tab, 1 or 2, which is sent as the type parameter; it
     * starts at 1 to match the first tab.
     */
    private int type = 1;
    private int currentPage = 1;

    @Override
    protected void initData() {
        getListData();
        // The counts are fetched only here, so refresh and tab switches leave the tab labels as
        // they were.
        getNumbData();
    }

    private void getListData() {
        GetRequest request = null;

        if (tabPosition == 0) //天
            request = EasyHttp.get(ApiConfig.GET_BID_OPEN_DAY_LIST);
        else if (1 == tabPosition) //周
            request = EasyHttp.get(ApiConfig.GET_BID_OPEN_WEEK_LIST);


        // The request uses the callBack field below, which is set when the fragment is
        // constructed, before any view event can reach this method.
        request.params("type", String.valueOf(type))
                .params("page", String.valueOf(currentPage))
                .params("size", "20")
                .execute(callBack);
    }

    /**
     * One callback instance serves every list request, so each reply is applied with whatever
     * currentPage and tab are current when it arrives.
     */
    private SimpleCallBack<String> callBack = new SimpleCallBack<String>() {
        @Override
        public void onError(ApiException e) {
            recyclerView.refreshComplete();
            // A failed later page is asked for again by the next load-more.
            if (currentPage > 1)
                currentPage = currentPage - 1;
            TToast.showShort(mContext, e.getMessage());
        }

        @Override
        public void onSuccess(String s) {
            recyclerView.refreshComplete();

            CmsBidPageDataModel cmsBidPageDataModel = JsonHelp.readFromJson(s, new TypeToken<CmsBidPageDataModel>() {
            }.getType());

            // A reply with no data is dropped once the spinner stops, and the list stays as it
            // was.
            if (cmsBidPageDataModel.getData() == null)
                return;

            setData(cmsBidPageDataModel);
        }
    };

    /**
     * Each period has two count requests, one per type, and each updates one tab label on its own,
     * so the labels may change in either order.
     */
    private void getNumbData() {
        if (tabPosition == 0) {//天
            EasyHttp.get(ApiConfig.GET_BID_OPEN_DAY_NUM)
                    .params("type", "1")
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            TToast.showShort(mContext, e.getMessage());
                        }

                        @Override
                        public void onSuccess(String s) {
                            // Tab 0 was created with tag 1, so the type 1 count belongs on it.
                            tabLayout.getTabAt(0).setText("工程" + getStr(s));
                        }
                    });

            EasyHttp.get(ApiConfig.GET_BID_OPEN_DAY_NUM)
                    .params("type", "2")
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            TToast.showShort(mContext, e.getMessage());
                        }

                        @Override
                        public void onSuccess(String s) {
                            tabLayout.getTabAt(1).setText("政采" + getStr(s));
                        }
                    });
        } else if (1 == tabPosition) {//周

            EasyHttp.get(ApiConfig.GET_BID_OPEN_WEEK_NUM)
                    .params("type", "1")
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            TToast.showShort(mContext, e.getMessage());
                        }

                        @Override
                        public void onSuccess(String s) {
                            tabLayout.getTabAt(0).setText("工程" + getStr(s));
                        }
                    });

            EasyHttp.get(ApiConfig.GET_BID_OPEN_WEEK_NUM)
                    .params("type", "2")
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            TToast.showShort(mContext, e.getMessage());
                        }

                        @Override
                        public void onSuccess(String s) {
                            tabLayout.getTabAt(1).setText("政采" + getStr(s));
                        }
                    });
        }
    }

    /**
     * Formats a count for a tab label: "0" gives an empty suffix so the label stays bare, while
     * "12" gives "(12)".
     */
    private String getStr(String s) {
        if (s.equals("0"))
            return "";
        else
            return "(" + s + ")";
    }

    private void setData(CmsBidPageDataModel cmsBidPageDataModel) {
        if (currentPage == 1)
            adapter.setListAll(cmsBidPageDataModel.getData());
        else
            adapter.addItemsToLast(cmsBidPageDataModel.getData());

        // Load-more stops when the adapter count equals the total, e.g. a count of 45 against a
        // total of 45; any other count leaves it on.
        if (adapter.getItemCount() == cmsBidPageDataModel.getTotal())
            recyclerView.setLoadingMoreEnabled(false);

        if (cmsBidPageDataModel.getTotal() == 0)
            adapter.setState(2);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        // tabPos is read from getArguments, not from the bundle parameter, before the base
        // handling runs.
        tabPosition = getArguments().getInt("tabPos");

        super.initBundle(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bid_common;
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);

        // The adapter is created here, before initBottomTab attaches the tab listener, because
        // onTabSelected uses it.
        adapter = new BidCommonAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        adapter.setState(1);

        initBottomTab();
    }

    private void initBottomTab() {
        // Tags 1 and 2 become the type parameter when a tab is selected.
        tabLayout.addTab(tabLayout.newTab().setText("工程").setTag(1));
        tabLayout.addTab(tabLayout.newTab().setText("政采").setTag(2));
        // The listener is attached after both tabs are added, so the automatic selection of the
        // first tab on add starts no request.
        tabLayout.setOnTabSelectedListener(this);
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

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A tab switch restarts at page 1 with load-more on again, and setListAll replaces the
        // previous tab's items when the response arrives.
        adapter.setTabIndex(tab.getPosition());
        // The cast needs every tab to carry an Integer tag, as both tabs made in initBottomTab do.
        type = (int) tab.getTag();
        recyclerView.setLoadingMoreEnabled(true);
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
}
