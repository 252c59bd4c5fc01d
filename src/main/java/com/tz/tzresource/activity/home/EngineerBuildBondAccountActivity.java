/*
 * Shows one bond's details and lets the user request a sub-account for it and then confirm.
 * initBundle reads the sid and type extras and picks a detail endpoint and a sub-account endpoint
 * by type, so it must run before initData, which loads the detail and fills the text views.
 * Tapping get requests the sub-account and, when that succeeds, calls initData again to reload the
 * detail. OK posts a "bond_finish" event and closes the screen.
 */
package com.tz.tzresource.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.xselector.XSelector;
import com.google.gson.reflect.TypeToken;
import com.tz.tzresource.R;
import com.tz.tzresource.api.ApiConfig;
import com.tz.tzresource.api.ErrorCheckHelp;
import com.tz.tzresource.base.BaseBackActivity;
import com.tz.tzresource.model.BondDetailModel;
import com.tz.tzresource.model.BondSubAcountModel;
import com.tz.tzresource.model.ResponseModel;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.TToast;
import com.tz.tzresource.util.event.EventMsg;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

public class EngineerBuildBondAccountActivity extends BaseBackActivity implements View.OnClickListener {
    @Bind(R.id.tv_get)
    TextView getTv;
    @Bind(R.id.tv_bond)
    TextView bondTv;
    @Bind(R.id.tv_bank_name)
    TextView bankNameTv;
    @Bind(R.id.tv_proj_name)
    TextView projNameTv;
    @Bind(R.id.tv_bid_name)
    TextView bidNameTv;
    @Bind(R.id.tv_bid_person)
    TextView bidPersonTv;
    @Bind(R.id.tv_bank)
    TextView bankTv;
    @Bind(R.id.tv_bank_n)
    TextView bankNTv;
    @Bind(R.id.btn_ok)
    Button okBtn;

    /**
     * Detail endpoint set in initBundle: type 0 uses GET_EC_BOND_DETAIL, any other value
     * ZC_GET_DP_BOND_DETAIL.
     */
    private String url;

    /**
     * Sub-account endpoint, paired with url by the same type choice.
     */
    private String accountUrl;

    /**
     * Taken from the "sid" extra and sent as the sid parameter to both endpoints.
     */
    private String sid;

    /**
     * Taken from the "type" extra, with 0 when the extra is absent.
     */
    private int type;

    @Override
    protected int getContentView() {
        return R.layout.activity_engineer_build_bond_account;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initShape();
    }

    @Override
    protected void initData() {
        super.initData();
        // A response that ErrorCheckHelp does not accept leaves the views as they are, because
        // setViewData runs only when isOk returns true.
        EasyHttp.get(url)
                .params("sid", sid)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        TToast.showShort(mContext, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        ResponseModel<BondDetailModel> res = JsonHelp.readFromJson(s,
                                new TypeToken<ResponseModel<BondDetailModel>>() {
                                }.getType());

                        if (ErrorCheckHelp.isOk(mContext, res, getWindow().getDecorView())) {
                            setViewData(res.getData());
                        }
                    }
                });
    }

    private void setViewData(BondDetailModel model) {
        // The sub-account number is shown in bankNameTv, while getBcname and getBchname fill
        // bankTv and bankNTv.
        bondTv.setText(model.getBondprice());
        projNameTv.setText(model.getPname());
        bidNameTv.setText(model.getSname());
        bidPersonTv.setText(model.getEnt_name());
        bankNameTv.setText(model.getSubacountno());
        bankTv.setText(model.getBcname());
        bankNTv.setText(model.getBchname());
    }

    private void initShape() {
        // A rectangle with radius 29 gives getTv rounded ends; the OK button uses a radius of 4 in
        // the same color.
        XSelector.shapeSelector()
                .setShape(GradientDrawable.RECTANGLE)
                .radius(29)
                .defaultBgColor("#4DA6FF")
                .into(getTv);
        XSelector.shapeSelector()
                .setShape(GradientDrawable.RECTANGLE)
                .radius(4)
                .defaultBgColor("#4DA6FF")
                .into(okBtn);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // Both values come from the launch intent rather than the bundle argument; show puts both
        // extras on that intent.
        this.sid = getIntent().getStringExtra("sid");
        this.type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            url = ApiConfig.GET_EC_BOND_DETAIL;
            accountUrl = ApiConfig.GET_EC_SUB_ACOUNT;
        } else {
            url = ApiConfig.ZC_GET_DP_BOND_DETAIL;
            accountUrl = ApiConfig.ZC_GET_DP_SUB_ACOUNT;
        }
        return super.initBundle(bundle);
    }

    /**
     * Launches this screen for one bond; type 0 selects the first endpoint pair and any other
     * value the second.
     */
    public static void show(Context context, String sid, int type) {
        Intent intent = new Intent(context, EngineerBuildBondAccountActivity.class);
        intent.putExtra("sid", sid);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @OnClick({R.id.tv_get, R.id.btn_ok})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get:
                getAccountData();
                break;
            case R.id.btn_ok:
                // The event is posted before finish so that EventBus subscribers receive it while
                // this screen closes; its payload is empty.
                EventBus.getDefault().post(new EventMsg("bond_finish", ""));
                finish();
                break;
        }
    }

    /**
     * When the sub-account request succeeds, initData reloads the detail so the screen shows it as
     * the server now returns it; a failure only shows a toast.
     */
    private void getAccountData() {
        EasyHttp.get(accountUrl)
                .params("sid", sid)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        TToast.showShort(mContext, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        ResponseModel<BondSubAcountModel> res = JsonHelp.readFromJson(s,
                                new TypeToken<ResponseModel<BondSubAcountModel>>() {
                                }.getType());

                        if (ErrorCheckHelp.isOk(mContext, res, getWindow().getDecorView())) {
                            initData();
                        }
                    }
                });
    }
}
