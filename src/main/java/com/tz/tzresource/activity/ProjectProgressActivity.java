/*
 * Shows a paged, searchable list of project progress entries for the category passed in the "type"
 * extra. onResume starts three requests: category options for the title-bar popup, step
 * definitions for the adapter, and page one of the list. A keyboard search, a category pick in the
 * popup and pull-to-refresh all restart from page one, while scrolling to the end fetches the next
 * page. The query state (curPage, type, projType and the search text) lives in fields, and
 * getListData reads it for each request.
 */
package com.tz.tzresource.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.android.xselector.XSelector;
import com.google.gson.reflect.TypeToken;
import com.hg.library.step.ProjectProgressInfoModel;
import com.tz.tzresource.R;
import com.tz.tzresource.adapter.ProjectProgressAdapter;
import com.tz.tzresource.api.ApiConfig;
import com.tz.tzresource.api.ErrorCheckHelp;
import com.tz.tzresource.base.BaseBackActivity;
import com.tz.tzresource.model.NameCodeModel;
import com.tz.tzresource.model.ProjectProgressListModel;
import com.tz.tzresource.model.ResponseModel;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.KeyBoardUtil;
import com.tz.tzresource.util.TToast;
import com.tz.tzresource.view.pop.TopClassPop;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;

public class ProjectProgressActivity extends BaseBackActivity implements XRecyclerView.LoadingListener, TopClassPop.OnSelectorListener, TextView.OnEditorActionListener
{
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.edt_search)
    EditText      searchEdt;
    /**
     * 1-based page number sent with the list request; it is stepped back when a load-more fails.
     */
    private int     curPage  = 1;
    private int     type     = 1;    //1.工程建设2.政府采购3.产权交易
    /**
     * Subcategory code sent as proj_type; it starts as "0" and is replaced by the popup selection.
     */
    private String  projType = "0";
    private TopClassPop      classPop;
    private TextView         classTv;
    private ProjectProgressAdapter adapter;


    @Override
    protected int getContentView()
    {
        return R.layout.activity_project_progress;
    }

    @Override
    protected void initWidget()
    {
        super.initWidget();
        initShape();
        initPop();
        initTitleBar();
        initRecycleView();
        searchEdt.setOnEditorActionListener(this);
    }

    private void initRecycleView()
    {
        adapter = new ProjectProgressAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        // State 1 is set before each fresh load; elsewhere state 2 is set when the list comes back
        // empty and state 3 after a load error.
        adapter.setState(1);
    }

    private void initPop()
    {
        classPop = TopClassPop.create(this)
                .setAnimationStyle(R.style.TopPopAnim)
                .setDimView(recyclerView).apply();
        classPop.setListener(this);
    }

    private void initTitleBar()
    {
        // The title depends on type; any other value leaves the center text unchanged.
        if (type == 1)
            titleBar.getCenterTextView().setText("工程建设");
        else if (type == 2)
            titleBar.getCenterTextView().setText("政府采购");
        else if (type == 3)
            titleBar.getCenterTextView().setText("产权交易");
        // The title bar's right custom view is cast to a TextView; tapping it opens the category
        // popup anchored to that view.
        classTv = (TextView) titleBar.getRightCustomView();
        classTv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                classPop.show(v, 0);
            }
        });
    }

    private void initShape()
    {
        XSelector.shapeSelector()
                .radius(23.0F)
                .defaultBgColor(android.R.color.white)
                .into(searchEdt);
    }


    @Override
    protected void onResume()
    {
        super.onResume();
        // All three requests run on every resume, so returning from another screen reloads the
        // list from page one.
        getClassData();
        getStepData();
        onRefresh();
    }

    private void getStepData()
    {
        EasyHttp.get(ApiConfig.GET_PROJECT_PROGRESS_INFO_LIST)
                .params("type", "" + type)
                .execute(new SimpleCallBack<String>()
                {
                    @Override
                    public void onError(ApiException e)
                    {
                        TToast.showShort(ProjectProgressActivity.this, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s)
                    {
                        ArrayList<ProjectProgressInfoModel> stepList = JsonHelp.readFromJson(s,
                                new TypeToken<ArrayList<ProjectProgressInfoModel>>()
                                {
                                }.getType());
                        // Step definitions arrive separately from the list and are set on the
                        // adapter whenever they arrive.
                        adapter.setStepList(stepList);
                    }
                });
    }

    private void getListData()
    {
        // The title filter is the trimmed search text, and the page size is fixed at 20.
        EasyHttp.get(ApiConfig.GET_PROJECT_PROGRESS_LIST)
                .params("type", "" + type)
                .params("proj_type", projType)
                .params("title", searchEdt.getText().toString().trim())
                .params("page", "" + curPage)
                .params("size", "20")
                .execute(new SimpleCallBack<String>()
                {
                    @Override
                    public void onError(ApiException e)
                    {
                        recyclerView.refreshComplete();
                        // Undoes the increment from onLoadMore so the next attempt requests the
                        // same page again; page 1 is never decremented.
                        if (curPage > 1) curPage--;
                        adapter.setState(3);
                        TToast.showShort(ProjectProgressActivity.this, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s)
                    {
                        recyclerView.refreshComplete();
                        ResponseModel<ProjectProgressListModel>
                                responseModel = JsonHelp.readFromJson(s,
                                new TypeToken<ResponseModel<ProjectProgressListModel>>()
                                {
                                }.getType());
                        // An errorCode of -1 marks the list as empty before the general check in
                        // isOk runs.
                        if (responseModel.getErrorCode() == -1) {

                            adapter.setState(2);
                        }
                        if (ErrorCheckHelp.isOk(mContext, responseModel, getWindow().getDecorView())) {
                            // A successful response with no data counts as an empty list.
                            if (responseModel.getData() == null) {
                                adapter.setState(2);
                                return;
                            }
                            // Page 1 replaces the adapter's contents; later pages are appended.
                            if (curPage == 1)
                                adapter.setListAll(responseModel.getData().getData());
                            else adapter.addItemsToLast(responseModel.getData()
                                    .getData());
                            // Load-more stays enabled until the adapter's item count equals the
                            // server total. Example: with a total of 45 and a page size of 20,
                            // pages 1 and 2 give 40 items, so it stays on; page 3 brings the count
                            // to 45 and turns it off.
                            recyclerView.setLoadingMoreEnabled
                                    (adapter.getItemCount() == responseModel.getData()
                                            .getTotal() ? false : true);
                            if (responseModel.getData()
                                    .getTotal() == 0) {
                                adapter.setState(2);
                            }
                        }
                    }
                });
    }

    private void getClassData()
    {
        EasyHttp.get(ApiConfig.GET_PROJECT_PROGRESS_TYPE)
                .params("type", "" + type)
                .execute(new SimpleCallBack<String>()
                {
                    @Override
                    public void onError(ApiException e)
                    {
                        TToast.showShort(ProjectProgressActivity.this, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s)
                    {
                        ArrayList<NameCodeModel> list = JsonHelp.readFromJson(s,
                                new TypeToken<ArrayList<NameCodeModel>>()
                                {
                                }.getType());
                        classPop.setList(list);
                    }
                });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // Only the keyboard's search action starts a query; returning true consumes the event.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyBoardUtil.hideSoftKeybord(this);
            refreshListData();
            return true;
        }
        return false;
    }

    private void refreshListData()
    {
        // Unlike onRefresh, this also resets the adapter state to 1 before loading.
        adapter.setState(1);
        recyclerView.setLoadingMoreEnabled(true);
        curPage = 1;
        getListData();
    }

    @Override
    public void callBack(NameCodeModel model)
    {
        // The selection's value becomes the proj_type filter, and the list reloads from page one.
        projType = String.valueOf(model.getValue());
        refreshListData();
    }

    @Override
    public void onRefresh()
    {
        recyclerView.setLoadingMoreEnabled(true);
        curPage = 1;
        getListData();
    }

    @Override
    public void onLoadMore()
    {
        // The page number is advanced first; onError in getListData steps it back if the request
        // fails.
        curPage += 1;
        getListData();
    }

    @Override
    protected void initData()
    {

    }

    @Override
    protected boolean initBundle(Bundle bundle)
    {
        // Reads the category that show() put into the intent; if the extra is missing, type
        // becomes 0.
        type = getIntent().getIntExtra("type", 0);
        return super.initBundle(bundle);
    }

    public static void show(Context context, int type)
    {
        Intent intent = new Intent(context, ProjectProgressActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
