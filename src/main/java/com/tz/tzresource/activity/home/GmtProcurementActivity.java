/*
 * Government procurement list screen: a vertical tab list chooses one of three list endpoints, a
 * top popup chooses a project type, and a search box filters by title, with results paged 20 at a
 * time into a recycler view. Every load goes through getListData, which reads the shared fields
 * url, projType and curPage plus the search text. Each trigger (tab click, popup pick, search key,
 * pull-to-refresh, load-more, resume) first sets those fields, then calls it. Page 1 replaces the
 * adapter rows and later pages are appended. The project-type list for the popup is requested from
 * initData.
 */
package com.tz.tzresource.activity.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.reflect.TypeToken;
import com.tz.tzresource.R;
import com.tz.tzresource.adapter.GmtProcurementAdapter;
import com.tz.tzresource.adapter.VerticalTabListAdapter;
import com.tz.tzresource.api.ApiConfig;
import com.tz.tzresource.base.BaseBackActivity;
import com.tz.tzresource.model.NameCodeModel;
import com.tz.tzresource.model.PubAmmounceZCPageModel;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.KeyBoardUtil;
import com.tz.tzresource.util.TToast;
import com.tz.tzresource.view.pop.TopClassPop;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;

/**
 * 政府采购
 */
public class GmtProcurementActivity extends BaseBackActivity implements AdapterView.OnItemClickListener, XRecyclerView.LoadingListener
        , TopClassPop.OnSelectorListener, TextView.OnEditorActionListener {
    /**
     * Tab labels; their positions must match the cases in onItemClick (0 uses the first endpoint
     * with adapter type 0, while 1 and 2 use type 1).
     */
    public static final String[] tabs = {"采购公告", "中标(成交)公告", "征求意见"};

    @Bind(R.id.edt_search)
    EditText searchEdt;
    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.ll_content)
    LinearLayout contentLl;
    private VerticalTabListAdapter adapter;
    private TopClassPop classPop;
    private GmtProcurementAdapter rightAdapter;
    /**
     * Project type filter sent as "proj_type". "0" is the value each tab switch and search resets
     * it to; the class popup replaces it.
     */
    private String projType = "0";
    /**
     * One-based page number sent as "page"; onLoadMore raises it and a failed load-more lowers it
     * again.
     */
    private int curPage = 1;
    /**
     * Endpoint for the selected tab; it starts on the first tab's list, matching the first tab
     * label.
     */
    private String url = ApiConfig.GET_CMS_ZC_PUB_LIST;
    private TextView classTv;

    @Override
    protected void initWidget() {
        super.initWidget();
        initTitleBar();
        initTab();
        // initRecycleView creates rightAdapter, which every getListData callback and
        // refreshListData use.
        initRecycleView();
        initPop();
        searchEdt.setOnEditorActionListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        getClassData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list from page 1 with the current tab, filter and search text every time the
        // screen comes back to the foreground.
        onRefresh();
    }


    /**
     * Builds one GET on the current endpoint from the shared fields. Example: tab 1 with an empty
     * search box and two load-mores sends page=3, size=20, title="" and the current proj_type to
     * the bid-win endpoint.
     */
    private void getListData() {
        EasyHttp.get(url)
                .params("proj_type", projType)
                .params("title", searchEdt.getText().toString().trim())
                .params("page", curPage + "")
                .params("size", "20")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // State 2 is the same state shown when the server reports a total of 0.
                        // A failed load-more gives its page back.
                        recyclerView.refreshComplete();
                        // Example: a load-more for page 3 fails, so curPage drops back to 2 and
                        // the next load-more asks for page 3 again; a failed page 1 stays at 1.
                        if (curPage > 1) curPage--;
                        rightAdapter.setState(2);
                        TToast.showShort(GmtProcurementActivity.this, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        PubAmmounceZCPageModel model = JsonHelp.readFromJson(s, new TypeToken<PubAmmounceZCPageModel>() {
                        }.getType());
                        // This is called before the null check, so the refresh indicator stops
                        // even when no data comes back.
                        recyclerView.refreshComplete();
                        // With no data list, the existing rows and the load-more setting stay as
                        // they were.
                        if (model.getData() == null) return;
                        if (curPage == 1)
                            rightAdapter.setListAll(model.getData());
                        else
                            rightAdapter.addItemsToLast(model.getData());
                        // Example with a total of 45: page 1 gives 20 rows, page 2 gives 40 and
                        // page 3 gives 45, which equals the total, so load-more is switched off.
                        // The test is exact equality with the server total.
                        if (rightAdapter.getItemCount() == model.getTotal()) {
                            recyclerView.setLoadingMoreEnabled(false);
                        }
                        if (model.getTotal() == 0)
                            rightAdapter.setState(2);
                    }
                });
    }

    private void getClassData() {
        EasyHttp.get(ApiConfig.GET_CMS_PUB_D_PROJECT_TYPE_LIST)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        TToast.showShort(GmtProcurementActivity.this, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        ArrayList<NameCodeModel> list = JsonHelp.readFromJson(s,
                                new TypeToken<ArrayList<NameCodeModel>>() {
                                }.getType());
                        // Hands the parsed type list to the popup, which the title-bar text opens.
                        classPop.setList(list);
                    }
                });
    }

    private void initRecycleView() {
        rightAdapter = new GmtProcurementAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(rightAdapter);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        // refreshListData and callBack set state 1 again before each new filtered load.
        rightAdapter.setState(1);
    }

    private void initPop() {
        classPop = TopClassPop.create(this)
                .setAnimationStyle(R.style.TopPopAnim)
                .setDimView(contentLl)
                .apply();
        classPop.setListener(this);
    }

    private void initTab() {
        adapter = new VerticalTabListAdapter(this, tabs);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_gmt_procurement;
    }


    private void initTitleBar() {
        // The title bar's right custom view is used as a TextView; tapping it opens the class
        // popup anchored to the tapped view.
        classTv = (TextView) titleBar.getRightCustomView();
        classTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                classPop.show(v, 0);
            }
        });
    }

    // 启动这个Activity的Intent
    public static void show(Context context) {
        context.startActivity(new Intent(context, GmtProcurementActivity.class));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions outside 0 to 2 change neither the endpoint nor the adapter type, but the list
        // is still reloaded.
        adapter.setCheckIndex(position);
        switch (position) {
            case 0:
                url = ApiConfig.GET_CMS_ZC_PUB_LIST;
                rightAdapter.setType(0);
                break;
            case 1:
                rightAdapter.setType(1);
                url = ApiConfig.GET_CMS_PUB_DP_BID_WIN_LIST;
                break;
            case 2:
                rightAdapter.setType(1);
                url = ApiConfig.GET_CMS_PUB_DP_OPTION_LIST;
                break;
        }
        // A tab switch also resets the type filter to "0" and the page to 1, while the search text
        // is kept.
        refreshListData();
    }

    /**
     * Resets the class popup and the type filter to their first entry, load-more and the page to 1,
     * then reloads with the current search text.
     */
    private void refreshListData() {
        // Load-more is switched on again because the earlier list may have switched it off on
        // reaching its total.
        rightAdapter.setState(1);
        recyclerView.setLoadingMoreEnabled(true);
        classPop.setCurIndex(0);
        projType = "0";
        curPage = 1;
        getListData();
    }


    @Override
    public void callBack(NameCodeModel model) {
        // Unlike refreshListData, this keeps the popup index untouched and applies the chosen type
        // value, keeping the current tab and search text.
        projType = String.valueOf(model.getValue());
        rightAdapter.setState(1);
        recyclerView.setLoadingMoreEnabled(true);
        curPage = 1;
        getListData();
    }

    @Override
    public void onRefresh() {
        // The adapter state and projType are left as they are; only paging restarts.
        recyclerView.setLoadingMoreEnabled(true);
        curPage = 1;
        getListData();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request; onError lowers it again if the load fails.
        curPage++;
        getListData();
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled; any other action returns false, so the
        // default editor handling goes on.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyBoardUtil.hideSoftKeybord(this);
            // A search also resets the type filter to "0" and the popup to its first entry.
            refreshListData();
            return true;
        }
        return false;
    }
}
