/*
 * Profile page that reads the login flag and user name through SPUtil. onResume shows the name and
 * the log-out button when logged in, and onClick sends taps to login, password change, about-us or
 * logout. Logging out empties the HTTP cookie jar and SPUtil before opening the login screen.
 */
package com.tz.tzresource.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tz.tzresource.R;
import com.tz.tzresource.activity.LoginActivity;
import com.tz.tzresource.activity.my.AboutUsActivity;
import com.tz.tzresource.activity.my.PwdChangeActivity;
import com.tz.tzresource.base.BaseFragment;
import com.tz.tzresource.util.SPUtil;
import com.tz.tzresource.view.pop.LoginNotifyPop;
import com.zhouyou.http.EasyHttp;

public class MyFragment extends BaseFragment implements View.OnClickListener {


    @Bind(R.id.tv_name)
    TextView nameTv;
    @Bind(R.id.tv_login_out)
    TextView loginOutTv;
    @Bind(R.id.tv_change_pwd)
    TextView changePwdTv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
    }

    @OnClick({R.id.tv_name, R.id.img_header, R.id.tv_change_pwd, R.id.tv_about_me, R.id.tv_login_out})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_name:
            case R.id.img_header:
                // 已登录时不做处理
                if (!(Boolean) SPUtil.get(getActivity(), "isLogin", false)) {
                    LoginActivity.show(getActivity());
                }
                break;
            case R.id.tv_change_pwd:
                // Password change needs a login; otherwise a login prompt pop-up is anchored on
                // the activity's decor view.
                if ((Boolean) SPUtil.get(getActivity(), "isLogin", false)) {
                    PwdChangeActivity.show(getActivity());
                } else {
                    LoginNotifyPop.create(mContext).apply().show(this.getActivity().getWindow().getDecorView());
                }
                break;
            case R.id.tv_about_me:
                AboutUsActivity.show(getActivity());
                break;
            case R.id.tv_login_out:
                clearCookie();
                LoginActivity.show(getActivity());
                break;

        }
    }

    private void clearCookie() {
        // Drops both the HTTP client's cookies and the values stored through SPUtil.
        EasyHttp.getCookieJar().removeAll();
        SPUtil.clear(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reread on each resume, so returning from login or logout updates the name and the
        // log-out button's visibility; false is passed as the default when the flag was never
        // stored.
        if((Boolean)SPUtil.get(getActivity(),"isLogin", false)) {
            nameTv.setText((CharSequence) SPUtil.get(getActivity(), "userName", ""));
            loginOutTv.setVisibility(View.VISIBLE);
        }else{
            nameTv.setText("点我登陆");
            loginOutTv.setVisibility(View.GONE);
        }
    }

}
