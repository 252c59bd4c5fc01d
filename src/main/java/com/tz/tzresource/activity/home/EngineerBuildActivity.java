/*
 * Shows six announcement lists, chosen from a vertical tab list, in a paged list with
 * pull-to-refresh, filtered by a project type picked in a title-bar popup and by a search box.
 * Each tab selects its own endpoint and adapter type. Tab changes, searches, popup choices,
 * refresh and resume all end in getListData, which reads the shared url, projType, search text and
 * curPage. Page 1 replaces the adapter's items and later pages append to them, and load-more is
 * turned off once the adapter holds the reported total. The popup's type list is fetched once, in
 * initData.
 */
package com.tz.tzresource.activity.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.reflect.TypeToken;
import com.tz.tzresource.R;
import com.tz.tzresource.adapter.EngineerBuildAdapter;
import com.tz.tzresource.adapter.VerticalTabListAdapter;
import com.tz.tzresource.api.ApiConfig;
import com.tz.tzresource.base.BaseBackActivity;
import com.tz.tzresource.model.NameCodeModel;
import com.tz.tzresource.model.PubAmmouncePageModel;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.KeyBoardUtil;
import com.tz.tzresource.util.TToast;
import com.tz.tzresource.view.pop.TopClassPop;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;

public class EngineerBuildActivity extends BaseBackActivity implements AdapterView.OnItemClickListener, XRecyclerView.LoadingListener, TopClassPop.OnSelectorListener, TextView.OnEditorActionListener {

    @Bind(R.id.edt_search)
    EditText searchEdt;
    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.ll_content)
    LinearLayout contentLl;

    private EngineerBuildAdapter rightAdapter;

    private VerticalTabListAdapter adapter;

    private TextView classTv;

    private TopClassPop classPop;

    /**
     * Project-type filter sent as proj_type. "0" is the starting value, and every tab change
     * and search resets it to "0"; callBack replaces it with the popup's choice.
     */
    private String projType = "0";

    /**
     * Page sent to the server: set to 1 before every fresh load, raised by onLoadMore and lowered
     * again when a later page fails.
     */
    private int curPage = 1;

    /**
     * Endpoint of the current tab; it starts on the endpoint that tab 0 selects in onItemClick.
     */
    private String url = ApiConfig.GET_CMS_PUB_EC_TENDER_DOC_LIST;


    /**
     * Tab labels in position order; onItemClick maps positions 0 to 5 to endpoints, so this order
     * must match that switch.
     */
    public final static String tabs[] = new String[]{
            "招标公告",
            "预审公告",
            "预审公示",
            "中标公示",
            "中标结果",
            "保证金退还"
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_engineer_build;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initTitleBar();
        initTab();
        initRecycleView();
        initPop();
        searchEdt.setOnEditorActionListener(this);
    }

    private void initPop() {
        // The popup dims contentLl while it is open and reports a picked type through callBack,
        // since this activity is its listener.
        classPop = TopClassPop.create(this)
                .setAnimationStyle(R.style.TopPopAnim)
                .setDimView(contentLl)
                .apply();
        classPop.setListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Only the popup's type list is fetched here; the list itself is loaded in onResume.
        getClassData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list loads here rather than in initData, so it is requested again from page 1 on
        // every resume with the current type and search text.
        onRefresh();
    }

    /**
     * Requests up to 20 items of page curPage from the current url; the title parameter is the
     * trimmed search text, so an empty box sends an empty title.
     */
    private void getListData() {
        EasyHttp.get(url)
                .params("proj_type", projType)
                .params("title", searchEdt.getText().toString().trim())
                .params("page", curPage + "")
                .params("size", "20")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // State 2 is shared with the "total is 0" case in onSuccess. A failed
                        // load-more gives its page back.
                        recyclerView.refreshComplete();
                        if (curPage > 1) {
                            curPage--;
                        }
                        rightAdapter.setState(2);
                        TToast.showShort(EngineerBuildActivity.this, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        PubAmmouncePageModel pageModel = JsonHelp.readFromJson(s,
                                new TypeToken<PubAmmouncePageModel>() {
                                }.getType());
                        recyclerView.refreshComplete();
                        if (pageModel.getData() == null) {
                            return;
                        }

                        if (curPage == 1) {
                            // Replacing the items on page 1 keeps rows from an earlier tab, type
                            // or search out of the new result.
                            rightAdapter.setListAll(pageModel.getData());
                        } else {
                            rightAdapter.addItemsToLast(pageModel.getData());
                        }
                        // Example: with a total of 45, pages 1, 2 and 3 bring the count to 20, 40
                        // and 45, and at 45 load-more is turned off; it stays off until a refresh,
                        // search, tab change or type choice turns it on again.
                        if (rightAdapter.getItemCount() == pageModel.getTotal()) {
                            recyclerView.setLoadingMoreEnabled(false);
                        }
                        if (pageModel.getTotal() == 0) {
                            rightAdapter.setState(2);
                        }
                    }
                });
    }

    /**
     * Fills the type popup once per screen; on failure only a toast is shown.
     */
    private void getClassData() {
        EasyHttp.get(ApiConfig.GET_CMS_PUB_EC_PROJECT_TYPE_LIST).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                TToast.showShort(EngineerBuildActivity.this, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                ArrayList<NameCodeModel> list = JsonHelp.readFromJson(s,
                        new TypeToken<ArrayList<NameCodeModel>>() {
                        }.getType());
                classPop.setList(list);
            }
        });
    }


    private void initRecycleView() {
        rightAdapter = new EngineerBuildAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(rightAdapter);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        // State 1 is set again before every fresh load in refreshListData and callBack.
        rightAdapter.setState(1);
    }

    private void initTab() {
        adapter = new VerticalTabListAdapter(this, tabs);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    private void initTitleBar() {
        // The title bar's right custom view is cast to a TextView; tapping it opens the type popup
        // anchored on that view.
        classTv = (TextView) titleBar.getRightCustomView();
        classTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                classPop.show(v, 0);
            }
        });
    }

    /**
     * Starts this screen; it takes no extras.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, EngineerBuildActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.setCheckIndex(position);
        // The type filter and the popup index are reset in refreshListData, so a filter never
        // carries over to another tab.
        switch (position) {
            case 0:
                url = ApiConfig.GET_CMS_PUB_EC_TENDER_DOC_LIST;
                // Tabs 0 and 1 set adapter type 0, and tabs 2 to 5 set type 1.
                rightAdapter.setType(0);
                break;
            case 1:
                rightAdapter.setType(0);
                url = ApiConfig.GET_CMS_PUB_EC_YS_DOC_LIST;
                break;
            case 2:
                rightAdapter.setType(1);
                url = ApiConfig.GET_CMS_PUB_EC_YS_PUB_LIST;
                break;
            case 3:
                rightAdapter.setType(1);
                url = ApiConfig.GET_CMS_PUB_EC_ZB_PUB_LIST;
                break;
            case 4:
                rightAdapter.setType(1);
                url = ApiConfig.GET_CMS_PUB_EC_ZB_RESULT_LIST;
                break;
            case 5:
                rightAdapter.setType(1);
                url = ApiConfig.GET_CMS_PUB_EC_BZJ_LIST;
                break;
            default:
                break;
        }
        refreshListData();
    }

    /**
     * Used by tab changes and searches; unlike onRefresh it also clears the type filter and the
     * popup's selection, so the new request covers all types.
     */
    private void refreshListData() {
        rightAdapter.setState(1);
        recyclerView.setLoadingMoreEnabled(true);
        classPop.setCurIndex(0);
        projType = "0";
        curPage = 1;
        getListData();
    }

    @Override
    public void onRefresh() {
        recyclerView.setLoadingMoreEnabled(true);
        curPage = 1;
        getListData();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request; onError lowers it again if this page fails, so
        // the next load-more asks for the same page.
        curPage++;
        getListData();
    }

    @Override
    public void callBack(NameCodeModel model) {
        // The chosen model's value becomes the proj_type parameter, while the tab and search text
        // stay as they are and the list restarts from page 1.
        projType = String.valueOf(model.getValue());
        rightAdapter.setState(1);
        recyclerView.setLoadingMoreEnabled(true);
        curPage = 1;
        getListData();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action hides the keyboard and reloads with the full reset;
        // returning true marks it handled, and other actions return false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyBoardUtil.hideSoftKeybord(this);
            refreshListData();
            return true;
        }
        return false;
    }
}
