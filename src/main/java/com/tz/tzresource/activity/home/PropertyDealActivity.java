/*
 * Shows property-deal listings as a vertical tab list beside a paged, pull-to-refresh result list,
 * filtered by the chosen tab and by a title typed in the search box. Choosing a tab, pressing
 * search, pulling to refresh, scrolling to the end or returning to the screen all reset or advance
 * curPage and then call getListData. getListData reads the shared url, type, curPage and search
 * text. Page 1 replaces the list and later pages are appended, and load-more is turned off once
 * the list holds as many items as the server's total.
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
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.reflect.TypeToken;
import com.tz.tzresource.R;
import com.tz.tzresource.adapter.PropertyDealAdapter;
import com.tz.tzresource.adapter.VerticalTabListAdapter;
import com.tz.tzresource.api.ApiConfig;
import com.tz.tzresource.base.BaseBackActivity;
import com.tz.tzresource.model.CqListModel;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.KeyBoardUtil;
import com.tz.tzresource.util.TToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.recyclerview.XRecyclerView;

/**
 * PropertyDealActivity
 * 产权交易
 */


public class PropertyDealActivity extends BaseBackActivity implements AdapterView.OnItemClickListener
        ,XRecyclerView.LoadingListener,TextView.OnEditorActionListener{

    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    private VerticalTabListAdapter adapter;
    private PropertyDealAdapter rightAdapter;


    /**
     * Tab labels in display order; onItemClick maps each position to a url, a request type and an
     * adapter type.
     */
    public static final String[] tabs = new String[]{
            "竞价公告","国有产权公告","拓展资源公告","成交公告"
    };

    @Bind(R.id.edt_search)
    EditText searchEdt;

    @Override
    protected int getContentView() {
        return R.layout.activity_property_deal;
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        initTab();
        initRecycleView();

        searchEdt.setOnEditorActionListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every return to the foreground, using the current tab's url and
        // type and the trimmed search text.
        onRefresh();
    }

    /**
     * Page number of the next request, starting at 1; onLoadMore increments it before the call and
     * the error handler steps it back.
     */
    private int curPage = 1;
    private String url = ApiConfig.GET_CMS_CQ_PUB_LIST;

    /**
     * Sends one page request of 20 items with the current tab type and trimmed title; both
     * callbacks end the refresh or load-more indicator before anything else.
     */
    private void getListData(){
        EasyHttp.get(url)
                .params("type",type)
                .params("title",searchEdt.getText().toString().trim())
                .params("page",curPage+"")
                .params("size","20")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        recyclerView.refreshComplete();
                        // A failed page is asked for again by the next load-more.
                        if(curPage>1){
                            curPage--;
                        }
                        rightAdapter.setState(2);
                        TToast.showShort(PropertyDealActivity.this, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        recyclerView.refreshComplete();
                        CqListModel model =  JsonHelp.readFromJson(s,new TypeToken<CqListModel>(){}.getType() );
                        // With no data, the list keeps its previous contents and neither paging
                        // nor adapter state changes.
                        if(model.getData()==null){
                            return;
                        }
                        if(curPage==1){
                            rightAdapter.setListAll(model.getData());
                        }else{
                            rightAdapter.addItemsToLast(model.getData());
                        }

                        // Load-more stays on until the adapter's item count equals the reported
                        // total exactly. For example, with a total of 45, pages of 20 give counts
                        // of 20, 40 and then 45, and only at 45 is it switched off.
                        if(rightAdapter.getItemCount() == model.getTotal()){
                            recyclerView.setLoadingMoreEnabled(false);
                        }
                        // An empty result puts the adapter into state 2, the same state used after
                        // a failed request.
                        if(model.getTotal() ==0){
                            rightAdapter.setState(2);
                        }
                    }
                });


    }

    //初始化tab
    private void initTab() {
         adapter = new VerticalTabListAdapter(this,tabs);
         listView.setAdapter(adapter);
         listView.setOnItemClickListener(this);
    }
    //初始化rightlistview
    private void initRecycleView() {
        // State 1 is set on the new adapter before any data arrives; refreshListData sets it again
        // for each new tab or search.
        rightAdapter = new PropertyDealAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(rightAdapter);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);

        rightAdapter.setState(1);
    }



    /**
     * Starts this screen from any context; it needs no extras.
     */
    public static void show(Context context){
        context.startActivity(new Intent(context,PropertyDealActivity.class));
    }


    /**
     * Request type for the current tab, sent as the type parameter; "0" pairs with the initial
     * url, matching the first tab.
     */
    private String type = "0";
    //tab点击事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.setCheckIndex(position);
        switch (position){
            case 0:
                url = ApiConfig.GET_CMS_CQ_PUB_LIST;
                type = "0";
                rightAdapter.setType(0);
                break;
            case 1:
                url = ApiConfig.GET_CMS_CQ_PUB_LIST;
                type = "2";
                rightAdapter.setType(1);
                break;
            case 2:
                url = ApiConfig.GET_CMS_CQ_PUB_LIST;
                type = "1";
                rightAdapter.setType(1);
                break;
            case 3:
                url = ApiConfig.GET_CMS_PUB_CQ_LIST;
                rightAdapter.setType(2);
                break;
        }

        refreshListData();
    }

    /**
     * Resets the adapter state and the page before loading, but leaves load-more as it was, unlike
     * onRefresh.
     */
    private void refreshListData() {
        rightAdapter.setState(1);
        curPage = 1;
        getListData();
    }


    @Override
    public void onRefresh() {
        recyclerView.setLoadingMoreEnabled(true);
        curPage = 1;
        getListData();
    }

    @Override
    public void onLoadMore() {
        curPage++;
        getListData();
    }



    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId){
            case EditorInfo.IME_ACTION_SEARCH:
                KeyBoardUtil.hideSoftKeybord(this);
                refreshListData();
                return true;
        }
        return false;
    }
}
