/*
 * Login screen. The login button is enabled only while the phone and password fields both hold
 * text. A login click posts both trimmed values to the login endpoint, and a successful response
 * stores the login state in shared preferences before the screen closes. initWidget styles and
 * watches loginBtn, so the bound view fields must already be set when it runs.
 */
package com.tz.tzresource.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.xselector.XSelector;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.tz.tzresource.R;
import com.tz.tzresource.api.ApiConfig;
import com.tz.tzresource.base.BaseActivity;
import com.tz.tzresource.model.LoginResponseModel;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.SPUtil;
import com.tz.tzresource.util.TToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.cookie.CookieManger;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * @description:登录界面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.btn_login)
    Button loginBtn;
    @Bind(R.id.edt_phone)
    EditText phoneEdt;
    @Bind(R.id.edt_password)
    EditText pwdEdt;

    @Override
    protected void initWidget() {
        super.initWidget();
        initShape();
        initBtnShape();
    }

    /**
     * combineLatest emits only once both fields have emitted. skip(1) drops the current text that
     * each textChanges stream emits on subscription, so the button keeps its layout state until
     * the user has edited both fields. After that, every edit re-evaluates it.
     */
    private void initBtnShape() {
        //将phone和pwd两个edt的文本变化订阅,合并事件流,任一流有新的数据的时候
        //将两个最新的值合并为一个新的流

        Observable.combineLatest(RxTextView.textChanges(phoneEdt).skip(1),
                RxTextView.textChanges(pwdEdt).skip(1),
                new BiFunction<CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence textPhone, CharSequence textPwd) throws Exception {
                        return !TextUtils.isEmpty(phoneEdt.getText())
                                && !TextUtils.isEmpty(pwdEdt.getText());
                    }
                }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isEnable) throws Exception {
                loginBtn.setEnabled(isEnable);
            }
        });


    }


    /**
     * Network errors and a false status both end in a short toast, and only a true status stores
     * the account.
     */
    public void onLoginClick(View view) {
        EasyHttp.post(ApiConfig.LOGIN)
                .params("username", phoneEdt.getText().toString().trim())
                .params("pwd", pwdEdt.getText().toString().trim())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        TToast.showShort(LoginActivity.this, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The callback receives the raw body as a String, which is mapped onto
                        // LoginResponseModel here.
                        LoginResponseModel model = JsonHelp
                                .readFromJson(s, new TypeToken<LoginResponseModel>() {
                        }.getType());

                        if (model.isStatus()) {
                            holdAccount(model.getContent());
                        } else {
                            TToast.showShort(LoginActivity.this, model.getMessage());
                        }
                    }
                });
    }

    private void holdAccount(LoginResponseModel.ContentBean content) {
        // The login flag, role and user name are all written before finish returns control to the
        // launching screen.
        SPUtil.put(this, "isLogin", true);
        SPUtil.put(this, "userRole", content.getRole());
        SPUtil.put(this, "userName", content.getUser_name());
        finish();
    }

    /**
     * Builds the login URL from the current phone text, loads the cookies the HTTP client holds
     * for it, and stores the first cookie's value under the session key.
     */
    private void saveSession() {
        String url = "http://login.example:8080/home/login?username="
                + phoneEdt.getText().toString().trim() + "&pwd=";
        HttpUrl url1 = HttpUrl.parse(url);
        CookieManger cookieManger = new CookieManger(getApplicationContext());
        List<Cookie> cookies = cookieManger.loadForRequest(url1);
        String session = cookies.get(0).value();

        SPUtil.put(this, "session", session);
    }

    public static void show(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    private void initShape() {
        XSelector.shapeSelector()
                .setShape(GradientDrawable.RECTANGLE)  //設置圖形
                .defaultBgColor("#4da6ff")   // 默認背景色
                .disabledBgColor("#4c4da6ff") // 不可用背景色
                .radius(48f) //圓角大小
                .into(loginBtn);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @OnClick(R.id.img_close)
    @Override
    public void onClick(View v) {
        LoginActivity.this.finish();
    }
}
