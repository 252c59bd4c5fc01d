/*
 * A confirm dialog asking the user to log in, using the same layout and styling as BondNotifyPop.
 * initViews fixes the message and the OK label, so no text setters are needed. OK dismisses and
 * opens LoginActivity; cancel only dismisses.
 */
package com.tz.tzresource.view.pop;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.xselector.XSelector;
import com.hg.library.pop.BasePopup;
import com.tz.tzresource.R;
import com.tz.tzresource.activity.LoginActivity;
import com.tz.tzresource.util.TDevice;

public class LoginNotifyPop extends BasePopup<LoginNotifyPop> implements View.OnClickListener {
    private TextView contentTv;
    private TextView okTv;
    private TextView noTv;
    private Context context;
    private OnListener listener;

    public LoginNotifyPop(Context context) {
        this.context = context;
        setContext(context);
    }

    public static LoginNotifyPop create(Context context) {
        return new LoginNotifyPop(context);
    }

    @Override
    protected void initAttributes() {
        // Same layout file and sizing as BondNotifyPop: the screen width less dp2px(100), with the
        // height wrapping the content.
        setContentView(R.layout.pop_view_bond_notify, (int) (TDevice.getScreenWidth(context) - TDevice.dp2px(100)), WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusAndOutsideEnable(true)//设置Popup内容区域外是否可被触摸
                .setBackgroundDimEnable(true)//支持使用setDimValue()来模拟背景变暗，也可以自己设置背景蒙层
                .setDimValue(0.4f);//设置背景图层的透明度
    }

    @Override
    protected void initViews(View view, LoginNotifyPop pop) {
        LinearLayout ll = view.findViewById(R.id.ll_content);
        contentTv = view.findViewById(R.id.tv_content);
        okTv = view.findViewById(R.id.tv_ok);
        noTv = view.findViewById(R.id.tv_no);

        okTv.setOnClickListener(this);
        noTv.setOnClickListener(this);

        XSelector.shapeSelector()
                .setShape(GradientDrawable.RECTANGLE)
                .radius(10)
                .defaultBgColor("#ffffff")
                .into(ll);

        XSelector.shapeSelector()
                .setShape(GradientDrawable.RECTANGLE)
                .radius(20)
                .defaultBgColor("#4DA6FF")
                .into(okTv);
        // The texts are set once, during initViews; no other method here changes them.
        contentTv.setText("相关操作需要相应用户登录");
        okTv.setText("去登录");
    }


    public void show(View v) {
        showAtAnchorView(v, 0, 0, 0, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Dismisses first, then starts LoginActivity with the stored context.
            case R.id.tv_ok:
                dismiss();
                LoginActivity.show(context);
                break;
            case R.id.tv_no:
                dismiss();
                break;
        }
    }

    public void setListener(OnListener listener) {
        this.listener = listener;
    }

    public interface OnListener {
        void callback();
    }
}
