/*
 * Adds a verification-code button to the title-bar screen. sendCode requests a code over HTTP and
 * reports the outcome in a toast. sendTime disables the button and counts down 60 seconds before
 * enabling it again. The two calls are independent, so a subclass triggers each one. The button
 * alternates between a blue outline while it can be tapped and a grey outline while the countdown
 * runs. The countdown subscription is kept so onDestroy can dispose of it.
 */
package com.tz.tzresource.base;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import butterknife.Bind;

import com.android.xselector.XSelector;
import com.tz.tzresource.R;
import com.tz.tzresource.api.ApiConfig;
import com.tz.tzresource.util.TToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public abstract class BaseCodeSendActivity extends BaseBackActivity {



    @Override
    protected void initWidget() {
        super.initWidget();
        initShape();
    }


    @Bind(R.id.tv_send_code)
    protected TextView sendCodeTv;


    private void initShape() {
        XSelector.shapeSelector()
                .setShape(GradientDrawable.RECTANGLE)
                .strokeWidth(1)
                .radius(37f)
                .defaultStrokeColor("#4DA6FF")
                .into(sendCodeTv);
    }

    private void setSendCodeNotClick() {
        XSelector.shapeSelector()
                .setShape(GradientDrawable.RECTANGLE)
                .strokeWidth(1)
                .radius(37f)
                .defaultStrokeColor("#999999")
                .into(sendCodeTv);
    }


    private Disposable timeDisposable;

    public void sendTime() {
        // Ticks start one second after subscribing and run on the main thread. takeUntil lets
        // through the tick that meets the test and then completes, so values 0 to 60 reach onNext.
        Observable.interval(1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(new Predicate<Long>() {
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        return aLong >= 60;
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can stop a countdown that is still running.
                        timeDisposable = d;
                        sendCodeTv.setTextColor(Color.parseColor("#999999"));
                        sendCodeTv.setClickable(false);
                        setSendCodeNotClick();
                        sendCodeTv.setText("60s后重试");
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Example: tick 0 shows 59s and tick 59 shows 0s; at tick 60 onComplete
                        // runs right after and restores the label.
                        sendCodeTv.setText((59 - aLong) + "s后重试");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        sendCodeTv.setText("获取验证码");
                        sendCodeTv.setTextColor(Color.parseColor("#4DA6FF"));
                        sendCodeTv.setClickable(true);
                        initShape();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Disposing stops further ticks from touching the views of a destroyed activity.
        super.onDestroy();
        if (timeDisposable != null) {
            timeDisposable.dispose();
        }
    }

    public void sendCode(String mobile) {
        // Sends the mobile argument as the type query parameter; success and failure only show a
        // toast.
        EasyHttp.get(ApiConfig.SEND_VALIDATE_CODE)
                .params("type", mobile)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        TToast.showShort(mContext, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String o) {
                        TToast.showShort(mContext, "验证码已发送至用户手机");
                    }
                });
    }

}
