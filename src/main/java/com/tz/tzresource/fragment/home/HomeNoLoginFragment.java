package com.tz.tzresource.fragment.home;

import android.view.View;

import butterknife.OnClick;

import com.tz.tzresource.R;
import com.tz.tzresource.activity.LoginActivity;
import com.tz.tzresource.base.BaseFragment;

/**
 * 办理 panel when no role is stored: a prompt that opens the login screen.
 */
public class HomeNoLoginFragment extends BaseFragment implements View.OnClickListener {

    @OnClick(R.id.tv_login)
    @Override
    public void onClick(View view) {
        LoginActivity.show(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_no_login;
    }
}
