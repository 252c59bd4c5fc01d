/*
 * Shows one bond list on top of the shared list base class, with type and index from the arguments
 * bundle choosing both the endpoint and the adapter's display mode. initBundle fixes url before
 * the base handling runs, initWidget passes the pair on to the adapter, and initData asks for
 * curPage from that url. Replies go through ErrorCheckHelp before their rows replace or extend the
 * list, depending on curPage.
 */
package com.tz.tzresource.fragment.home;

import android.os.Bundle;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.tz.tzresource.adapter.BondAdapter;
import com.tz.tzresource.api.ApiConfig;
import com.tz.tzresource.api.ErrorCheckHelp;
import com.tz.tzresource.base.BaseListFragment;
import com.tz.tzresource.base.BaseRecycleViewStatusAdapter;
import com.tz.tzresource.model.ECMyBidBondListModel;
import com.tz.tzresource.model.ResponseModel;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.TToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class BondFragment extends BaseListFragment<ECMyBidBondListModel.DataBean> {
    private int type;
    /**
     * 0 and 1 select the first two endpoints of a group, and any other value selects the third.
     */
    private int index = 0;
    private String url;

    @Override
    protected BaseRecycleViewStatusAdapter<ECMyBidBondListModel.DataBean> getAdapter() {
        return new BondAdapter(mContext);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        // Both values come from the bundle passed in, and a missing key reads as 0.
        type = bundle.getInt("type");
        index = bundle.getInt("index");

        // type picks the endpoint group and index the entry within it, e.g. type 1 with index 2
        // gives ZC_GET_LIST_BY_RE_BOND.
        switch (type) {
            case 0:
                if (index == 0) {
                    url = ApiConfig.GET_LIST_BY_UN_BOND;
                } else if (index == 1) {
                    url = ApiConfig.GET_LIST_BY_AL_BOND;
                } else {
                    url = ApiConfig.GET_LIST_BY_RE_BOND;
                }
                break;
            case 1:
                if (index == 0) {
                    url = ApiConfig.ZC_GET_LIST_BY_UN_BOND;
                } else if (index == 1) {
                    url = ApiConfig.ZC_GET_LIST_BY_AL_BOND;
                } else {
                    url = ApiConfig.ZC_GET_LIST_BY_RE_BOND;
                }
                break;
            case 2:
                if (index == 0) {
                    url = ApiConfig.CQ_GET_LIST_BY_UN_BOND;
                } else if (index == 1) {
                    url = ApiConfig.CQ_GET_LIST_BY_AL_BOND;
                } else {
                    url = ApiConfig.CQ_GET_LIST_BY_RE_BOND;
                }
                break;
        }

        super.initBundle(bundle);
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);

        // Collapses index to 0, 1 or 2 the same way initBundle does, so an index of 5 reaches the
        // adapter as 2.
        if (index == 0)
            ((BondAdapter) adapter).setType(type, 0);
        else if (index == 1)
            ((BondAdapter) adapter).setType(type, 1);
        else
            ((BondAdapter) adapter).setType(type, 2);
    }

    @Override
    protected void initData() {
        // The base initData runs first, and the request below then uses curPage as the base class
        // holds it.
        super.initData();

        EasyHttp.get(url)
                .params("page", "" + curPage)
                .params("size", "20")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        recyclerView.refreshComplete();
                        // A failed later page is asked for again by the next load-more.
                        if (curPage > 1)
                            curPage--;
                        TToast.showShort(mContext, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        recyclerView.refreshComplete();

                        ResponseModel<ECMyBidBondListModel> responseModel = JsonHelp.readFromJson(s, new TypeToken<ResponseModel<ECMyBidBondListModel>>() {
                        }.getType());

                        // The user may have left the screen before the reply came.
                        if (getActivity() == null)
                            return;
                        // Rows are applied only when ErrorCheckHelp.isOk accepts the response, and
                        // it is given the window's root view.
                        if (ErrorCheckHelp.isOk(mContext, responseModel, getActivity().getWindow().getDecorView())) {

                            // A null list is ignored, keeping the current rows and the load-more
                            // setting.
                            if (responseModel.getData().getData() == null)
                                return;

                            if (curPage == 1)
                                adapter.setListAll(responseModel.getData().getData());
                            else
                                adapter.addItemsToLast(responseModel.getData().getData());

                            // Load-more stays on until the count equals the total exactly, e.g. it
                            // turns off at 60 of 60.
                            recyclerView.setLoadingMoreEnabled(adapter.getItemCount() != responseModel.getData().getTotal());
                            // A total of 0 also switches the adapter to state 2.
                            if (responseModel.getData().getTotal() == 0)
                                adapter.setState(2);

                        }

                    }
                });
    }
}
