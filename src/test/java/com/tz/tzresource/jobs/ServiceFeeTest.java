/*
 * Checks the bidder's service fees: the fee list opened from the 办理 panel, a fee's payment screen
 * with its items, and the payment popup whose QR code is decoded with ZXing to check the order and
 * amount. Switching to WeChat pay reuses the same popup window with another message and code.
 * Other tests mark a fee paid in the server data, page the list and return to it, and reset the
 * server so that the fee entry leads to a login prompt. Clicking, following and popup reading
 * reuse helpers from BiddingRoomTest.
 */
package com.tz.tzresource.jobs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tz.tzresource.JobTestBase;
import com.tz.tzresource.R;
import com.tz.tzresource.activity.MainActivity;
import com.tz.tzresource.activity.bid.MyServiceChargeActivity;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static com.tz.tzresource.jobs.BiddingRoomTest.click;
import static com.tz.tzresource.jobs.BiddingRoomTest.next;
import static com.tz.tzresource.jobs.BiddingRoomTest.popAfter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Service fees from the bidder's panel: the fee list, a fee's items and the QR code for its amount. */
public class ServiceFeeTest extends JobTestBase {

    /** The 办理 tab of the main screen, showing the panel of the logged-in role. */
    static MainActivity panel() {
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.nav_item_transact).performClick();
        // The panel's views appear after the tab switch, so the helper waits until the fee entry
        // exists.
        waitFor("the panel", () -> main.findViewById(R.id.tv_service_charge) != null);
        return main;
    }

    private static List<String> rows(Activity fees) {
        RecyclerView rows = fees.findViewById(R.id.recyclerView);
        // The rows are read only once the adapter reports state 0.
        waitFor("the fees", () -> ((HelperStateRecyclerViewAdapter<?>) rows.getAdapter()).getState() == 0);
        // Measuring and laying out at a fixed 1080x3000 makes the RecyclerView bind its rows as
        // child views; without it texts would find no rows.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 3000);
        return texts(rows);
    }

    /**
     * Copies the popup image's pixels into an ARGB array, turns them into luminance and decodes
     * them as a QR code; the decode throws if no code is found.
     */
    private static String qrCode(PopupWindow pop) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) pop.getContentView().findViewById(R.id.img_code)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void feeItemsAndTheQrCodeForTheAmount() throws Exception {
        login("13800000001");
        MainActivity main = panel();
        click(main, R.id.tv_service_charge);
        Activity fees = next(main);
        // Each fee row gives four texts in order: project, section, amount and the pay button.
        assertEquals(Arrays.asList("临海市杜桥镇污水管网改造工程", "施工标段", "1500.00元", "去缴费",
                "椒江区市政设施维修工程", "维修工程", "800.00元", "去缴费"), rows(fees));
        RecyclerView list = fees.findViewById(R.id.recyclerView);
        // The last laid-out row is the second fee, the 800.00 one.
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.tv_pay).performClick();
        Activity pay = next(fees);
        waitFor("the fee items", () -> texts(pay.getWindow().getDecorView()).contains("800.00"));
        assertTrue(texts(pay.getWindow().getDecorView()).containsAll(Arrays.asList("台州市公共资源交易中心",
                "台州市椒江区市府大道1号", "椒江区市政设施维修工程", "维修工程")));

        // popAfter clicks pay and returns the texts of the popup that appears: the Alipay message
        // and the amount.
        assertEquals(Arrays.asList("使用支付宝扫描二维码完成付款", "¥800.00"), popAfter(() -> click(pay, R.id.btn_pay)));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The decoded text doubles as the failure message; the pattern accepts any host before the
        // path but fixes order F002 and the amount.
        assertTrue(qrCode(pop), qrCode(pop).matches(".*/alipay\\?order=F002&amount=800.00"));
        pop.getContentView().findViewById(R.id.img_close).performClick();
        assertFalse(pop.isShowing());
        // Choosing WeChat and paying again shows the same PopupWindow object, so the test waits on
        // the instance it already holds.
        pay.findViewById(R.id.btn_wxpay).performClick();
        click(pay, R.id.btn_pay);
        waitFor("the WeChat code", () -> pop.isShowing());
        assertEquals(Arrays.asList("使用微信扫描二维码完成付款", "¥800.00"), texts(pop.getContentView()));
        assertTrue(qrCode(pop).contains("/wxpay?order=F002"));

        // Paying only shows codes, so reopening the list still finds both fees with 去缴费.
        assertEquals(2, rows(start(MyServiceChargeActivity.class, new Intent())).stream().filter("去缴费"::equals).count());
    }

    @Test
    public void paidFeeShowsItsTimeInsteadOfPay() {
        server.edit(data -> {
            for (JsonElement fee : data.getAsJsonArray("fees")) {
                // Fee F001 is marked paid with a payment time.
                if (((JsonObject) fee).get("cid").getAsString().equals("F001")) {
                    ((JsonObject) fee).addProperty("state", "1");
                    ((JsonObject) fee).addProperty("shroff_time", "2024-05-20 10:00:00");
                }
            }
        });
        login("13800000001");
        List<String> rows = rows(start(MyServiceChargeActivity.class, new Intent()));
        // Items 2 to 4 are the first fee's amount, its payment time where 去缴费 was, and the second
        // fee's project name.
        assertEquals(Arrays.asList("1500.00元", "2024-05-20 10:00:00", "椒江区市政设施维修工程"), rows.subList(2, 5));
    }

    @Test
    public void comingBackAfterTheSecondPageStartsAgainAtTheFirst() {
        // The copies make 22 fees, 20 on the first page and 2 on the second.
        addCopies("fees", 0, "cid", 20);
        login("13800000001");
        MyServiceChargeActivity fees = start(MyServiceChargeActivity.class, new Intent());
        RecyclerView list = fees.findViewById(R.id.recyclerView);
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 20);
        fees.onLoadMore();
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 22);
        // Coming back reloads from the first page, so the count falls to 20, and the next load
        // asks for page two again rather than page three.
        comeBack(fees);
        waitFor("the first page again", () -> list.getAdapter().getItemCount() == 20);
        fees.onLoadMore();
        waitFor("the second page again", () -> list.getAdapter().getItemCount() == 22);
    }

    @Test
    public void expiredSessionPromptsLogin() {
        login("13800000001");
        MainActivity main = panel();
        // The reset happens after login, so the fee request that follows is answered with the
        // login prompt popup instead of fees.
        server.reset();
        List<String> pop = popAfter(() -> {
            click(main, R.id.tv_service_charge);
            next(main);
        });
        assertTrue(pop.contains("相关操作需要相应用户登录"));
    }
}
