/*
 * Exercises ToBeInvolvedActivity for a bidder account with the BidderTestBase helpers. Tab 0 lists
 * sections not yet joined and tab 1 the joined ones; a row opens either a detail screen or a bond
 * screen, and applying from a detail starts the bond screen for the chosen section. The tests edit
 * the server's ec table to move the registration deadline, and they reopen the activity to see a
 * joined section move between tabs. project returns one stored ec row so that edits inside
 * server.edit change it in place.
 */
package com.tz.tzresource.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.tz.tzresource.R;
import com.tz.tzresource.activity.home.EngineerBuildBondActivity;
import com.tz.tzresource.activity.home.EngineerBuildDetailActivity;
import com.tz.tzresource.activity.home.GmtProcurementBondActivity;
import com.tz.tzresource.activity.home.GmtProcurementDetailActivity;
import com.tz.tzresource.activity.home.PropertyDealBondAccountActivity;
import com.tz.tzresource.activity.home.PropertyDealDetailOAcivity;
import com.tz.tzresource.activity.home.ToBeInvolvedActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** To be involved: the sections not joined and joined; joining one (partIn) moves it to joined. */
public class InvolvedTest extends BidderTestBase {

    @Test
    public void joiningASectionMovesItToJoined() {
        Activity involved = fromPanel(BIDDER, R.id.tv_involved, R.id.img_engineer_build);
        List<View> notJoined = rows(tab(involved, 0));
        assertEquals("台州市第一中学教学楼改扩建工程", texts(notJoined.get(0)).get(0));
        assertTrue(texts(notJoined.get(0)).get(2).startsWith("结束时间：20"));
        assertEquals("椒江区东海大道道路提升工程", texts(notJoined.get(1)).get(0));
        assertEquals(3, shown(tab(involved, 1)).size());

        tap(notJoined.get(0));
        Activity detail = open(involved);
        waitFor("the project", () -> text(detail, R.id.tv_proj_name).length() > 0);
        tap(detail, R.id.btn_apply);
        // two sections: the picker, with the section already joined marked
        List<View> sections = rows(popup().getContentView().findViewById(R.id.recyclerView));
        assertEquals(Arrays.asList("第一标段（土建）", "已参与"), texts(sections.get(0)));
        assertEquals(Arrays.asList("第二标段（安装）", "立即参与"), texts(sections.get(1)));
        tap(sections.get(1).findViewById(R.id.tv_apply));
        // The bond screen must be started by the detail activity and carry the sid of the second
        // section, EC001-2.
        assertStarted(EngineerBuildBondActivity.class, "sid", "EC001-2", detail);

        // A fresh type 0 activity reads the lists again. The first project has left tab 0 now that
        // both its sections are joined, and the newly joined 第二标段 is the fourth joined row.
        Activity again = start(ToBeInvolvedActivity.class, new Intent().putExtra("type", 0));
        assertEquals(1, shown(tab(again, 0)).size());
        assertEquals("椒江区东海大道道路提升工程", shown(tab(again, 0)).get(0).get(0));
        assertEquals("标段名称：第二标段（安装）", shown(tab(again, 1)).get(3).get(1));
    }

    @Test
    public void aSingleSectionIsJoinedAtOnceUnlessRegistrationHasClosed() {
        login(BIDDER);
        Activity detail = start(EngineerBuildDetailActivity.class, new Intent().putExtra("id", "EC002"));
        waitFor("the project", () -> text(detail, R.id.tv_proj_name).length() > 0);
        // reg_etime on ec row 1 is moved into the past, so applying is refused with a toast and no
        // activity starts.
        server.edit(db -> project(db, 1).addProperty("reg_etime", "2000-01-01 17:00:00"));
        assertEquals("报名已截止", toastOf(detail, R.id.btn_apply));
        assertNull(shadowOf(detail).getNextStartedActivity());

        // With the deadline in the future, the project's only section, EC002-1, goes straight to
        // the bond screen without the picker.
        server.edit(db -> project(db, 1).addProperty("reg_etime", "2099-01-01 17:00:00"));
        tap(detail, R.id.btn_apply);
        assertStarted(EngineerBuildBondActivity.class, "sid", "EC002-1", detail);
    }

    @Test
    public void rowsOpenTheDetailWhenNotJoinedAndTheBondWhenJoined() {
        login(BIDDER);
        Class<?>[][] screens = {{EngineerBuildDetailActivity.class, EngineerBuildBondActivity.class},
                {GmtProcurementDetailActivity.class, GmtProcurementBondActivity.class},
                {PropertyDealDetailOAcivity.class, PropertyDealBondAccountActivity.class}};
        // Each type has two key/value pairs: the first for tab 0 (not joined, which opens the
        // detail) and the second for tab 1 (joined, which opens the bond). The loop picks them
        // with 2 * index and 2 * index + 1; for type 2 both keys are id.
        String[][] extras = {{"id", "EC001", "sid", "EC001-1"}, {"id", "DP001", "sid", "DP001-2"}, {"id", "CQ002", "id", "CQ001"}};
        for (int type = 0; type < 3; type++) {
            Activity involved = start(ToBeInvolvedActivity.class, new Intent().putExtra("type", type));
            for (int index = 0; index < 2; index++) {
                tap(rows(tab(involved, index)).get(0));
                assertStarted(screens[type][index], extras[type][2 * index], extras[type][2 * index + 1], involved);
            }
        }
    }

    @Test
    public void leavingBeforeTheListsComeIsNoCrash() {
        login(BIDDER);
        leaveBeforeTheAnswers(ToBeInvolvedActivity.class, new Intent().putExtra("type", 0));
    }

    private static JsonObject project(JsonObject db, int row) {
        // Gson returns the stored element itself, so addProperty on the result changes the
        // server's data inside server.edit.
        return db.getAsJsonArray("ec").get(row).getAsJsonObject();
    }
}
