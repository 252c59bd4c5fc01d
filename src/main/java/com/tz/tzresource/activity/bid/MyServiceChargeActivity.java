/*
 * Lists service-fee entries page by page on top of BaseListActivity. onRefresh resets curPage to 1
 * and onLoadMore advances it, and both then call getData, which fetches that page of 20. In the
 * response handler, page 1 replaces the adapter's list and later pages are appended. Loading more
 * stays enabled until the adapter count equals the server total, and an empty page sets the
 * adapter to state 2.
 */
package com.tz.tzresource.activity.bid;

import android.content.Context;
import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.tz.tzresource.adapter.MyServiceChargeAdapter;
import com.tz.tzresource.api.ApiConfig;
import com.tz.tzresource.api.ErrorCheckHelp;
import com.tz.tzresource.base.BaseListActivity;
import com.tz.tzresource.base.BaseRecycleViewStatusAdapter;
import com.tz.tzresource.model.ResponseModel;
import com.tz.tzresource.model.ServiceFeeModel;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.TToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * 我的服务费
 */

public class MyServiceChargeActivity extends BaseListActivity<ServiceFeeModel.DataBean> {

    @Override
    protected BaseRecycleViewStatusAdapter<ServiceFeeModel.DataBean> getAdapter() {
        // The adapter is created from mContext and the base list class keeps it in adapter, which
        // getData fills.
        return new MyServiceChargeAdapter(mContext);
    }

    /**
     * Refetches on every resume from page 1, as a pull-to-refresh does.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }

    private void getData(){
        EasyHttp.get(ApiConfig.GET_MY_LIST)
                .params("page",curPage+"")
                .params("size","20")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        recyclerView.refreshComplete();
                        // The failed page is asked for again on the next load more.
                        if(curPage > 1) curPage--;
                        TToast.showShort(mContext,e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        recyclerView.refreshComplete();
                        ResponseModel<ServiceFeeModel> model = JsonHelp.readFromJson(s,new TypeToken<ResponseModel<ServiceFeeModel>>(){}.getType());
                        if(ErrorCheckHelp.isOk(mContext,model,getWindow().getDecorView())){
                            // An empty or missing page, on any page number, sets state 2 and
                            // returns before the list or the load-more flag is touched.
                            if(model.getData().getData() == null || model.getData().getData().size() == 0){
                                adapter.setState(2);
                                return;
                            }

                            if(curPage == 1){
                                adapter.setListAll(model.getData().getData());
                            }else{
                                adapter.addItemsToLast(model.getData().getData());
                            }

                            // Example: with a total of 45, the count after page 1 is 20 and after
                            // page 2 is 40, so loading continues; page 3 adds 5 to reach 45 and
                            // turns loading off, if the adapter counts one row per item.
                            recyclerView.setLoadingMoreEnabled(adapter.getItemCount() != model.getData().getTotal());
                            if(model.getData().getTotal() == 0){
                                adapter.setState(2);
                            }
                        }
                    }
                });
    }

    public static void show(Context context){
        Intent intent = new Intent(context,MyServiceChargeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Re-enables loading before the request, since an earlier page may have turned it off when
        // the total was reached.
        recyclerView.setLoadingMoreEnabled(true);
        curPage = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // getData reads curPage when it builds the request, so curPage must be advanced first.
        curPage++;
        getData();
    }

    @Override
    protected String getTopTitle() {
        return "我的服务费";
    }
}
