/*
 * Shows the bid history for one item as a paged list with pull-to-refresh and load-more; the item
 * id comes from the launching intent. initData fetches the page named by curPage. onRefresh resets
 * curPage to 1 and onLoadMore advances it, and both then call initData again. Page 1 replaces the
 * adapter contents and later pages are appended, and load-more is enabled only while fewer items
 * are held than the server's total.
 */
package com.tz.tzresource.activity.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.google.gson.reflect.TypeToken;
import com.tz.tzresource.R;
import com.tz.tzresource.adapter.PropertyDealBidRecordAdapter;
import com.tz.tzresource.api.ApiConfig;
import com.tz.tzresource.api.ErrorCheckHelp;
import com.tz.tzresource.base.BaseBackActivity;
import com.tz.tzresource.model.CqBidPriceHisModel;
import com.tz.tzresource.model.ResponseModel;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.TToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.recyclerview.XRecyclerView;

/**
 * PropertyDealBidRecordActivity
 */


public class PropertyDealBidRecordActivity extends BaseBackActivity implements XRecyclerView.LoadingListener{
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    private PropertyDealBidRecordAdapter adapter;
    @Override
    protected int getContentView() {
        return R.layout.activity_property_deal_bid_record;
    }



    /**
     * Page of the next request; it starts at 1 so the first initData call loads page 1.
     */
    private int curPage = 1;



    @Override
    protected void initData() {
        super.initData();
        // initData serves every page; it reads the id extra afresh on each call and always asks
        // for 20 items.
        EasyHttp.get(ApiConfig.GET_BID_PRICE_RECORD).params("id",getIntent().getStringExtra("id"))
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
                        TToast.showShort(mContext,e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        recyclerView.refreshComplete();
                        ResponseModel<CqBidPriceHisModel> model = JsonHelp.readFromJson(s,new TypeToken<ResponseModel<CqBidPriceHisModel>>(){}.getType());
                        // The response wraps a page object whose own data list and total are used
                        // below; nothing changes if isOk rejects the response or the page is null.
                        if(ErrorCheckHelp.isOk(mContext,model,getWindow().getDecorView())){
                            if(model.getData()==null){
                                return;
                            }
                            if(curPage == 1){
                                adapter.setListAll(model.getData().getData());
                            }else{
                                adapter.addItemsToLast(model.getData().getData());
                            }

                            // Load-more is set on every success, not only switched off, so it
                            // turns back on while the count is below the total.
                            recyclerView.setLoadingMoreEnabled(adapter.getItemCount()== model.getData().getTotal()?false:true);

                            // An empty history puts the adapter into state 2; state 1 is set once
                            // in initRecycler, before any load.
                            if(model.getData().getTotal() ==0){
                                adapter.setState(2);
                            }
                        }
                    }
                });

    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initRecycler();
    }

    private void initRecycler() {
        adapter = new PropertyDealBidRecordAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);

        adapter.setState(1);
    }

    /**
     * Both values go in as extras; initData sends the id as the request's id parameter.
     */
    public static void show(Context context, String id,String code){
        Intent intent = new Intent(context,PropertyDealBidRecordActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("code",code);
        context.startActivity(intent);
    }



    @Override
    public void onRefresh() {
        // Re-enabled before reloading page 1, because an earlier complete load may have turned
        // load-more off.
        recyclerView.setLoadingMoreEnabled(true);
        curPage = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, because initData reads curPage when it builds the
        // request.
        curPage++;
        initData();
    }
}
