/*
 * Shows one record project's details in two variants chosen by the "type" extra. Type 0 uses the
 * _GJ endpoint and shows the GJ block; type 1 uses the other endpoint and shows the ZC block. The
 * code needs initBundle to run before initWidget and initData. initBundle sets infoType and url,
 * and initWidget reveals the matching block and builds the review list adapter. initData sends the
 * GET, and its parsed response fills the fields, the parent's attachment list and the review list.
 */
package com.tz.tzresource.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.reflect.TypeToken;
import com.tz.tzresource.R;
import com.tz.tzresource.adapter.BidRecordExamineAdapter;
import com.tz.tzresource.api.ApiConfig;
import com.tz.tzresource.base.BaseDownLoadActivity;
import com.tz.tzresource.model.KeepProjectItemModel;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.TToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.recyclerview.XRecyclerView;

/**
 * 备案项目详情
 */
public class BidRecordDetailActivity extends BaseDownLoadActivity {

    @Bind(R.id.tv_proj_name)
    TextView projNameTv;//!< 项目名称
    @Bind(R.id.tv_bid_name)
    TextView bidNameTv;
    @Bind(R.id.tv_proj_addr)
    TextView projAddrTv;//!< 项目所在地
    @Bind(R.id.tv_contacts)
    TextView contactsTv;//!< 联系人
    @Bind(R.id.tv_contact_number)
    TextView contactNumberTv;//!< 联系电话
    @Bind(R.id.recyclerView_examine)
    XRecyclerView examineList;//!< 专家评审意见
    @Bind(R.id.ll_zc)
    LinearLayout ZCLayout;
    @Bind(R.id.tv_code_zc)
    TextView zcCodeTv;
    @Bind(R.id.ll_gj)
    LinearLayout GJLayout;
    @Bind(R.id.tv_code_gj)
    TextView gjCodeTv;
    /**
     * Set in initBundle and read by initData to build the request.
     */
    private String url;
    /**
     * 0, the default, selects the GJ variant and 1 the ZC variant. Any other value still uses
     * GET_KEEP_RECORD_INFO but shows neither block, and it fills only the name, attachments and
     * opinions.
     */
    private int infoType;

    @Override
    protected int getContentView() {
        return R.layout.activity_bid_record_detail;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // Example: a bundle without "type" gives 0, so url becomes GET_KEEP_RECORD_INFO_GJ and the
        // GJ block is shown later.
        infoType = bundle.getInt("type", 0);
        if (infoType == 0) {
            url = ApiConfig.GET_KEEP_RECORD_INFO_GJ;
        } else {
            url = ApiConfig.GET_KEEP_RECORD_INFO;
        }
        // url is set before the parent's result is passed back unchanged.
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Only the block for the current type is made visible; the other keeps the visibility it
        // has in the layout.
        if (infoType == 0) {
            GJLayout.setVisibility(View.VISIBLE);
        } else if (infoType == 1) {
            ZCLayout.setVisibility(View.VISIBLE);
        }
        initExamineList();
    }

    /**
     * setViewData fills it, so initExamineList must have run before any response is handled.
     */
    private BidRecordExamineAdapter adapter;

    private void initExamineList() {
        // The inherited setRecyclerView setup is applied before the adapter is attached.
        setRecyclerView(examineList);
        adapter = new BidRecordExamineAdapter(this);
        examineList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        GetRequest request = EasyHttp.get(url);
        // The intent must carry extras, or getExtras() is null. The four keys are sent as proj_id,
        // prcs_id, flow_prcs and run_id.
        request.params("proj_id", getIntent().getExtras().getString("id"));
        request.params("prcs_id", getIntent().getExtras().getString("id_one"));
        request.params("flow_prcs", getIntent().getExtras().getString("id_two"));
        request.params("run_id", getIntent().getExtras().getString("id_three"));
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                TToast.showShort(mContext, e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                // The TypeToken subclass gives JsonHelp the model type to parse the raw response
                // into.
                KeepProjectItemModel model = JsonHelp.readFromJson(response, new TypeToken<KeepProjectItemModel>() {
                }.getType());
                setViewData(model);
            }
        });
    }


    /**
     * Each type reads different model fields into the shared views. Example: type 0 puts
     * getFile_num() in gjCodeTv and getAgent_leader() in contactsTv, while type 1 puts
     * getProj_code() in zcCodeTv and getHdl_man() in contactsTv. Under type 1, bidNameTv and
     * projAddrTv are not set and keep their layout text.
     */
    private void setViewData(KeepProjectItemModel itemModel) {
        projNameTv.setText(itemModel.getProj_name());// 项目名称
        if (infoType == 0) {
            gjCodeTv.setText(itemModel.getFile_num()); // 统一编号
            contactsTv.setText(itemModel.getAgent_leader());// 联系人
            contactNumberTv.setText(itemModel.getAgent_contact_mphone()); // 联系电话
            bidNameTv.setText(itemModel.getSname());
            projAddrTv.setText(itemModel.getAgent_name());// 项目所在地
        } else if (infoType == 1) {
            zcCodeTv.setText(itemModel.getProj_code());// 统一编号
            contactsTv.setText(itemModel.getHdl_man());// 联系人
            contactNumberTv.setText(itemModel.getHdl_man_phone()); // 联系电话
        }
        //附件
        fileAdapter.setListAll(itemModel.getAttach());
        //专家评审意见
        adapter.setListAll(itemModel.getOpinions());
    }

    /**
     * The caller's bundle becomes the intent extras, so it must hold "type" and the four id keys
     * read in initData.
     */
    public static void show(Context mContext, Bundle bundle) {
        Intent intent = new Intent(mContext, BidRecordDetailActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

}
