/*
 * Checks the bond list screen's three tabs, which by these tests hold unpaid, paid and refunded
 * bonds, against bid records that the tests edit on the server. The "type" extra 0, 1 or 2 picks
 * engineering, procurement or property bonds, and each leads to its own payment screen. Those
 * screens take the section id under "sid", except the property one, which takes the project id
 * under "id". Only the pay button of an unpaid row and a paid row open anything.
 */
package com.tz.tzresource.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tz.tzresource.R;
import com.tz.tzresource.activity.home.BondActivity;
import com.tz.tzresource.activity.home.EngineerBuildBondActivity;
import com.tz.tzresource.activity.home.GmtProcurementBondActivity;
import com.tz.tzresource.activity.home.PropertyDealBondAccountActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bonds: the registered sections' bonds, unpaid, paid and refunded, for EC, ZC and CQ. */
public class BondTest extends BidderTestBase {

    @Test
    public void unpaidBondsLeadToTheBondScreen() {
        // Reached as a user does: the panel's bond tile, then the engineering business-type tile.
        Activity bonds = fromPanel(BIDDER, R.id.tv_bond, R.id.img_engineer_build);
        List<View> unpaid = rows(tab(bonds, 0));
        assertEquals(3, unpaid.size());
        List<String> first = texts(unpaid.get(0));
        assertEquals(Arrays.asList("台州市第一中学教学楼改扩建工程", "200000元"), first.subList(0, 2));
        // Only the prefix is checked, since the deadline date comes from the data.
        assertTrue(first.get(2).startsWith("保证金缴纳截止时间：20"));
        assertEquals("去缴纳", first.get(3));
        // An empty tab shows one row that holds only the no-data text.
        assertEquals(Arrays.asList(Arrays.asList("暂无数据")), shown(tab(bonds, 1)));
        assertEquals(Arrays.asList(Arrays.asList("暂无数据")), shown(tab(bonds, 2)));

        // Tapping an unpaid row's body opens nothing; only its pay button does.
        tap(unpaid.get(0));
        assertNull(shadowOf(bonds).getNextStartedActivity());
        tap(unpaid.get(0).findViewById(R.id.tv_pay));
        assertStarted(EngineerBuildBondActivity.class, "sid", "EC001-1", bonds);
    }

    @Test
    public void paidAndRefundedBondsShowTheirTimesAndOnlyPaidOnesOpen() {
        login(BIDDER);
        // The edits come after login and before the screen opens, so the first load already sees
        // them.
        server.edit(db -> {
            // Bond "1" moves EC001-1 to the paid tab and bond "2" moves EC004-1 to the refunded
            // tab, each with the time the tab shows.
            bid(db, "EC001-1", "1", "shroff_time", "2024-03-01 10:00:00");
            bid(db, "EC004-1", "2", "refund_time", "2024-03-05 15:00:00");
        });
        Activity bonds = start(BondActivity.class, new Intent().putExtra("type", 0));
        assertEquals("临海市杜桥镇污水管网改造工程", shown(tab(bonds, 0)).get(0).get(0));
        // The three unpaid bonds of the first test less the two moved here leave one.
        assertEquals(1, shown(tab(bonds, 0)).size());
        View paid = rows(tab(bonds, 1)).get(0);
        assertEquals(Arrays.asList("台州市第一中学教学楼改扩建工程", "200000元", "保证金缴纳时间：2024-03-01 10:00:00"), texts(paid));
        View refunded = rows(tab(bonds, 2)).get(0);
        assertEquals(Arrays.asList("路桥区人民医院门诊楼新建工程", "300000元", "保证金退款时间：2024-03-05 15:00:00"), texts(refunded));

        // A refunded row opens nothing, while a paid row opens its bond screen.
        tap(refunded);
        assertNull(shadowOf(bonds).getNextStartedActivity());
        tap(paid);
        assertStarted(EngineerBuildBondActivity.class, "sid", "EC001-1", bonds);
    }

    @Test
    public void procurementAndPropertyBondsLeadToTheirOwnScreens() {
        login(BIDDER);
        Activity procurement = start(BondActivity.class, new Intent().putExtra("type", 1));
        tap(rows(tab(procurement, 0)).get(0).findViewById(R.id.tv_pay));
        assertStarted(GmtProcurementBondActivity.class, "sid", "DP002-1", procurement);
        Activity property = start(BondActivity.class, new Intent().putExtra("type", 2));
        List<View> unpaid = rows(tab(property, 0));
        // Four property bonds are unpaid for this bidder.
        assertEquals(4, unpaid.size());
        tap(unpaid.get(0).findViewById(R.id.tv_pay));
        assertStarted(PropertyDealBondAccountActivity.class, "id", "CQ001", property);
    }

    @Test
    public void leavingBeforeTheListsComeIsNoCrash() {
        login(BIDDER);
        leaveBeforeTheAnswers(BondActivity.class, new Intent().putExtra("type", 0));
    }

    /**
     * Matches on both the user and the section, so other bidders' records for the same section
     * stay as they are; every match is updated, and no match changes nothing without failing.
     */
    private static void bid(JsonObject db, String sid, String bond, String timeKey, String time) {
        for (JsonElement e : db.getAsJsonArray("bids")) {
            JsonObject bid = e.getAsJsonObject();
            if (bid.get("user").getAsString().equals(BIDDER) && bid.get("sid").getAsString().equals(sid)) {
                bid.addProperty("bond", bond);
                bid.addProperty(timeKey, time);
            }
        }
    }
}
