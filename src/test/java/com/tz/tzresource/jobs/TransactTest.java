/*
 * These tests drive the main screen's transact tab through the helpers of MainScreenTestBase. The
 * first checks the banner's page count and a marquee notice. It then checks that each shortcut,
 * the guest panel's login tile included, starts its screen. The second logs in with three numbers
 * in turn on one launched activity and asserts which panel fragment follows each login. It then
 * taps that panel's tiles. opens pairs each tapped id with its expected activity by index.
 */
package com.tz.tzresource.jobs;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.tz.tzresource.R;
import com.tz.tzresource.activity.LoginActivity;
import com.tz.tzresource.activity.bid.MyServiceChargeActivity;
import com.tz.tzresource.activity.center.AnnouncementActivity;
import com.tz.tzresource.activity.center.SiteLayoutActivity;
import com.tz.tzresource.activity.home.BidActivity;
import com.tz.tzresource.activity.home.BidRecordActivity;
import com.tz.tzresource.activity.home.BusinessTypeActivity;
import com.tz.tzresource.activity.home.DynamicsActivity;
import com.tz.tzresource.activity.home.ExposureActivity;
import com.tz.tzresource.activity.home.LocationActivity;
import com.tz.tzresource.activity.home.NoticeActivity;
import com.tz.tzresource.activity.home.PayActivity;
import com.tz.tzresource.activity.home.ServiceGuideActivity;
import com.tz.tzresource.activity.home.StatuteActivity;
import com.tz.tzresource.activity.mag.SiteLayoutMagActivity;
import com.tz.tzresource.fragment.home.HomeBidderFragment;
import com.tz.tzresource.fragment.home.HomeManagerFragment;
import com.tz.tzresource.fragment.home.HomeNoLoginFragment;
import com.tz.tzresource.fragment.home.HomeTradingCenterFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 3: the 办理 tab's banner, marquee and shortcuts, and the panel of the stored role with its screens. */
public class TransactTest extends MainScreenTestBase {

    @Test
    public void transactTabOpensItsShortcutsAndTheGuestPanelLogsIn() {
        launch();
        tab(R.id.nav_item_transact);
        // The count is the adapter's page count, not the pages laid out, so this expects exactly
        // three banner items to be supplied.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.banner)).getAdapter().getCount());
        assertTrue(texts(main.findViewById(R.id.marquee)).contains("关于开通在线缴费功能的通知"));
        // The two lists are matched by position, so the marquee at index 6 pairs with
        // NoticeActivity; a new shortcut needs an entry at the same index in both.
        opens(new int[]{R.id.tv_location, R.id.tv_dynamics, R.id.tv_bid, R.id.tv_service_guide, R.id.tv_tv_statute,
                        R.id.tv_exposure, R.id.marquee},
                LocationActivity.class, DynamicsActivity.class, BidActivity.class, ServiceGuideActivity.class,
                StatuteActivity.class, ExposureActivity.class, NoticeActivity.class);
        // With no login yet the panel is the guest fragment, and its only tile checked here is the
        // login one.
        assertEquals(HomeNoLoginFragment.class, panel().getClass());
        opens(new int[]{R.id.tv_login}, LoginActivity.class);
    }

    @Test
    public void panelFollowsTheStoredRole() {
        launch();
        tab(R.id.nav_item_transact);
        login("13800000001");
        back();
        assertEquals(HomeBidderFragment.class, panel().getClass());
        // types[i] is the "selectType" extra expected for tiles[i]: tv_supply_notice at index 2
        // expects 2, and tv_my_project at index 3 expects 5, not 3.
        int[] types = {0, 1, 2, 5};
        int[] tiles = {R.id.tv_involved, R.id.tv_bond, R.id.tv_supply_notice, R.id.tv_my_project};
        for (int i = 0; i < tiles.length; i++) {
            tap(main.findViewById(tiles[i]));
            // The whole intent is read here, not just the class as in opens, because the extra
            // must be checked too.
            Intent intent = started();
            assertEquals(BusinessTypeActivity.class.getName(), intent.getComponent().getClassName());
            // A default of -1 makes a missing extra fail instead of passing as type 0.
            assertEquals(types[i], intent.getIntExtra("selectType", -1));
        }
        opens(new int[]{R.id.tv_service_charge, R.id.tv_pay}, MyServiceChargeActivity.class, PayActivity.class);

        // Logging in again without a new launch checks that the panel switches from one role's
        // fragment to another's within the same activity.
        login("13800000003");
        back();
        assertEquals(HomeTradingCenterFragment.class, panel().getClass());
        opens(new int[]{R.id.tv_announcement, R.id.tv_site_layout, R.id.tv_bid_record},
                AnnouncementActivity.class, SiteLayoutActivity.class, BidRecordActivity.class);

        login("13800000004");
        back();
        assertEquals(HomeManagerFragment.class, panel().getClass());
        opens(new int[]{R.id.tv_site_layout_mag}, SiteLayoutMagActivity.class);
    }

    /**
     * The loop runs over ids, so screens needs at least as many entries or the array index throws;
     * extra screens are ignored.
     */
    private void opens(int[] ids, Class<?>... screens) {
        for (int i = 0; i < ids.length; i++) {
            tap(main.findViewById(ids[i]));
            assertEquals(screens[i].getName(), startedClass());
        }
    }
}
