/*
 * Lets the user change a password. A tap on the confirm button goes to onClick, which runs
 * isEditOk on the three fields. Only when that passes does it call changePwd, which posts the old
 * and new passwords to the modify endpoint and reports the outcome in a toast.
 */
package com.tz.tzresource.activity.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.xselector.XSelector;
import com.google.gson.reflect.TypeToken;
import com.tz.tzresource.R;
import com.tz.tzresource.api.ApiConfig;
import com.tz.tzresource.api.ErrorCheckHelp;
import com.tz.tzresource.base.BaseBackActivity;
import com.tz.tzresource.model.ECSectionItemModel;
import com.tz.tzresource.model.ResponseModel;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.TToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

/**
 * @describe 修改密码
 */
public class PwdChangeActivity extends BaseBackActivity implements View.OnClickListener {
    @Bind(R.id.tv_ok)
    TextView okTv;
    @Bind(R.id.edt_old_pwd)
    EditText oldPwdTv;
    @Bind(R.id.edt_new_pwd)
    EditText newPwdTv;
    @Bind(R.id.edt_again_pwd)
    EditText againPwdTv;

    @Override
    protected void initWidget() {
        super.initWidget();

        // Gives the confirm button a shape background in the main blue with corner radius 5.
        XSelector.shapeSelector()
                .defaultBgColor(R.color.main_txt_blue)
                .radius(5)
                .into(okTv);
    }

    public static void show(Context context) {
        context.startActivity(new Intent(context, PwdChangeActivity.class));
    }

    @OnClick(R.id.tv_ok)
    @Override
    public void onClick(View v) {
        // The id check keeps other views from starting a request, and nothing is sent unless every
        // field check passes.
        if(v.getId() == R.id.tv_ok) {
            if(isEditOk()) {
                changePwd();
            }
        }
    }

    /**
     * 修改
     */
    private void changePwd() {
        // Sends the two passwords as the form parameters opwd and npwd. The repeat field is not
        // sent, because isEditOk has already matched it against the new password.
        PostRequest postRequest = EasyHttp.post(ApiConfig.MODIFY_PWD).params("opwd", oldPwdTv.getText().toString())
                .params("npwd", newPwdTv.getText().toString());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // A failed request shows the exception's message in a toast.
                TToast.showShort(mContext, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // The body is parsed into a response wrapper, and ErrorCheckHelp.isOk, given the
                // decor view, decides whether it counts as success. Only then is the server's
                // message shown; the screen stays open either way.
                ResponseModel<ECSectionItemModel> modelResponseModel = JsonHelp
                        .readFromJson(s, new TypeToken<ResponseModel<ECSectionItemModel>>(){}.getType());
                if(ErrorCheckHelp.isOk(mContext, modelResponseModel, getWindow().getDecorView())) {
                    TToast.showShort(mContext, modelResponseModel.getMessage());
                }
            }
        });
    }

    /**
     * 编辑框检查
     */
    private boolean isEditOk() {
        String oldPwd = oldPwdTv.getText().toString();
        String newPwd = newPwdTv.getText().toString();
        String againPwd = againPwdTv.getText().toString();
        // Checks run in a fixed order and stop at the first failure with a toast: old empty, new
        // empty, new equal to old, repeat empty, repeat different. For old abc, new abc and an
        // empty repeat, the user sees the same-password message, not the repeat one.
        if(TextUtils.isEmpty(oldPwd)) {
            TToast.showShort(this, "旧密码未填写");
            return false;
        }
        if(TextUtils.isEmpty(newPwd)) {
            TToast.showShort(this, "新密码未填写");
            return false;
        }
        if(newPwd.equals(oldPwd)) {
            TToast.showShort(this, "新密码与旧密码一致");
            return false;
        }
        if(TextUtils.isEmpty(againPwd)) {
            TToast.showShort(this, "请重新输入新密码");
            return false;
        }
        if(!newPwd.equals(againPwd)) {
            TToast.showShort(this, "请确认两次密码输入是否一致");
            return false;
        }
        return true;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pwd_change;
    }
}
