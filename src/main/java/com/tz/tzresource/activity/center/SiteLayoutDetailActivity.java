/*
 * Shows the details of one reserved project. initBundle picks the endpoint from the "type" extra.
 * onResume sends a GET built from four id extras, and the parsed response fills the text fields
 * and the attachment list held by the parent class. Because the request is sent from onResume,
 * every return to the screen reloads the data. The apply button opens SiteLayoutPreActivity and
 * shows a short toast.
 */
package com.tz.tzresource.activity.center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.tz.tzresource.R;
import com.tz.tzresource.activity.home.SiteLayoutPreActivity;
import com.tz.tzresource.api.ApiConfig;
import com.tz.tzresource.base.BaseDownLoadActivity;
import com.tz.tzresource.model.ECProjectItemModel;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.TToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

/**
 * 场地预定详情
 */
public class SiteLayoutDetailActivity extends BaseDownLoadActivity implements View.OnClickListener {

    @Bind(R.id.tv_proj_name)
    TextView projNameTv;//!< 项目名称
    @Bind(R.id.tv_code)
    TextView codeTv;//!< 进场登记表编号／统一编号
    @Bind(R.id.tv_bid_name)
    TextView bidNameTv;
    @Bind(R.id.tv_proj_addr)
    TextView projAddrTv;//!< 项目所在地
    @Bind(R.id.tv_contacts)
    TextView contactsTv;//!< 联系人
    @Bind(R.id.tv_contact_number)
    TextView contactNumberTv;//!< 联系电话
    @Bind(R.id.btn_apply)
    Button okTv;
    /**
     * Chosen in initBundle; onResume builds its request from it, so initBundle has to run first.
     */
    private String url;
    /**
     * 0, which is also the default when the extra is absent, selects the _GJ endpoint; any other
     * value selects GET_RESERVATION_PROJECT_INFO.
     */
    private int infoType;

    @Override
    protected int getContentView() {
        return R.layout.activity_site_layout_detail;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // Example: a bundle without "type" gives 0, so url becomes
        // GET_RESERVATION_PROJECT_INFO_GJ.
        infoType = bundle.getInt("type", 0);
        if (infoType == 0) {
            url = ApiConfig.GET_RESERVATION_PROJECT_INFO_GJ;
        } else {
            url = ApiConfig.GET_RESERVATION_PROJECT_INFO;
        }
        // The parent's result is returned unchanged, and url is already set whatever the parent
        // decides.
        return super.initBundle(bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The launching intent must carry extras, since getExtras() returns null when it has none.
        // The keys "id", "id_one", "id_two" and "id_three" are sent as proj_id, prcs_id, flow_prcs
        // and run_id.
        GetRequest request = EasyHttp.get(url);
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
                // The anonymous TypeToken subclass supplies the full target type, which JsonHelp
                // needs to parse the raw response string into the model.
                ECProjectItemModel model = JsonHelp.readFromJson(response, new TypeToken<ECProjectItemModel>() {
                }.getType());
                setViewData(model);
            }
        });
    }


    /**
     * The mapping of model getters to views is fixed here, for example getAgent_name() fills
     * projAddrTv and getSname() fills bidNameTv. fileAdapter is inherited from
     * BaseDownLoadActivity.
     */
    private void setViewData(ECProjectItemModel itemModel) {
        projNameTv.setText(itemModel.getProj_name());// 项目名称
        codeTv.setText(itemModel.getFile_num()); // 进场登记表编号／统一编号
        bidNameTv.setText(itemModel.getSname());
        projAddrTv.setText(itemModel.getAgent_name());// 项目所在地
        contactsTv.setText(itemModel.getAgent_leader()); //联系人
        contactNumberTv.setText(itemModel.getAgent_contact_mphone()); //联系电话
        //附件
        fileAdapter.setListAll(itemModel.getAttach());

    }

    /**
     * The caller's bundle becomes the intent's extras, so it must hold "type" and the four id keys
     * read by this activity.
     */
    public static void show(Context mContext, Bundle bundle) {
        Intent intent = new Intent(mContext, SiteLayoutDetailActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    @OnClick({R.id.btn_apply})
    public void onClick(View v) {
        // The id check lets this listener serve more than one view; in the binder only btn_apply
        // is wired to it.
        int i = v.getId();
        if (i == R.id.btn_apply) {
            SiteLayoutPreActivity.show(mContext);
            TToast.showShort(mContext, "正在开发中");
        }
    }
}
