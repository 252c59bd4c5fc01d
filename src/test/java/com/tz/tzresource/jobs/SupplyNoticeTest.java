/*
 * Lists supplementary notices for a bidder and follows one to its project. From the panel's
 * engineering entry only the notice of the section the bidder joined is listed, each row giving
 * project, publication time and deadline. Procurement (type 1) and property (type 2) lists open
 * their own detail screens with the project id. A bidder with no procurement notice sees only the
 * placeholder row.
 */
package com.tz.tzresource.jobs;

import android.app.Activity;
import android.content.Intent;

import com.tz.tzresource.R;
import com.tz.tzresource.activity.home.EngineerBuildDetailActivity;
import com.tz.tzresource.activity.home.GmtProcurementDetailActivity;
import com.tz.tzresource.activity.home.PropertyDealDetailOAcivity;
import com.tz.tzresource.activity.home.SupplyNoticeActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Supplementary notices: the change files of the sections joined, each leading to its project. */
public class SupplyNoticeTest extends BidderTestBase {

    @Test
    public void aNoticeOfAJoinedSectionOpensItsProject() {
        Activity notices = fromPanel(BIDDER, R.id.tv_supply_notice, R.id.img_engineer_build);
        assertTrue(texts(notices.findViewById(R.id.title_bar)).contains("补充公告"));
        // Each row's texts are grouped as a list.
        List<List<String>> shown = shown(list(notices));
        // EC002's answer notes are left out: that section is not joined
        assertEquals(1, shown.size());
        assertEquals("台州市第一中学教学楼改扩建工程", shown.get(0).get(0));
        // Times are checked only by prefix, since they hold dates.
        assertTrue(shown.get(0).get(1).startsWith("发布时间：20"));
        assertTrue(shown.get(0).get(2).startsWith("投标截止时间：20"));
        tap(rows(list(notices)).get(0));
        Activity project = open(notices);
        waitFor("the project", () -> text(project, R.id.tv_proj_name).equals("台州市第一中学教学楼改扩建工程"));
    }

    @Test
    public void procurementAndPropertyNoticesOpenTheirDetailsAndNoneShowEmpty() {
        login(BIDDER);
        Activity procurement = start(SupplyNoticeActivity.class, new Intent().putExtra("type", 1));
        tap(rows(list(procurement)).get(0));
        assertStarted(GmtProcurementDetailActivity.class, "id", "DP001", procurement);
        Activity property = start(SupplyNoticeActivity.class, new Intent().putExtra("type", 2));
        tap(rows(list(property)).get(0));
        assertStarted(PropertyDealDetailOAcivity.class, "id", "CQ004", property);

        // For this bidder the procurement list shows only the placeholder 暂无数据.
        login(OTHER_BIDDER);
        Activity none = start(SupplyNoticeActivity.class, new Intent().putExtra("type", 1));
        assertEquals(Arrays.asList(Arrays.asList("暂无数据")), shown(list(none)));
    }
}
