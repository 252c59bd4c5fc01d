/*
 * Lists content items of one channel twenty at a time in an XRecyclerView with pull-to-refresh and
 * load-more. currentPage drives every request: onRefresh resets it to 1 and re-enables load-more,
 * onLoadMore increments it, and initData fetches that page and either replaces the list on page 1
 * or appends to it. Load-more turns off once the adapter holds exactly the reported total. The
 * title bar's right button opens SearchActivity.
 */
package com.tz.tzresource.activity.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.google.gson.reflect.TypeToken;
import com.tz.tzresource.R;
import com.tz.tzresource.activity.SearchActivity;
import com.tz.tzresource.adapter.DynamicsAdapter;
import com.tz.tzresource.api.ApiConfig;
import com.tz.tzresource.base.BaseBackActivity;
import com.tz.tzresource.model.CmsListModel;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.TToast;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.recyclerview.XRecyclerView;

public class DynamicsActivity extends BaseBackActivity implements XRecyclerView.LoadingListener{
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;

    /**
     * 1-based number of the page initData will request; refresh, load-more and the error path all
     * change it.
     */
    private int currentPage = 1;
    private DynamicsAdapter adapter;
    /** 行业动态编号 285*/
    private String channelId = "285";

    @Override
    protected int getContentView() {
        return R.layout.activity_dynamics;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        adapter = new DynamicsAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);

        // State 1 is set before any data arrives; state 2 is set later only when the server
        // reports a total of zero.
        adapter.setState(1);
    }

    @Override
    protected void initData() {
        // title is sent empty and size is fixed at 20 items per page.
        EasyHttp.get(ApiConfig.GET_CMS_LIST)
                .params("channelId",channelId)
                .params("title","")
                .params("page",currentPage+"")
                .params("size","20")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // refreshComplete runs on failure as well as on success.
                        recyclerView.refreshComplete();
                        // A failed page is asked for again by the next load-more.
                        if (currentPage > 1) currentPage--;
                        TToast.showShort(DynamicsActivity.this,e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        CmsListModel cmsListModel = JsonHelp.readFromJson(s, new TypeToken<CmsListModel>() {
                        }.getType());
                        recyclerView.refreshComplete();

                        // A missing list changes nothing. The list keeps its items, and load-more
                        // keeps its current state.
                        if(cmsListModel.getData()==null){
                            return;
                        }
                        // Page 1 replaces the whole list, so a refresh drops items from earlier
                        // pages; later pages append.
                        if(currentPage==1) adapter.setListAll(cmsListModel.getData());
                        else adapter.addItemsToLast(cmsListModel.getData());

                        // Exact equality: with a total of 45, load-more stops after page 3, once
                        // 20 + 20 + 5 items are held. A count that never equals the total leaves
                        // load-more on.
                        if(adapter.getItemCount() == cmsListModel.getTotal()) recyclerView.setLoadingMoreEnabled(false);

                        // With a total of 0 the adapter holds 0 items, so the check above has
                        // already disabled load-more before state 2 is set.
                        if(cmsListModel.getTotal()==0){
                            adapter.setState(2);
                        }

                    }
                });
    }

    @Override
    protected void onTitleBarClick(View view, int action,String extra) {
        super.onTitleBarClick(view, action, extra);
        if(action==CommonTitleBar.ACTION_RIGHT_BUTTON){
            SearchActivity.show(this);
        }
    }

    @Override
    public void onRefresh() {
        recyclerView.setLoadingMoreEnabled(true);
        currentPage = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // Advancing before initData makes the request carry the new page number.
        currentPage++;
        initData();
    }

    public static void show(Context context){
        Intent intent = new Intent(context,DynamicsActivity.class);
        context.startActivity(intent);
    }
}
