/*
 * Loads the CMS list for channel "107", 20 rows a page, into the list that BaseListFragment
 * provides, using its curPage, adapter, recyclerView and mContext. Unlike
 * ServiceGuideDownloadFragment, initData does not call the base initData before sending the GET
 * for page curPage. The reply is parsed into CmsListModel; page 1 replaces the rows, later pages
 * are appended, load-more is switched off when the adapter count equals total, and a total of zero
 * sets adapter state 2. On error the refresh indicator stops, curPage steps back for pages above
 * 1, and the message is shown as a toast.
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

public class ServiceGuideFlowFragment extends BaseListFragment<CmsListModel.DataBean> {

    @Override
    protected BaseRecycleViewStatusAdapter<CmsListModel.DataBean> getAdapter() {
        return new ServiceGuideFlowAdapter(mContext);
    }

    @Override
    protected void initData() {
        EasyHttp.get(ApiConfig.GET_CMS_LIST)
                .params("channelId", "107")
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
                        // The refresh indicator is stopped before the null check, so it also
                        // stops when the page has no list.
                        recyclerView.refreshComplete();
                        if (model.getData() == null) {
                            return;
                        }
                        // A load at page 1 replaces everything shown, so 40 rows on screen become
                        // the 20 just received; any later page adds to the end instead.
                        if (curPage == 1) {
                            adapter.setListAll(model.getData());
                        } else {
                            adapter.addItemsToLast(model.getData());
                        }
                        if (adapter.getItemCount() == model.getTotal()) {
                            recyclerView.setLoadingMoreEnabled(false);
                        }
                        // Applied after the rows and the load-more flag, and only when total is
                        // zero; any other total leaves the adapter state untouched here.
                        if (model.getTotal() == 0) {
                            adapter.setState(2);
                        }
                    }
                });
    }
}
