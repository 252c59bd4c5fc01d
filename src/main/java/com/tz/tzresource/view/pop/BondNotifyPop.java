/*
 * A small confirm dialog that reports a missing prerequisite, with an OK button and an optional
 * cancel button. Callers create it, let initViews bind the text views, and then either pick a
 * preset message with setType or set the texts directly, before showing it at an anchor view. OK
 * dismisses and then notifies both listeners, passing the stored type to OnListener so one handler
 * can branch per prompt; cancel only dismisses.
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
import com.tz.tzresource.util.TDevice;

public class BondNotifyPop extends BasePopup<BondNotifyPop> implements View.OnClickListener {
    private TextView contentTv;
    private TextView okTv;
    private TextView noTv;
    /**
     * The last value passed to setType, 0 by default; it is handed to OnListener when OK is
     * tapped.
     */
    private int type;
    private OnListener listener;
    private OnBackListener backListener;
    private Context context;

    public void setBackListener(OnBackListener backListener) {
        this.backListener = backListener;
    }

    public void setListener(OnListener listener) {
        this.listener = listener;
    }

    public BondNotifyPop(Context context) {

        this.context = context;
        setContext(context);
    }

    public static BondNotifyPop create(Context context) {
        return new BondNotifyPop(context);
    }

    /**
     * Must run after initViews, since the text views are assigned only there. Types 0 and 1 ask
     * for a fee, with a pay button and a visible cancel button; type 2 asks for a verification
     * code, with an acknowledge-only button and the cancel button removed from layout. Any other
     * value leaves the texts unchanged but is still stored.
     */
    public void setType(int type) {
        this.type = type;
        switch (type) {
            case 0:
                contentTv.setText("请先缴纳服务费");
                okTv.setText("去缴纳");
                noTv.setVisibility(View.VISIBLE);
                break;
            case 1:
                contentTv.setText("请先缴纳席位费");
                okTv.setText("去缴纳");
                noTv.setVisibility(View.VISIBLE);
                break;
            case 2:
                contentTv.setText("请先获取手机验证码");
                okTv.setText("知道了");
                noTv.setVisibility(View.GONE);

                break;
        }
    }

    @Override
    protected void initAttributes() {
        // The width is the screen width less dp2px(100), leaving a margin on both sides; the
        // height wraps the content.
        setContentView(R.layout.pop_view_bond_notify, (int) (TDevice.getScreenWidth(context) - TDevice.dp2px(100)), WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusAndOutsideEnable(true)//设置Popup内容区域外是否可被触摸
                .setBackgroundDimEnable(true)//支持使用setDimValue()来模拟背景变暗，也可以自己设置背景蒙层
                .setDimValue(0.4f);//设置背景图层的透明度
    }

    @Override
    protected void initViews(View view, BondNotifyPop pop) {
        LinearLayout ll = view.findViewById(R.id.ll_content);
        contentTv = view.findViewById(R.id.tv_content);
        okTv = view.findViewById(R.id.tv_ok);
        noTv = view.findViewById(R.id.tv_no);

        okTv.setOnClickListener(this);
        noTv.setOnClickListener(this);

        // Gives the whole content a white rounded card with radius 10.
        XSelector.shapeSelector()
                .setShape(GradientDrawable.RECTANGLE)
                .radius(10)
                .defaultBgColor("#ffffff")
                .into(ll);

        // Gives only the OK button a blue pill-shaped background with radius 20.
        XSelector.shapeSelector()
                .setShape(GradientDrawable.RECTANGLE)
                .radius(20)
                .defaultBgColor("#4DA6FF")
                .into(okTv);
    }


    public void show(View v) {
        showAtAnchorView(v, 0, 0, 0, 0);
    }

    /**
     * Does the same as show(View) but returns the pop, so text setters can follow in a chain.
     */
    public BondNotifyPop showPop(View v) {
        showAtAnchorView(v, 0, 0, 0, 0);
        return this;
    }

    /**
     * A later call to setType overwrites this text.
     */
    public BondNotifyPop setOkText(String s) {
        okTv.setText(s);
        return this;
    }

    public BondNotifyPop setCancelText(String s) {
        noTv.setText(s);
        return this;
    }

    public BondNotifyPop setContentText(String s) {
        contentTv.setText(s);
        return this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // Dismisses before notifying, then runs OnListener and OnBackListener in that
                // order; either listener may be unset.
                dismiss();
                if (listener != null) listener.callback(type);
                if (backListener != null) backListener.callback();
                break;
            case R.id.tv_no:
                dismiss();
                break;
        }
    }

    public interface OnListener {
        void callback(int type);
    }

    public interface OnBackListener {
        void callback();
    }
}
