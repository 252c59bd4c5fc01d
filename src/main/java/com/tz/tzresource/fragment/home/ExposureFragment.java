/*
 * Lists CMS articles from the channel picked by the tab, one page at a time, using the shared list
 * fragment's curPage, recyclerView and adapter. initBundle turns the "tabPosition" argument into a
 * channel id. initData then asks for page curPage of that channel at 20 rows. A first page
 * replaces the list and later pages are appended; load-more stays on until the shown count equals
 * the server's total.
 */
package com.tz.tzresource.fragment.home;

import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.tz.tzresource.adapter.ExposureAdapter;
import com.tz.tzresource.api.ApiConfig;
import com.tz.tzresource.base.BaseListFragment;
import com.tz.tzresource.base.BaseRecycleViewStatusAdapter;
import com.tz.tzresource.model.CmsListModel;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.TToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * 信誉公示 list of one tab: the CMS articles of the tab's channel, 20 rows per page.
 */
public class ExposureFragment extends BaseListFragment<CmsListModel.DataBean> {
    /**
     * CMS channels by tabPosition: 不良记录, 黑名单, 行政处罚.
     */
    private static final String[] CHANNEL_IDS = new String[]{"286", "287", "289"};
    /**
     * Null until initBundle runs; initData sends it as the channelId parameter.
     */
    private String channelId;

    @Override
    protected BaseRecycleViewStatusAdapter<CmsListModel.DataBean> getAdapter() {
        return new ExposureAdapter(mContext);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        // Bundle.getInt gives 0 for a missing key, so no tabPosition means channel "286"; a value
        // outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        channelId = CHANNEL_IDS[bundle.getInt("tabPosition")];
        super.initBundle(bundle);
    }

    @Override
    protected void initData() {
        super.initData();
        EasyHttp.get(ApiConfig.GET_CMS_LIST)
                .params("channelId", channelId)
                .params("title", "")
                .params("page", curPage + "")
                .params("size", "20")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The loading indicator is stopped on failure as well as on success.
                        recyclerView.refreshComplete();
                        // A failed page is asked for again by the next load-more.
                        if (curPage > 1) curPage--;
                        TToast.showShort(mContext, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        recyclerView.refreshComplete();
                        CmsListModel model = JsonHelp.readFromJson(s, new TypeToken<CmsListModel>() {
                        }.getType());
                        // A reply without data leaves the list and the load-more state as they
                        // were.
                        if (model.getData() == null) {
                            return;
                        }
                        if (curPage == 1) {
                            adapter.setListAll(model.getData());
                        } else {
                            adapter.addItemsToLast(model.getData());
                        }
                        // With total 45 and pages of 20: after page 1 the count is 20, so
                        // load-more stays on; page 3 brings it to 45 and turns it off.
                        recyclerView.setLoadingMoreEnabled(adapter.getItemCount() != model.getTotal());
                        if (model.getTotal() == 0) {
                            adapter.setState(2);
                        }
                    }
                });
    }
}
