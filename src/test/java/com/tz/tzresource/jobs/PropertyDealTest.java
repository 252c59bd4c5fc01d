/*
 * Covers the property-deal list from the home tab. It checks the rows of its tabs and the
 * different screen each tab's rows open, search that filters or empties the list, and paging that
 * stops at the total the screen holds. It also checks that a refresh or a return starts over, and
 * that a pull made while the table fails is followed by a good one.
 */
package com.tz.tzresource.jobs;

import android.content.Intent;
import android.view.View;

import com.tz.tzresource.R;
import com.tz.tzresource.activity.MainActivity;
import com.tz.tzresource.activity.home.DetailWebActivity;
import com.tz.tzresource.activity.home.PropertyDealActivity;
import com.tz.tzresource.activity.home.PropertyDealDetailActivity;
import com.tz.tzresource.activity.home.PropertyDealDetailOAcivity;
import com.tz.tzresource.model.CqListModel;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PropertyDealTest extends PublicListJobBase {

    @Test
    public void tabsListTheDealsAndEachOpensTheViewItsAdapterChooses() {
        MainActivity main = tab(R.id.nav_item_home);
        PropertyDealActivity list = open(main, main.findViewById(R.id.tv_property_deal), PropertyDealActivity.class);
        shows(list, 5);
        assertTrue(row(list, 0).startsWith("[自由竞价, 椒江区中山路12号商铺三年租赁权, 100, 1次出价, 剩余"));
        // A first-tab row opens PropertyDealDetailActivity with the row's model parcelled as the
        // extra model.
        list(list).getChildAt(0).performClick();
        Intent room = shadowOf(list).getNextStartedActivity();
        assertEquals(PropertyDealDetailActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("CQ001", ((CqListModel.DataBean) room.getParcelableExtra("model")).getId());
        // Tab 1 is picked through the list_view of tabs; its row opens PropertyDealDetailOAcivity,
        // which shows the item, its attachment and 我要报名.
        pickTab(list, 1);
        shows(list, 1);
        assertTrue(row(list, 0).startsWith("[报名中, 台州市属国有企业股权转让（10%）, 挂牌, 备案号：TZCQ-2024-005"));
        PropertyDealDetailOAcivity detail = open(list, list(list).getChildAt(0), PropertyDealDetailOAcivity.class);
        waitFor("item", () -> screen(detail).contains("TZCQ-2024-005"));
        assertTrue(screen(detail).containsAll(asList("台州市属国有企业股权转让（10%）", "挂牌", "个人企业均可",
                "台州市国有资产经营有限公司", "竞买须知.pdf", "我要报名")));
        // Tab 3's rows open an article in DetailWebActivity instead.
        pickTab(list, 3);
        shows(list, 2);
        DetailWebActivity web = open(list, list(list).getChildAt(0), DetailWebActivity.class);
        waitFor("article", () -> screen(web).contains("椒江区二手公务车辆一批成交公告"));
    }

    @Test
    public void searchFiltersAndNothingFoundShowsEmpty() {
        PropertyDealActivity list = start(PropertyDealActivity.class, null);
        shows(list, 5);
        search(list, "厂房");
        shows(list, 1);
        assertTrue(row(list, 0).contains("路桥区金清镇闲置厂房出售"));
        search(list, "不存在的标的");
        showsEmpty(list);
    }

    @Test
    public void pagingAppendsStopsAtTheTotalAndRefreshStartsOver() {
        // With 20 more cq entries the total is 25: a page of 20, then 5 on scrolling.
        addCopies("cq", 1, "id", 20);
        PropertyDealActivity list = start(PropertyDealActivity.class, null);
        shows(list, 20);
        scrollToEnd(list);
        shows(list, 25);
        // The stub now holds 28, but the list keeps its earlier total, so this scroll must load
        // nothing; quiet gives a stray request time to answer.
        addCopies("cq", 1, "id", 3);
        scrollToEnd(list);
        quiet();
        shows(list, 25);
        // A pull starts over at 20 and takes the new total, so the end now loads 8 more.
        pull(list);
        shows(list, 20);
        scrollToEnd(list);
        shows(list, 28);
        // Opening a row and coming back reloads the first page too.
        list(list).getChildAt(1).performClick();
        comeBack(list);
        shows(list, 20);
        scrollToEnd(list);
        shows(list, 28);
    }

    @Test
    public void aFailedPullCanBeRepeatedAndAnItemNotLoadedOffersNoApply() {
        PropertyDealActivity list = start(PropertyDealActivity.class, null);
        shows(list, 5);
        // The cq table fails until the returned Runnable is run.
        Runnable back = breakTable("cq");
        pull(list);
        showsEmpty(list);
        // While cq fails, the detail started by id never gets its item, so the apply button stays
        // hidden.
        PropertyDealDetailOAcivity detail = start(PropertyDealDetailOAcivity.class, new Intent().putExtra("id", "CQ005"));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_apply).getVisibility());
        back.run();
        pull(list);
        shows(list, 5);
    }
}
