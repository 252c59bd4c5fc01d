/*
 * Shows a paged list of supplementary notices whose endpoint is chosen by the "type" extra: 0, 1
 * and 2 each pick a different ApiConfig URL. The same type is passed to SupplyNoticeAdapter.
 * initBundle sets type and url, and getAdapter and initData both read them. initData fetches the
 * inherited curPage in pages of 20, replaces the list on page 1 and appends on later pages.
 * Load-more stays on while the adapter holds fewer items than the reported total.
 */
package com.tz.tzresource.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.tz.tzresource.adapter.SupplyNoticeAdapter;
import com.tz.tzresource.api.ApiConfig;
import com.tz.tzresource.api.ErrorCheckHelp;
import com.tz.tzresource.base.BaseListActivity;
import com.tz.tzresource.base.BaseRecycleViewStatusAdapter;
import com.tz.tzresource.model.ECBcFileListModel;
import com.tz.tzresource.model.ResponseModel;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.TToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class SupplyNoticeActivity extends BaseListActivity<ECBcFileListModel.DataBean> {
    /**
     * Only types 0, 1 and 2 assign this; any other type leaves it null.
     */
    private String url;
    private int type;

    @Override
    protected BaseRecycleViewStatusAdapter<ECBcFileListModel.DataBean> getAdapter() {
        return new SupplyNoticeAdapter(this, type);
    }

    @Override
    protected void initData() {
        // The base class's data setup runs before this request is sent.
        super.initData();
        EasyHttp.get(url)
                .params("page", curPage + "")
                .params("size", "20")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        recyclerView.refreshComplete();
                        // A failed page is asked for again by the next load-more.
                        if (curPage > 1) curPage--;
                        TToast.showShort(mContext, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        recyclerView.refreshComplete();
                        ResponseModel<ECBcFileListModel> data = JsonHelp.readFromJson(s, new TypeToken<ResponseModel<ECBcFileListModel>>() {
                        }.getType());
                        // A response that ErrorCheckHelp rejects leaves the list unchanged; the
                        // indicator has already been stopped above.
                        if (ErrorCheckHelp.isOk(mContext, data, getWindow().getDecorView())) {
                            // An empty data list leaves the current items in place.
                            if (data.getData().getData() == null) return;
                            if (curPage == 1) {
                                adapter.setListAll(data.getData().getData());
                            } else {
                                adapter.addItemsToLast(data.getData().getData());
                            }
                            // For example, with a total of 30 the first page leaves 20 items, so
                            // load-more stays on. After the second page the count is 30 and
                            // load-more turns off.
                            recyclerView.setLoadingMoreEnabled(adapter.getItemCount() != data.getData().getTotal());
                            // A total of zero puts the adapter into state 2.
                            if (data.getData().getTotal()==0){
                                adapter.setState(2);
                            }
                        }
                    }
                });
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // A missing extra reads as 0, which selects the first endpoint.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            url = ApiConfig.GET_LIST_BY_BC_FILE;
        } else if (type == 1) {
            url = ApiConfig.ZC_GET_LIST_BY_BC_FILE;
        } else if (type == 2) {
            url = ApiConfig.CQ_GET_LIST_BY_BC_FILE;
        }
        return super.initBundle(bundle);
    }

    public static void show(final Context context, int type) {
        Intent intent = new Intent(context, SupplyNoticeActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected String getTopTitle() {
        return "补充公告";
    }
}
