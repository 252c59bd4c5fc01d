/*
 * Shows a paged list of ECMyBidListModel entries fetched from one of six endpoints chosen by two
 * bundle ints. url is only set in initBundle, so initData, which sends page curPage with size 20
 * to it, depends on initBundle having run; type and index also go to InvolvedAdapter in
 * getAdapter. The reply is read as a ResponseModel wrapping ECMyBidListModel, and rows change only
 * when ErrorCheckHelp.isOk accepts it and the inner list is present. Page 1 replaces the rows,
 * later pages are appended, load-more follows whether the count has reached total, and total zero
 * sets adapter state 2. Failures step curPage back for pages after the first and show a toast.
 */
package com.tz.tzresource.fragment.home;

import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.tz.tzresource.adapter.InvolvedAdapter;
import com.tz.tzresource.api.ApiConfig;
import com.tz.tzresource.api.ErrorCheckHelp;
import com.tz.tzresource.base.BaseListFragment;
import com.tz.tzresource.base.BaseRecycleViewStatusAdapter;
import com.tz.tzresource.model.ECMyBidListModel;
import com.tz.tzresource.model.ResponseModel;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.TToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * 待参与页面
 */

public class ToBeInvolvedFragment extends BaseListFragment<ECMyBidListModel.DataBean> {
    /**
     * Picks the endpoint group, 0, 1 or 2; any other value matches no case and leaves url null.
     */
    private int type;
    /**
     * 0 selects the UN_PART endpoint of the group and any other value the AL_PART one;
     * Bundle.getInt gives 0 when the key is absent.
     */
    private int index = 0;
    private String url;

    @Override
    protected BaseRecycleViewStatusAdapter<ECMyBidListModel.DataBean> getAdapter() {
        // The adapter gets whatever type and index hold when it is built; before initBundle runs,
        // both are 0.
        return new InvolvedAdapter(mContext, type, index);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        type = bundle.getInt("type");
        index = bundle.getInt("index");
        // Example: type 2 with index 1 takes CQ_GET_LIST_BY_AL_PART, and type 0 with index 0 takes
        // GET_LIST_BY_UN_PART.
        switch (type) {
            case 0:
                if(index == 0) {
                    url = ApiConfig.GET_LIST_BY_UN_PART;
                }else{
                    url = ApiConfig.GET_LIST_BY_AL_PART;
                }
                break;
            case 1:
                if(index == 0) {
                    url = ApiConfig.ZC_GET_LIST_BY_UN_PART;
                }else{
                    url = ApiConfig.ZC_GET_LIST_BY_AL_PART;
                }
                break;
            case 2:
                if(index == 0) {
                    url = ApiConfig.CQ_GET_LIST_BY_UN_PART;
                }else{
                    url = ApiConfig.CQ_GET_LIST_BY_AL_PART;
                }
                break;
            default:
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
                        // A failed later page is asked for again by the next load-more.
                        if (curPage > 1) {
                            curPage--;
                        }
                        TToast.showShort(mContext, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        recyclerView.refreshComplete();
                        ResponseModel<ECMyBidListModel> model = JsonHelp.readFromJson(s, new TypeToken<ResponseModel<ECMyBidListModel>>() {
                        }.getType());
                        // The user may have left the screen before the reply came.
                        if (getActivity() == null) {
                            return;
                        }
                        // isOk receives the context and the activity's decor view along with the
                        // model; when it returns false, no rows, flags or state change.
                        if (ErrorCheckHelp.isOk(mContext, model, getActivity().getWindow().getDecorView())) {
                            if(model.getData().getData() == null){
                                return;
                            }
                            if (curPage == 1) {
                                adapter.setListAll(model.getData().getData());
                            } else {
                                adapter.addItemsToLast(model.getData().getData());
                            }
                            // Set both ways, so a fresh page 1 can turn load-more back on: with
                            // total 30, page 1 brings 20 rows and keeps it on, then page 2 adds 10
                            // and turns it off.
                            recyclerView.setLoadingMoreEnabled(adapter.getItemCount() != model.getData().getTotal());
                            if (model.getData().getTotal() == 0) {
                                adapter.setState(2);
                            }
                        }
                    }
                });

    }
}
