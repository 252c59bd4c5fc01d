/*
 * Pages through the user's won or not won projects for one trade type, using the shared list
 * fragment's curPage, recyclerView and adapter. initBundle reads "type" and "index" and picks the
 * endpoint before the superclass sees the bundle. initData then asks that endpoint for page
 * curPage at 20 rows. Each reply is unwrapped from ResponseModel and checked by ErrorCheckHelp.
 * Page 1 then replaces the list and later pages are appended.
 */
package com.tz.tzresource.fragment.home;

import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.tz.tzresource.adapter.MyProjectAdapter;
import com.tz.tzresource.api.ApiConfig;
import com.tz.tzresource.api.ErrorCheckHelp;
import com.tz.tzresource.base.BaseListFragment;
import com.tz.tzresource.base.BaseRecycleViewStatusAdapter;
import com.tz.tzresource.model.ECMyProjectModel;
import com.tz.tzresource.model.ResponseModel;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.TToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * 我的项目: type picks the prefix (0 /bid, 1 /bdp, 2 /bcq), index the list (0 won, any other value
 * not won).
 */
public class MyProjectFragment extends BaseListFragment<ECMyProjectModel.DataBean> {
    private int type;
    private int index = 0;
    /**
     * Chosen once in initBundle and reused for every page request.
     */
    private String url;

    @Override
    protected BaseRecycleViewStatusAdapter<ECMyProjectModel.DataBean> getAdapter() {
        return new MyProjectAdapter(mContext);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        type = bundle.getInt("type");
        index = bundle.getInt("index");
        // A type other than 0, 1 or 2 matches no case and leaves url null.
        switch (type) {
            case 0:
                // For example, type 0 with index 1 picks GET_MY_UN_WIN_BID_LIST; a missing index
                // reads as 0 and picks the won list.
                url = index == 0 ? ApiConfig.GET_MY_WIN_BID_LIST : ApiConfig.GET_MY_UN_WIN_BID_LIST;
                break;
            case 1:
                url = index == 0 ? ApiConfig.ZC_GET_MY_WIN_BID_LIST : ApiConfig.ZC_GET_MY_UN_WIN_BID_LIST;
                break;
            case 2:
                url = index == 0 ? ApiConfig.CQ_GET_MY_WIN_BID_LIST : ApiConfig.CQ_GET_MY_UN_WIN_BID_LIST;
                break;
        }
        super.initBundle(bundle);
    }

    @Override
    protected void initData() {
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
                        ResponseModel<ECMyProjectModel> model = JsonHelp.readFromJson(s, new TypeToken<ResponseModel<ECMyProjectModel>>() {
                        }.getType());
                        // The user may have left the screen before the reply came.
                        if (getActivity() == null) {
                            return;
                        }
                        // getActivity() is known to be non-null here, so its window's root view
                        // can go to ErrorCheckHelp with the context and reply; only a reply it
                        // accepts reaches the list.
                        if (ErrorCheckHelp.isOk(mContext, model, getActivity().getWindow().getDecorView())) {
                            // A null inner data list leaves the list and the load-more state
                            // unchanged.
                            if (model.getData().getData() == null) {
                                return;
                            }
                            if (curPage == 1) {
                                adapter.setListAll(model.getData().getData());
                            } else {
                                adapter.addItemsToLast(model.getData().getData());
                            }
                            // With total 25 and pages of 20, load-more stays on after page 1 (20
                            // items) and goes off after page 2 (25 items).
                            recyclerView.setLoadingMoreEnabled(adapter.getItemCount() != model.getData().getTotal());
                            if (model.getData().getTotal() == 0) {
                                adapter.setState(2);
                            }
                        }
                    }
                });
    }
}
