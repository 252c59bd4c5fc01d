package com.tz.tzresource.fragment.home;

import android.view.View;

import butterknife.OnClick;

import com.tz.tzresource.R;
import com.tz.tzresource.activity.bid.MyServiceChargeActivity;
import com.tz.tzresource.activity.home.BusinessTypeActivity;
import com.tz.tzresource.activity.home.PayActivity;
import com.tz.tzresource.base.BaseFragment;

/**
 * 办理 panel of a bidder (role "1"). The first four tiles go through the business-type choice,
 * whose selectType picks the list: 0 to be involved, 1 bonds, 2 supplementary notices, 5 my projects.
 */
public class HomeBidderFragment extends BaseFragment implements View.OnClickListener {

    @OnClick({R.id.tv_involved, R.id.tv_bond, R.id.tv_supply_notice, R.id.tv_my_project, R.id.tv_service_charge, R.id.tv_pay})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_involved://待参与
                BusinessTypeActivity.show(mContext, 0);
                break;
            case R.id.tv_bond://保证金
                BusinessTypeActivity.show(mContext, 1);
                break;
            case R.id.tv_supply_notice://补充公告
                BusinessTypeActivity.show(mContext, 2);
                break;
            case R.id.tv_my_project://我的项目
                BusinessTypeActivity.show(mContext, 5);
                break;
            case R.id.tv_service_charge://我的服务费
                MyServiceChargeActivity.show(mContext);
                break;
            case R.id.tv_pay://在线支付
                PayActivity.show(mContext, 0);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_bidder;
    }
}
