/*
 * Pages through the CMS list endpoint for one channel, 20 items at a time, with a search box that
 * filters by title and a popup that switches channel using a type list loaded from the server.
 * initWidget wires the search-box shape, the title-bar button, the popup, the list and the search
 * key. initData then requests the type list and the first page. curPage, channelId and the search
 * text form the shared query that getListData reads. Refresh, channel change and search reset
 * curPage to 1 and re-enable load-more, while load-more raises curPage before fetching.
 */
package com.tz.tzresource.activity.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.android.xselector.XSelector;
import com.google.gson.reflect.TypeToken;
import com.tz.tzresource.R;
import com.tz.tzresource.adapter.StatutesAdapter;
import com.tz.tzresource.api.ApiConfig;
import com.tz.tzresource.base.BaseBackActivity;
import com.tz.tzresource.model.CmsListModel;
import com.tz.tzresource.model.NameCodeModel;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.KeyBoardUtil;
import com.tz.tzresource.util.TToast;
import com.tz.tzresource.view.pop.TopClassPop;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;

public class StatuteActivity extends BaseBackActivity implements XRecyclerView.LoadingListener, TopClassPop.OnSelectorListener, TextView.OnEditorActionListener {
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.edt_search)
    EditText searchEdt;
    private TextView classTv;
    private TopClassPop classPop;
    private StatutesAdapter adapter;
    /**
     * A value of 1 makes the result replace the list; higher values append.
     */
    private int curPage = 1;
    /**
     * Sent with every list request until callBack replaces it with the chosen type's value.
     */
    private String channelId = "106";

    @Override
    protected void initWidget() {
        super.initWidget();
        initShape();
        initTitleBar();
        initPop();
        initRecycleView();
        searchEdt.setOnEditorActionListener(this);
    }

    private void initRecycleView() {
        adapter = new StatutesAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        // State 1 is set here and again on each reset; getListData switches to state 2 when the
        // server reports zero results.
        adapter.setState(1);
    }

    private void initPop() {
        classPop = TopClassPop.create(this)
                .setAnimationStyle(R.style.TopPopAnim)
                .setDimView(recyclerView)
                .apply();
        classPop.setListener(this);
    }

    private void initTitleBar() {
        // The title bar's right custom view must be a TextView or this cast throws; tapping it
        // opens the popup anchored to that view.
        classTv = (TextView) titleBar.getRightCustomView();
        classTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                classPop.show(v, 0);
            }
        });
    }

    @Override
    protected void initData() {
        getClassData();
        getListData();
    }

    /**
     * The request is built from the current channelId, the trimmed search text, curPage and a
     * fixed size of 20. For example, after two load-mores curPage is 3, so page 3 is requested and
     * appended.
     */
    private void getListData() {
        EasyHttp.get(ApiConfig.GET_CMS_LIST)
                .params("channelId", channelId)
                .params("title", searchEdt.getText().toString().trim())
                .params("page", curPage + "")
                .params("size", "20")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Stops the refresh or load-more indicator even when the request fails,
                        // and a failed load-more gives its page back.
                        recyclerView.refreshComplete();
                        if (curPage > 1) curPage--;
                        TToast.showShort(StatuteActivity.this, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        CmsListModel cmsListModel = JsonHelp.readFromJson(s, new TypeToken<CmsListModel>() {
                        }.getType());
                        // The indicator is stopped before the null check, so an empty response
                        // still ends the refresh.
                        recyclerView.refreshComplete();
                        // A response without data leaves the list as it was.
                        if (cmsListModel.getData() == null) return;
                        if (curPage == 1) {
                            adapter.setListAll(cmsListModel.getData());
                        } else {
                            adapter.addItemsToLast(cmsListModel.getData());
                        }
                        // Load-more is switched off once the adapter holds the reported total. For
                        // example, with a total of 45 the pages add 20, 20 and 5, the count
                        // reaches 45, and no further page is asked for.
                        if (adapter.getItemCount() == cmsListModel.getTotal()) {
                            recyclerView.setLoadingMoreEnabled(false);
                        }
                        if (cmsListModel.getTotal()==0){
                            adapter.setState(2);
                        }
                    }
                });
    }

    private void getClassData() {
        EasyHttp.get(ApiConfig.GET_CMS_LAW_TYPE_LIST)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        TToast.showShort(StatuteActivity.this, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        // Picking an entry from this list in the popup triggers callBack.
                        ArrayList<NameCodeModel> data = JsonHelp.readFromJson(s, new TypeToken<ArrayList<NameCodeModel>>() {
                        }.getType());
                        classPop.setList(data);
                    }
                });
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_statute;
    }

    public static void show(final Context context) {
        Intent intent = new Intent(context, StatuteActivity.class);
        context.startActivity(intent);
    }

    private void initShape() {
        XSelector.shapeSelector()
                .radius(23f)
                .defaultBgColor(android.R.color.white)
                .into(searchEdt);
    }

    @Override
    public void onRefresh() {
        // Load-more is re-enabled because reaching the total earlier may have switched it off.
        recyclerView.setLoadingMoreEnabled(true);
        curPage = 1;
        getListData();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before fetching; onError lowers it again if the request fails.
        curPage++;
        getListData();
    }

    @Override
    public void callBack(NameCodeModel model) {
        // The chosen value becomes the new channel, and the list restarts from page 1.
        channelId = String.valueOf(model.getValue());
        refreshListData();
    }

    private void refreshListData() {
        // Unlike onRefresh, this also puts the adapter back into state 1.
        adapter.setState(1);
        recyclerView.setLoadingMoreEnabled(true);
        curPage = 1;
        getListData();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled. Returning false for other actions leaves them to the
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyBoardUtil.hideSoftKeybord(this);
            refreshListData();
            return true;
        }
        return false;
    }
}
