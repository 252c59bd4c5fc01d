/*
 * Checks the pay page's title in two cases. Opened from the bidder panel, it reads 在线支付. Shown
 * through PayActivity.show with type 1, it reads 缴纳服务费.
 */
package com.tz.tzresource.jobs;

import android.app.Activity;

import com.tz.tzresource.JobTestBase;
import com.tz.tzresource.R;
import com.tz.tzresource.activity.MainActivity;
import com.tz.tzresource.activity.home.PayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static com.tz.tzresource.jobs.BiddingRoomTest.click;
import static com.tz.tzresource.jobs.BiddingRoomTest.next;
import static org.junit.Assert.assertEquals;

/** The pay page, titled by the type it is shown with. */
public class PayTest extends JobTestBase {

    @Test
    public void bidderPanelOpensThePayPage() {
        login("13800000001");
        // The panel is reached after logging in this user; tapping tv_pay then starts the pay
        // page.
        MainActivity main = ServiceFeeTest.panel();
        click(main, R.id.tv_pay);
        Activity pay = next(main);
        // The decor view's texts in order: back button, title, pay button.
        assertEquals(Arrays.asList("返回", "在线支付", "支付"), texts(pay.getWindow().getDecorView()));
    }

    @Test
    public void serviceFeeTypeRetitlesThePayPage() {
        // A bare activity set up by Robolectric only serves as the context the page is started
        // from; next builds the page it started.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PayActivity.show(from, 1);
        assertEquals(Arrays.asList("返回", "缴纳服务费", "支付"), texts(next(from).getWindow().getDecorView()));
    }
}
