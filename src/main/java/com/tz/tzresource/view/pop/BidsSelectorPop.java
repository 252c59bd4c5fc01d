/*
 * A bottom sheet that lists sections to bid on. Picking one sends a participation check to the
 * server and, if the response passes ErrorCheckHelp.isOk, opens the matching bond screen. The type
 * given to the constructor selects both the endpoint and the destination activity. Calls must come
 * in order: setData fills the list only once initViews has built the adapter, and show(View)
 * stores the anchor view that the response check receives, so it should run before a selection
 * arrives through callback(String).
 */
package com.tz.tzresource.view.pop;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.google.gson.reflect.TypeToken;
import com.hg.library.pop.BasePopup;
import com.tz.tzresource.R;
import com.tz.tzresource.activity.home.EngineerBuildBondActivity;
import com.tz.tzresource.activity.home.GmtProcurementBondActivity;
import com.tz.tzresource.adapter.BidsSelectorAdapter;
import com.tz.tzresource.api.ApiConfig;
import com.tz.tzresource.api.ErrorCheckHelp;
import com.tz.tzresource.model.ECStepModel;
import com.tz.tzresource.model.ResponseModel;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.TToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.List;

/**
 * 参与投标
 */
public class BidsSelectorPop extends BasePopup<BidsSelectorPop> implements View.OnClickListener, BidsSelectorAdapter.OnListener {
    private XRecyclerView recyclerView;
    private BidsSelectorAdapter adapter;
    /**
     * Read in callback; any value other than 0 or 1 sends no request and only dismisses.
     */
    private int type = 0;
    /**
     * Anchor view stored by show(View) and passed to ErrorCheckHelp.isOk when a response arrives;
     * it is null until show is called.
     */
    private View view;
    private Context context;


    /**
     * type
     * 0   工程承包履约保证金记录
     * 1   货物采购履约保证金记录
     */
    public BidsSelectorPop(Context context, int type) {

        this.context = context;
        this.type = type;
        setContext(context);
    }

    public static BidsSelectorPop create(Context context, int type) {
        return new BidsSelectorPop(context, type);
    }

    @Override
    protected void initAttributes() {
        // Full screen width, with the height wrapping the list.
        setContentView(R.layout.pop_view_bids_selector, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusAndOutsideEnable(true)//设置Popup内容区域外是否可被触摸
            .setBackgroundDimEnable(true)//支持使用setDimValue()来模拟背景变暗，也可以自己设置背景蒙层
            .setDimValue(0.4f);//设置背景图层的透明度
    }

    @Override
    protected void initViews(View view, BidsSelectorPop pop) {
        recyclerView = (XRecyclerView) findViewById(R.id.recyclerView);
        findViewById(R.id.img_close).setOnClickListener(this);


        // Refresh and load-more are both off, so the list shows only what setData supplies.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BidsSelectorAdapter(context);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    public BidsSelectorPop setData(List<ECStepModel> data) {
        // If initViews has not yet created the adapter, the list is dropped, not queued; the pop
        // is returned either way for chaining.
        if (adapter == null) return this;
        adapter.setListAll(data);
        return this;
    }


    public void show(View v) {
        view = v;
        showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_close) {
            dismiss();
        }
    }

    /**
     * The adapter calls this with the chosen item's sid. The pop is dismissed right after the
     * request starts, and the response handlers still use the stored context and view.
     */
    @Override
    public void callback(String sid) {
        if (type == 0) {
            showBond(0, ApiConfig.BID_PART_IN, sid);
        } else
            if (type == 1) {
                showBond(1, ApiConfig.ZC_PART_IN, sid);
            }
        dismiss();
    }

    /**
     * checkType carries type into the callback so the success handler knows which screen to open;
     * sid is sent as a query parameter.
     */
    private void showBond(int checkType, String url, String sid) {
        EasyHttp.get(url)
            .params("sid", sid)
            .execute(new SimpleCallBack<String>() {
                @Override
                public void onSuccess(String r) {
                    // The body is parsed as ResponseModel<String>, and only ErrorCheckHelp.isOk's
                    // verdict on it is used. A failing check returns early and opens no activity.
                    ResponseModel model = JsonHelp.readFromJson(r, new TypeToken<ResponseModel<String>>() {
                    }.getType());
                    if (!ErrorCheckHelp.isOk(context, model, view)) return;
                    if (checkType == 0) {
                        EngineerBuildBondActivity.show(context, sid);
                    } else if (checkType == 1) {
                        GmtProcurementBondActivity.show(context, sid);
                    }

                }

                // A failed request shows its message and opens no activity.
                @Override
                public void onError(ApiException e) {
                    TToast.showShort(context, e.getMessage());
                }
            });
    }
}
