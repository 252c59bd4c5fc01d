/*
 * Shows a paged, searchable list fetched over HTTP. initWidget sets up the list and its empty
 * view, and initData loads the first page. The search button, the keyboard action and
 * pull-to-refresh all go through onRefresh, which resets to page 1. Load-more advances curPage
 * before initListData runs, and the callback reads curPage to choose between replacing and
 * appending items. The search text is read from the field at request time, so the pages of one
 * search share a filter only while the text is unchanged.
 */
package com.tz.tzresource.fragment.data_display;

import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.tz.tzresource.AppConfig;
import com.tz.tzresource.R;
import com.tz.tzresource.adapter.DataAdapter;
import com.tz.tzresource.base.BaseFragment;
import com.tz.tzresource.model.DataFragmentModel;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.TToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.recyclerview.XRecyclerView;

public class DataFragment extends BaseFragment implements TextView.OnEditorActionListener, View.OnClickListener, XRecyclerView.LoadingListener {
    @Bind(R.id.edt_search)
    EditText searchEdt;
    @Bind(R.id.tv_search)
    TextView searchTv;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;

    private DataAdapter adapter;
    /**
     * The page number sent as pageNum starts at 1, and page 1 replaces the list instead of
     * extending it.
     */
    private int curPage = 1;

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);

        initRecycleView();

        searchEdt.setOnEditorActionListener(this);
    }

    private void initRecycleView() {
        adapter = new DataAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        adapter.setState(1);

        // Tapping the empty view asks again for whatever page curPage holds, without resetting it.
        adapter.getEmptyView(recyclerView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initListData();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data;
    }

    @Override
    protected void initData() {
        super.initData();
        initListData();
    }

    private void initListData() {
        String url = AppConfig.getPriceUrl();
        // Pages hold 20 rows, and the trimmed search text goes out as it is, so an empty field
        // sends an empty searchStr.
        EasyHttp.get(url)
                .params("provinceCode", "310000")
                .params("searchStr", searchEdt.getText().toString().trim())
                .params("pageNum", "" + curPage)
                .params("pageSize", "20")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        recyclerView.refreshComplete();
                        // A failed later page is asked for again by the next load-more.
                        if (curPage > 1)
                            curPage = curPage - 1;
                        TToast.showShort(mContext, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        recyclerView.refreshComplete();

                        DataFragmentModel model = JsonHelp.readFromJson(s, new TypeToken<DataFragmentModel>() {
                        }.getType());

                        // A missing list switches the adapter to state 2 and leaves the current
                        // items in place.
                        if (model.getList() == null)
                            adapter.setState(2);
                        else {
                            if (curPage == 1)
                                adapter.setListAll(model.getList());
                            else
                                adapter.addItemsToLast(model.getList());

                            // Load-more turns off only when the item count equals the total
                            // exactly, e.g. 40 of 40; onRefresh turns it back on.
                            if (adapter.getItemCount() == model.getTotal())
                                recyclerView.setLoadingMoreEnabled(false);

                            if (model.getTotal() == 0)
                                adapter.setState(2);

                            // A first page starts at the top; an appended page keeps the place.
                            if (curPage == 1)
                                recyclerView.scrollToPosition(0);
                        }
                    }
                });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any editor action with non-empty text starts a fresh search; returning false on empty
        // text leaves the key to its default handling.
        if (!v.getText().toString().isEmpty()) {
            onRefresh();
            return true;
        }
        return false;
    }

    @Override
    @OnClick(R.id.tv_search)
    public void onClick(View v) {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        recyclerView.setLoadingMoreEnabled(true);
        curPage = 1;
        initListData();
    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the request, so onSuccess sees a page above 1 and
        // appends.
        curPage = curPage + 1;
        initListData();
    }
}
