/*
 * Lists site layout appointments from one of two endpoints chosen by the "tabPos" argument, with
 * paging supplied by BaseListFragment. The base class's curPage, adapter and recycler view drive
 * each request; initData fetches the current page, then replaces or extends the adapter's list and
 * decides whether load-more stays on.
 */
package com.tz.tzresource.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.tz.tzresource.adapter.SiteLayoutMagAdapter;
import com.tz.tzresource.api.ApiConfig;
import com.tz.tzresource.base.BaseListFragment;
import com.tz.tzresource.base.BaseRecycleViewStatusAdapter;
import com.tz.tzresource.model.SiteAppointListModel;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.TToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * 场布管理
 */
public class SiteLayoutMagFragment extends BaseListFragment<SiteAppointListModel.DataBean> {
    private int tabPosition;
    /**
     * Set in initBundle before any request, so initData always has an endpoint.
     */
    private String url;
    @Override
    protected BaseRecycleViewStatusAdapter<SiteAppointListModel.DataBean> getAdapter() {
        return new SiteLayoutMagAdapter(mContext);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        Bundle arguments = getArguments();
        tabPosition = arguments.getInt("tabPos");
        // tabPosition 0 picks the "Un" list; any other value picks the "Al" list.
        if(tabPosition == 0){
            url = ApiConfig.GET_UN_APPOINT_LIST;
        }else {
            url = ApiConfig.GET_AL_APPOINT_LIST;
        }
        super.initBundle(bundle);
    }

    @Override
    protected void initData() {
        // The request runs after the base initialization, using the curPage value the base class
        // holds at that moment.
        super.initData();

        EasyHttp.get(url)
                .params("page", "" + curPage)
                .params("size", "20")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        recyclerView.refreshComplete();
                        // A failed page is asked for again by the next load-more.
                        if (curPage > 1) curPage--;
                        TToast.showShort(mContext,e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        recyclerView.refreshComplete();
                        // An empty body marks the list as empty without parsing.
                        if (TextUtils.isEmpty(response)) {
                            adapter.setState(2);
                            return;
                        }
                        SiteAppointListModel siteAppointListModel = JsonHelp.readFromJson(response, new TypeToken<SiteAppointListModel>() {}.getType());
                        if (siteAppointListModel.getData() == null) {
                            return;
                        }
                        if (curPage == 1) {
                            adapter.setListAll(siteAppointListModel.getData());
                        } else {
                            adapter.addItemsToLast(siteAppointListModel.getData());
                        }
                        // Load-more stays on until the count equals total exactly; e.g. total 30
                        // gives 20 items after page 1 (on) and 30 after page 2 (off).
                        recyclerView.setLoadingMoreEnabled(adapter.getItemCount() == siteAppointListModel.getTotal() ? false : true);
                        if (siteAppointListModel.getTotal() == 0) {
                            adapter.setState(2);
                        }
                    }
                });
    }
}
