/*
 * Each initData call requests one page of 20 items, and curPage decides both the page requested
 * and whether the results replace or extend the adapter. titleBar, recyclerView, adapter, curPage
 * and mContext are inherited from the base list class.
 */
package com.tz.tzresource.activity.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.tz.tzresource.activity.SearchActivity;
import com.tz.tzresource.adapter.DynamicsAdapter;
import com.tz.tzresource.api.ApiConfig;
import com.tz.tzresource.base.BaseListActivity;
import com.tz.tzresource.base.BaseRecycleViewStatusAdapter;
import com.tz.tzresource.model.CmsListModel;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.TToast;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * Paged list of CMS entries from channel 58 shown through DynamicsAdapter. The right title button
 * is made visible and opens search.
 */
public class NoticeActivity extends BaseListActivity<CmsListModel.DataBean> {

    @Override
    protected BaseRecycleViewStatusAdapter<CmsListModel.DataBean> getAdapter() {
        return new DynamicsAdapter(this);
    }

    public static void show(Context context) {
        context.startActivity(new Intent(context, NoticeActivity.class));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Clicks on this button reach onTitleBarClick with ACTION_RIGHT_BUTTON.
        titleBar.getRightImageButton().setVisibility(View.VISIBLE);
    }

    @Override
    protected void onTitleBarClick(View v, int action, String extra) {
        // The base handling runs first, so the other title-bar actions keep their behavior.
        super.onTitleBarClick(v, action, extra);
        if (action == CommonTitleBar.ACTION_RIGHT_BUTTON) {
            SearchActivity.show(this);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // All query values are sent as strings: the title filter is empty and the page number
        // comes from curPage.
        EasyHttp.get(ApiConfig.GET_CMS_LIST)
                .params("channelId", "58")
                .params("title", "").params("page", curPage + "").params("size", "20").execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Called on both paths so the refresh or load-more indicator stops.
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
                // A missing list returns early, so the current items and the load-more flag stay as
                // they were.
                if (model.getData() == null) {
                    return;
                }
                // Page 1 replaces the list, and any later page appends to it.
                if (curPage == 1) {
                    adapter.setListAll(model.getData());
                } else {
                    adapter.addItemsToLast(model.getData());
                }
                // Load-more stays on until the adapter holds exactly total items. For example,
                // with a total of 45, pages of 20, 20 and 5 reach 45 and turn it off.
                recyclerView.setLoadingMoreEnabled(adapter.getItemCount() != model.getTotal());
                if (model.getTotal() == 0) {
                    // empty state
                    adapter.setState(2);
                }
            }
        });
    }


    @Override
    protected String getTopTitle() {
        return "通知公告";
    }

}
