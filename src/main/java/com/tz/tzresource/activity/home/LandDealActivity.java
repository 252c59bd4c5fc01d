/*
 * Lists paged land-deal notices under three tabs, filtered by the search box. Tapping a tab
 * switches the channel id, and a tab change or a search action resets to page one. Pull-to-refresh
 * and load-more also go through initData, which sends the channel, the trimmed search text, the
 * page and a page size of 20. The first page replaces the adapter contents and later pages append,
 * and load-more turns off once the adapter holds as many items as the reported total.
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
import com.tz.tzresource.adapter.LandDealAdapter;
import com.tz.tzresource.adapter.VerticalTabListAdapter;
import com.tz.tzresource.api.ApiConfig;
import com.tz.tzresource.base.BaseBackActivity;
import com.tz.tzresource.model.CmsPageDataModel;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.KeyBoardUtil;
import com.tz.tzresource.util.TToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.recyclerview.XRecyclerView;

public class LandDealActivity extends BaseBackActivity implements AdapterView.OnItemClickListener, XRecyclerView.LoadingListener, TextView.OnEditorActionListener{

    /**
     * Tab labels in display order; onItemClick maps each position to a channel id in the same
     * order, so adding or reordering a label needs a matching case.
     */
    public static final String[] tabs = new String[]{"土地出让公告", "采矿权出让公告", "出让结果"};
    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.edt_search)
    EditText searchEdt;

    private VerticalTabListAdapter adapter;

    /**
     * One-based page of the current request; onLoadMore advances it before the request, and a
     * failed load rolls it back.
     */
    private int curPage = 1;

    private LandDealAdapter rightAdapter;

    /**
     * Starts at the value for tab 0, so the first load matches the first tab.
     */
    private String channelId = "153";

    @Override
    protected void initWidget() {
        super.initWidget();
        initTab();
        initRecycleView();
        searchEdt.setOnEditorActionListener(this);
    }

    private void initRecycleView(){
        rightAdapter = new LandDealAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(rightAdapter);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        rightAdapter.setState(1);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_land_deal;
    }

    private void initTab() {
        adapter = new VerticalTabListAdapter(this, tabs);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The search text is read on every request, so paging and tab switches keep the current
        // filter.
        EasyHttp.get(ApiConfig.GET_CMS_TD_LIST)
                .params("channelId", channelId)
                .params("title", searchEdt.getText().toString().trim())
                .params("page", "" + curPage)
                .params("size", "20")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed load-more gives its page back.
                        recyclerView.refreshComplete();
                        // For example, a failed load of page 3 leaves curPage at 2, so the next
                        // load-more asks for page 3 again.
                        if (curPage > 1) curPage--;
                        TToast.showShort(LandDealActivity.this, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        // refreshComplete runs before parsing, so the refresh or load-more
                        // indicator stops even when the response has no data.
                        recyclerView.refreshComplete();
                        CmsPageDataModel model = JsonHelp.readFromJson(s, new TypeToken<CmsPageDataModel>(){}.getType());
                        if (model.getData() == null) return;
                        if(curPage == 1) {
                            rightAdapter.setListAll(model.getData());
                        }else{
                            rightAdapter.addItemsToLast(model.getData());
                        }
                        // With a total of 45 and pages of 20, the adapter holds 20, 40, then 45
                        // items, and only the third page turns load-more off.
                        if(rightAdapter.getItemCount() == model.getTotal()){
                            recyclerView.setLoadingMoreEnabled(false);
                        }
                        if(model.getTotal() == 0 ){
                            // A zero total switches the adapter to state 2; refreshListData and
                            // initRecycleView set it back to 1.
                            rightAdapter.setState(2);
                        }
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        adapter.setCheckIndex(i);
        // Positions outside 0 to 2 leave the channel unchanged but still reload.
        switch (i) {
            case 0:
                channelId = "153";//土地
                break;
            case 1:
                channelId = "288";//采矿
                break;
            case 2:
                channelId = "290";//出让
                break;
        }
        refreshListData();
    }

    private void refreshListData() {
        // Unlike onRefresh, this also resets the adapter state, so a list left in state 2 by an
        // empty result goes back to state 1 before the new query.
        rightAdapter.setState(1);
        recyclerView.setLoadingMoreEnabled(true);
        curPage = 1;
        initData();
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if(i == EditorInfo.IME_ACTION_SEARCH){
            KeyBoardUtil.hideSoftKeybord(this);
            refreshListData();
            // Returning true consumes the search action, while other editor actions fall through
            // to default handling.
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh() {
        recyclerView.setLoadingMoreEnabled(true);
        curPage = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        curPage++;
        initData();
    }

    public static void show(Context context){
        context.startActivity(new Intent(context,LandDealActivity.class));
    }

}
