/*
 * Loads the CMS list for channel "9", 20 rows a page, into the list set up by BaseListFragment,
 * using its curPage, adapter, recyclerView and mContext. initData first runs the base initData,
 * then sends one GET for page curPage, and the reply is parsed into CmsListModel. Page 1 replaces
 * all rows and later pages are appended; load-more is turned off once the adapter count equals
 * total, and a total of zero puts the adapter in state 2. A failure stops the refresh indicator,
 * moves curPage back one for pages after the first, and shows the error text as a toast.
 */
package com.tz.tzresource.fragment.home;

import com.google.gson.reflect.TypeToken;
import com.tz.tzresource.adapter.ServiceGuideFlowAdapter;
import com.tz.tzresource.api.ApiConfig;
import com.tz.tzresource.base.BaseListFragment;
import com.tz.tzresource.base.BaseRecycleViewStatusAdapter;
import com.tz.tzresource.model.CmsListModel;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.TToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class ServiceGuideDownloadFragment extends BaseListFragment<CmsListModel.DataBean> {

    @Override
    protected BaseRecycleViewStatusAdapter<CmsListModel.DataBean> getAdapter() {
        return new ServiceGuideFlowAdapter(mContext);
    }

    @Override
    protected void initData() {
        super.initData();
        EasyHttp.get(ApiConfig.GET_CMS_LIST)
                .params("channelId", "9")
                .params("title", "")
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
                        CmsListModel model = JsonHelp.readFromJson(s, new TypeToken<CmsListModel>() {
                        }.getType());
                        recyclerView.refreshComplete();
                        // A missing list returns here, so the existing rows, the load-more flag
                        // and the adapter state all stay as they were.
                        if (model.getData() == null) {
                            return;
                        }
                        if (curPage == 1) {
                            adapter.setListAll(model.getData());
                        } else {
                            adapter.addItemsToLast(model.getData());
                        }
                        // The check is an exact match: with total 45 and pages of 20 the count
                        // runs 20, 40, 45, and only after the third page is load-more turned off;
                        // nothing in this class turns it back on.
                        if (adapter.getItemCount() == model.getTotal()) {
                            recyclerView.setLoadingMoreEnabled(false);
                        }
                        if (model.getTotal() == 0) {
                            adapter.setState(2);
                        }
                    }
                });
    }

}
