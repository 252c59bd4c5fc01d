/*
 * Shows a payment QR code in a dimmed popup that closes on an outside touch or the close icon. It
 * also shows a prompt line chosen by pay type and the amount. initAttributes sizes the window, and
 * initViews binds the text and image views and wires the close button. setData writes into those
 * bound views, so the content view must be created before it is called.
 */
package com.tz.tzresource.view.pop;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.xselector.XSelector;
import com.hg.library.pop.BasePopup;
import com.tz.tzresource.R;
import com.tz.tzresource.model.ServiceFeeQRCodeModel;
import com.tz.tzresource.util.QrCodeUtil;
import com.tz.tzresource.util.TDevice;

public class QRCodePop extends BasePopup<QRCodePop> {
    private Context context;

    private ImageView codeImg;
    private TextView moneyTv;
    private TextView topTv;

    public QRCodePop(Context context) {
        this.context = context;
        setContext(context);
    }

    public static QRCodePop create(Context context) {
        return new QRCodePop(context);
    }

    @Override
    protected void initAttributes() {
        // The width is the screen width less 100dp; for example, a 1080px screen at density 3
        // gives 1080 - 300 = 780px, and the height wraps the content.
        setContentView(R.layout.pop_qr_code, (int) ( TDevice.getScreenWidth(context) - TDevice.dp2px(100)), WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f);
    }

    @Override
    protected void initViews(View view, QRCodePop qrCodePop) {
        LinearLayout contentLayout = view.findViewById(R.id.ll_content);
        // Gives the content block a white background with 10-unit rounded corners.
        XSelector.shapeSelector().radius(10f).defaultBgColor(android.R.color.white).into(contentLayout);
        topTv = view.findViewById(R.id.tv_top);
        moneyTv = view.findViewById(R.id.tv_money);
        codeImg = view.findViewById(R.id.img_code);
        ImageView closeImg = view.findViewById(R.id.img_close);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    public void setData(int payType, ServiceFeeQRCodeModel data){
        // payType 0 ==》 支付宝， 其他==》微信
        // 文字显示
        if(payType == 0){
            topTv.setText("使用支付宝扫描二维码完成付款");
        }else{
            topTv.setText("使用微信扫描二维码完成付款");
        }
        // The amount is shown exactly as the model returns it, with only a yen sign in front and
        // no formatting.
        moneyTv.setText("¥" + data.getTransamount());
        // Encodes the URL into a square bitmap 200dp on each side, converted to pixels for the
        // current screen density.
        codeImg.setImageBitmap( QrCodeUtil.encodeAsBitmap(data.getQrcodeurl(), (int) TDevice.dp2px(200),(int) TDevice.dp2px(200)));
    }

    public void show(View v) {
        showAtAnchorView(v, 0, 0, 0, 0);
    }


}
