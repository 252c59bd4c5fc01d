/*
 * Drives the account screens under Robolectric: logging in from the My tab, a refused login,
 * logging out, changing the password, the about page and the login prompt after a session is lost.
 * Each test builds the next activity from the intent the previous screen started, so the screens
 * follow the path a user takes. Results are checked through the views shown, the latest toast, the
 * values stored by SPUtil and the class of the screen started. Private helpers start and fill the
 * login screen, fill and submit the password form, and read the latest popup window, which is
 * where the login prompt appears.
 */
package com.tz.tzresource.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tz.tzresource.R;
import com.tz.tzresource.activity.LoginActivity;
import com.tz.tzresource.activity.my.AboutUsActivity;
import com.tz.tzresource.activity.my.PwdChangeActivity;
import com.tz.tzresource.fragment.home.HomeBidderFragment;
import com.tz.tzresource.fragment.home.HomeNoLoginFragment;
import com.tz.tzresource.util.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4 to 8: log in, log out, change password, about, and the login prompt of an expired session. */
public class AccountTest extends MainScreenTestBase {

    @Test
    public void loginFromMyTabStoresTheUserAndBothTabsShowIt() {
        launch();
        tab(R.id.nav_item_my);
        // Before login the name field invites a login; tapping it starts LoginActivity, which is
        // built from the intent that started() returns.
        assertEquals("点我登陆", text(main, R.id.tv_name));
        tap(main.findViewById(R.id.tv_name));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started()).setup().get();
        View button = login.findViewById(R.id.btn_login);
        // getLocationOnScreen fills x then y; a positive x for the phone field and the close icon
        // ending inside the decor view show the layout keeps its side padding.
        int[] phone = new int[2];
        login.findViewById(R.id.edt_phone).getLocationOnScreen(phone);
        assertTrue("the side padding", phone[0] > 0
                && login.findViewById(R.id.img_close).getRight() <= login.getWindow().getDecorView().getWidth());
        // The login button stays disabled until both the phone and the password field have text.
        assertFalse(button.isEnabled());
        type(login, R.id.edt_phone, "13800000001");
        assertFalse(button.isEnabled());
        type(login, R.id.edt_password, "123456");
        assertTrue(button.isEnabled());
        tap(button);
        // A finishing login screen marks a successful answer; userRole is read with a default of
        // "0", so "1" proves a role was stored.
        waitFor("login", login::isFinishing);
        assertEquals("1", SPUtil.get(login, "userRole", "0"));
        back();
        // Back on the main screen, the My tab lists the user's company and the logged-in actions,
        // and the 办理 tab now shows the bidder panel.
        assertEquals(Arrays.asList("台州市建工集团有限公司", "修改密码", "关于我们", "退出登录"),
                texts(main.findViewById(R.id.main_container)));
        tab(R.id.nav_item_transact);
        assertEquals(HomeBidderFragment.class, panel().getClass());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStoresNothing() {
        // A refused password must leave the screen open and write neither isLogin nor userRole;
        // the toast carries the server's message.
        LoginActivity login = logIn("13800000001", "654321");
        waitFor("answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse((Boolean) SPUtil.get(login, "isLogin", false));
        assertEquals("0", SPUtil.get(login, "userRole", "0"));
    }

    @Test
    public void logoutClearsTheUserAndTheSession() {
        launch();
        login("13800000001");
        tab(R.id.nav_item_my);
        // Logging out starts the login screen; after going back, the My tab is in its logged-out
        // state, the logout entry is hidden, and the change-password entry shows a popup instead
        // of starting a screen.
        tap(main.findViewById(R.id.tv_login_out));
        assertEquals(LoginActivity.class.getName(), startedClass());
        back();
        assertEquals("点我登陆", text(main, R.id.tv_name));
        assertEquals(View.GONE, main.findViewById(R.id.tv_login_out).getVisibility());
        tap(main.findViewById(R.id.tv_change_pwd));
        assertTrue(popup().isShowing());
        assertNull(started());
        popup().dismiss();
        tab(R.id.nav_item_transact);
        assertEquals(HomeNoLoginFragment.class, panel().getClass());
        // The session cookie went too: a call that needs a user is refused.
        submit(start(PwdChangeActivity.class, new Intent()), "123456", "654321", "654321");
        // The popup appearing after a submit from a screen opened with an empty intent shows the
        // request no longer carried a session.
        waitFor("login prompt", () -> popup().isShowing());
    }

    @Test
    public void changedPasswordWorksAtTheNextLogin() {
        launch();
        login("13800000002");
        tab(R.id.nav_item_my);
        tap(main.findViewById(R.id.tv_change_pwd));
        submit(Robolectric.buildActivity(PwdChangeActivity.class, started()).setup().get(), "123456", "654321", "654321");
        waitFor("answer", () -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The toast is reset so the wait below cannot be met by the success toast; the old
        // password must then be refused and the new one accepted.
        ShadowToast.reset();
        logIn("13800000002", "123456");
        waitFor("refusal", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        LoginActivity login = logIn("13800000002", "654321");
        waitFor("login", login::isFinishing);
    }

    @Test
    public void passwordChangeChecksItsFieldsAndTheServerTheOldPassword() {
        login("13800000001");
        PwdChangeActivity screen = start(PwdChangeActivity.class, new Intent());
        // Each row holds old, new, repeat and the expected toast; the toast is asserted right
        // after the tap with no wait, so each of these five is rejected on the device before any
        // request.
        String[][] cases = {{"", "654321", "654321", "旧密码未填写"}, {"123456", "", "", "新密码未填写"},
                {"123456", "123456", "123456", "新密码与旧密码一致"}, {"123456", "654321", "", "请重新输入新密码"},
                {"123456", "654321", "654320", "请确认两次密码输入是否一致"}};
        for (String[] c : cases) {
            submit(screen, c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        ShadowToast.reset();
        // A well-formed form with a wrong old password does reach the server, so its answer is
        // awaited.
        submit(screen, "000000", "654321", "654321");
        waitFor("answer", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aboutShowsTheAppsVersion() {
        launch();
        tab(R.id.nav_item_my);
        tap(main.findViewById(R.id.tv_about_me));
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, started()).setup().get();
        assertEquals("V1.0", text(about, R.id.tv_version));
    }

    @Test
    public void expiredSessionPromptsLoginWhoseButtonOpensIt() {
        launch();
        login("13800000001");
        tab(R.id.nav_item_my);
        tap(main.findViewById(R.id.tv_change_pwd));
        PwdChangeActivity screen = Robolectric.buildActivity(PwdChangeActivity.class, started()).setup().get();
        server.reset(); // the server forgets every session
        // With every session dropped, submitting brings up the login prompt; its texts are
        // checked, then its 去登录 button must close it and start LoginActivity.
        submit(screen, "123456", "654321", "654321");
        waitFor("login prompt", () -> popup() != null && popup().isShowing());
        assertEquals(Arrays.asList("相关操作需要相应用户登录", "取消", "去登录"), texts(popup().getContentView()));
        tap(popup().getContentView().findViewById(R.id.tv_ok));
        assertFalse(popup().isShowing());
        assertEquals(LoginActivity.class.getName(), startedClass());
    }

    /**
     * Starts a fresh LoginActivity from an empty intent, fills both fields and taps login without
     * waiting; callers wait for the toast or for the screen to finish.
     */
    private static LoginActivity logIn(String user, String password) {
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.edt_phone, user);
        type(login, R.id.edt_password, password);
        tap(login.findViewById(R.id.btn_login));
        return login;
    }

    /**
     * Fills the three fields in the order old, new, repeat, then taps the confirm view.
     */
    private static void submit(PwdChangeActivity screen, String old, String pwd, String again) {
        type(screen, R.id.edt_old_pwd, old);
        type(screen, R.id.edt_new_pwd, pwd);
        type(screen, R.id.edt_again_pwd, again);
        tap(screen.findViewById(R.id.tv_ok));
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The last popup window the application's shadow recorded, or null while none has shown, which
     * is why one test checks for null first.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
