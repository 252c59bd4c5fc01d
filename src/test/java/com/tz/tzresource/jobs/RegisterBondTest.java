/*
 * Runs the bidder's registration and bond flows for engineering, procurement and property sections
 * against the test server, then reopens each screen to check that it now shows the registration.
 * Each flow reads the SMS code the server issued for the user and a purpose key, types it, ticks
 * the agreement box and submits, which leads to the bond account screen where the sub-account is
 * fetched. The engineering test swaps RxJava's computation scheduler for a TestScheduler so the
 * 60-second resend countdown can be stepped by hand, and the @After hook undoes that. Other tests
 * check that a missing or wrong code, an unknown section or an unticked box starts nothing.
 */
package com.tz.tzresource.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import com.tz.tzresource.R;
import com.tz.tzresource.activity.WebViewActivity;
import com.tz.tzresource.activity.home.EngineerBuildBondAccountActivity;
import com.tz.tzresource.activity.home.EngineerBuildBondActivity;
import com.tz.tzresource.activity.home.GmtProcurementBondActivity;
import com.tz.tzresource.activity.home.PropertyDealApplyActivity;
import com.tz.tzresource.activity.home.PropertyDealBondAccountActivity;
import com.tz.tzresource.activity.home.PropertyDealDetailOAcivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register and bond: the form, the SMS code, the agreement, the registration, the bond sub-account, "bond_finish". */
public class RegisterBondTest extends BidderTestBase {

    /**
     * RxJavaPlugins handlers are static, so a TestScheduler installed in one test would otherwise
     * keep driving every later test's timers.
     */
    @After
    public void realClock() {
        RxJavaPlugins.reset();
    }

    @Test
    public void registersAnEngineeringSectionAndGetsItsBondAccount() {
        // Another bidder's panel leads to the list of involved sections; its second tab (index 1)
        // holds the section this test registers for.
        Activity involved = fromPanel(OTHER_BIDDER, R.id.tv_involved, R.id.img_engineer_build);
        tap(rows(tab(involved, 1)).get(0));
        Activity form = open(involved);
        waitFor("the section", () -> text(form, R.id.tv_bid_info).equals("第一标段（土建）"));
        assertTrue(texts(form.findViewById(R.id.title_bar)).contains("保证金缴纳"));
        // Before registration the "had bond" block stays hidden; the same view is checked as
        // visible once the section is joined.
        assertEquals(View.GONE, form.findViewById(R.id.ll_had_bond).getVisibility());
        assertEquals("验证码将以短信的方式发送至手机13800000002，请注意查收。", text(form, R.id.tv_phone));

        // Both handlers must be in place before the send tap, because the countdown and the send
        // request pick their schedulers when they subscribe; trampoline runs the request inline on
        // the calling thread.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Sending the code turns the button into a countdown that starts at 60 and ignores clicks
        // while it runs.
        assertEquals("验证码已发送至用户手机", toastOf(form, R.id.tv_send_code));
        assertEquals("60s后重试", text(form, R.id.tv_send_code));
        assertFalse(form.findViewById(R.id.tv_send_code).isClickable());
        // One virtual second takes the label from 60 to 59.
        tick(clock, 1);
        assertEquals("59s后重试", text(form, R.id.tv_send_code));
        // Sixty more seconds makes 61 in all, past the 60-second countdown, so the label and the
        // click handling come back.
        tick(clock, 60);
        assertEquals("获取验证码", text(form, R.id.tv_send_code));
        assertTrue(form.findViewById(R.id.tv_send_code).isClickable());

        // The code is read from the server's record under the engineering bond key, so it is the
        // one the server will accept.
        type(form, R.id.edt_code, server.smsCode(OTHER_BIDDER, "bidbond_gj"));
        tap(form, R.id.cbx);
        tap(form, R.id.btn_pay_bond);
        Intent next = started(form);
        // The default of -1 makes a missing extra fail the check instead of passing as 0.
        assertEquals(0, next.getIntExtra("type", -1));
        Activity account = open(next);
        waitFor("the bond", () -> text(account, R.id.tv_bond).equals("200000"));
        // The sub-account stays blank until tv_get asks the server for it.
        assertEquals("", text(account, R.id.tv_bank_name));
        tap(account, R.id.tv_get);
        waitFor("the sub-account", () -> text(account, R.id.tv_bank_name).startsWith("6217"));
        // Confirming finishes the account screen and the form below it.
        tap(account, R.id.btn_ok);
        assertTrue(account.isFinishing());
        assertTrue(form.isFinishing());

        // Opening the same section again, the screen switches to its joined state: the title shows
        // 已参与, the bond block replaces the unpaid form and the service status reads unpaid (未缴纳).
        Activity again = start(EngineerBuildBondActivity.class, new Intent().putExtra("sid", "EC001-1"));
        waitFor("the registration", () -> texts(again.findViewById(R.id.title_bar)).contains("已参与"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_had_bond).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.ll_not_bond).getVisibility());
        assertEquals("200000", text(again, R.id.tv_bond));
        assertEquals("未缴纳", text(again, R.id.tv_service_status));
    }

    @Test
    public void registersAProcurementSectionWithItsOwnAccountCalls() {
        // This flow starts the procurement form directly, without going through the panel.
        login(BIDDER);
        Activity form = start(GmtProcurementBondActivity.class, new Intent().putExtra("sid", "DP001-2"));
        waitFor("the section", () -> text(form, R.id.tv_bid_name).equals("B包（打印机）"));
        assertEquals("验证码已发送至用户手机", toastOf(form, R.id.tv_send_code));
        type(form, R.id.edt_code, server.smsCode(BIDDER, "bidbond_zc"));
        tap(form, R.id.cbx);
        tap(form, R.id.btn_pay_bond);
        // The procurement form opens its own account screen, whose bond and sub-account come from
        // separate calls.
        Activity account = open(form);
        waitFor("the bond", () -> text(account, R.id.tv_bond).equals("5000"));
        tap(account, R.id.tv_get);
        waitFor("the sub-account", () -> text(account, R.id.tv_bank_name).startsWith("6217"));

        // After registering, the procurement screen shows its bond block instead of the form.
        Activity again = start(GmtProcurementBondActivity.class, new Intent().putExtra("sid", "DP001-2"));
        waitFor("the registration", () -> texts(again.findViewById(R.id.title_bar)).contains("已参与"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_bond).getVisibility());
    }

    @Test
    public void appliesForAPropertyRightAndGetsItsBondAccount() {
        login(BIDDER);
        Activity detail = start(PropertyDealDetailOAcivity.class, new Intent().putExtra("id", "CQ002"));
        // The detail is loaded once its project name is non-empty; only then does the apply button
        // lead to the form.
        waitFor("the item", () -> text(detail, R.id.tv_proj_name).length() > 0);
        tap(detail, R.id.btn_apply);
        Activity form = open(detail);
        waitFor("the item", () -> text(form, R.id.tv_proj_name).equals("路桥区金清镇闲置厂房出售"));
        assertEquals("100", text(form, R.id.tv_bond));
        assertEquals("台州市建工集团有限公司", text(form, R.id.tv_person));
        assertEquals("验证码已发送至用户手机", toastOf(form, R.id.tv_send_code));
        type(form, R.id.edt_code, server.smsCode(BIDDER, "bidbond_cq"));
        tap(form, R.id.cbx);
        // For a property right the apply button itself registers: it toasts success, finishes the
        // form and starts the bond account screen with the item id.
        assertEquals("报名成功，请缴纳保证金", toastOf(form, R.id.btn_apply));
        assertTrue(form.isFinishing());
        Intent next = started(form);
        assertEquals("CQ002", next.getStringExtra("id"));
        Activity account = open(next);
        waitFor("the bond", () -> text(account, R.id.tv_money).equals("100"));
        tap(account, R.id.tv_get);
        waitFor("the sub-account", () -> text(account, R.id.tv_account).startsWith("6217"));
        tap(account, R.id.btn_ok);
        // Confirming the bond account also finishes the detail that started the chain.
        assertTrue(detail.isFinishing());

        // registered, bond unpaid: the detail now leads to the bond account
        Activity again = start(PropertyDealDetailOAcivity.class, new Intent().putExtra("id", "CQ002"));
        waitFor("the item", () -> text(again, R.id.tv_proj_name).length() > 0);
        tap(again, R.id.btn_apply);
        assertStarted(PropertyDealBondAccountActivity.class, "id", "CQ002", again);
    }

    @Test
    public void anEmptyOrWrongCodeRegistersNothing() {
        login(BIDDER);
        Activity form = start(EngineerBuildBondActivity.class, new Intent().putExtra("sid", "EC002-1"));
        waitFor("the section", () -> text(form, R.id.tv_bid_info).length() > 0);
        tap(form, R.id.cbx);
        tap(form, R.id.btn_pay_bond);
        // With the box ticked but no code requested, a popup with its message and a 知道了 button
        // appears in that order.
        assertEquals("[请先获取手机验证码, 知道了]", texts(popup().getContentView()).toString());
        // A made-up code is refused by the server with 验证码错误, and no screen is started.
        type(form, R.id.edt_code, "123456");
        assertEquals("验证码错误", toastOf(form, R.id.btn_pay_bond));
        assertNull(shadowOf(form).getNextStartedActivity());

        // a section gone from the server: its star collects nothing
        Activity gone = start(EngineerBuildBondActivity.class, new Intent().putExtra("sid", "EC009-1"));
        // An unknown section only shows the server's message, so the loop waits on the latest
        // toast text.
        waitFor("the answer", () -> "标段不存在".equals(ShadowToast.getTextOfLatestToast()));
        ImageButton star = ((CommonTitleBar) gone.findViewById(R.id.title_bar)).getRightImageButton();
        // The title bar's right button is the favourite star; without a loaded section, clicking
        // it leaves it unselected.
        star.performClick();
        assertFalse(star.isSelected());

        Activity apply = start(PropertyDealApplyActivity.class, new Intent().putExtra("id", "CQ002"));
        tap(apply, R.id.cbx);
        // The property application refuses with its own message when no code was requested.
        assertEquals("请先获取验证码", toastOf(apply, R.id.btn_apply));
        assertNull(shadowOf(apply).getNextStartedActivity());
    }

    @Test
    public void theAgreementBoxTogglesSubmitAndTheLinkOpensTheAgreement() {
        login(BIDDER);
        // The engineering and procurement bond screens are checked with the same steps.
        Activity[] bonds = {start(EngineerBuildBondActivity.class, new Intent().putExtra("sid", "EC002-1")),
                start(GmtProcurementBondActivity.class, new Intent().putExtra("sid", "DP001-2"))};
        for (Activity bond : bonds) {
            // the box reads 同意 ("agree"): the pay button waits until it is ticked
            assertEquals("同意", text(bond, R.id.cbx));
            assertFalse(bond.findViewById(R.id.btn_pay_bond).isEnabled());
            tap(bond, R.id.cbx);
            assertTrue(bond.findViewById(R.id.btn_pay_bond).isEnabled());
            tap(bond, R.id.cbx);
            assertFalse(bond.findViewById(R.id.btn_pay_bond).isEnabled());
        }
        // the application waits for the tick too
        Activity apply = start(PropertyDealApplyActivity.class, new Intent().putExtra("id", "CQ002"));
        assertFalse(apply.findViewById(R.id.btn_apply).isEnabled());
        tap(apply, R.id.cbx);
        assertTrue(apply.findViewById(R.id.btn_apply).isEnabled());
        tap(apply, R.id.cbx);
        assertFalse(apply.findViewById(R.id.btn_apply).isEnabled());
        // The agreement link opens the web view with type 1 on the property application and type 0
        // on the procurement bond screen.
        tap(apply, R.id.tv_agreement);
        assertStarted(WebViewActivity.class, "type", 1, apply);
        tap(bonds[1], R.id.tv_agreement);
        assertStarted(WebViewActivity.class, "type", 0, bonds[1]);
    }

    @Test
    public void anApplicationWhoseFormFailedToLoadStillLeadsToTheBondAccount() {
        login(BIDDER);
        // Breaking the fees table makes the form's own data request fail.
        breakTable("fees");
        // The toast count is taken before the start, so the wait below ends only once the failure
        // toast has been shown.
        int toasts = ShadowToast.shownToastCount();
        Activity form = start(PropertyDealApplyActivity.class, new Intent().putExtra("id", "CQ002"));
        waitFor("the failed form", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("验证码已发送至用户手机", toastOf(form, R.id.tv_send_code));
        type(form, R.id.edt_code, server.smsCode(BIDDER, "bidbond_cq"));
        tap(form, R.id.cbx);
        // Registration still works without the form's data and still passes the item id on.
        assertEquals("报名成功，请缴纳保证金", toastOf(form, R.id.btn_apply));
        assertEquals("CQ002", started(form).getStringExtra("id"));
    }

    /**
     * Advances the virtual clock, then runs everything posted to the main looper so the
     * countdown's label updates are applied before the next assertion.
     */
    private static void tick(TestScheduler clock, int seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
