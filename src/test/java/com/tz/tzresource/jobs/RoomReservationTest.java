/*
 * Walks the trading centre's room reservation screens as a panel user. The list has two pages, not
 * reserved (0) and reserved (1), each split by category tabs; a row opens the project detail,
 * whose apply button toasts that the feature is in development and still opens the room screen
 * with its two tabs. One test pages the list through a server failure, and another edits the
 * server data so that each tab holds a known set of rows.
 */
package com.tz.tzresource.jobs;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.tz.tzresource.R;
import com.tz.tzresource.activity.center.SiteLayoutActivity;
import com.tz.tzresource.activity.center.SiteLayoutDetailActivity;
import com.tz.tzresource.activity.home.SiteLayoutPreActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job: the trading centre's room reservation, as far as the app goes: the lists, the project, and the room
 * screen with its bid-opening and evaluation tabs (the app itself says "正在开发中" there).
 */
public class RoomReservationTest extends PanelJobTest {

    @Test
    public void opensTheRoomScreenForAProjectNotYetReserved() {
        SiteLayoutActivity list = start(SiteLayoutActivity.class, openFromPanel("13800000003", R.id.tv_site_layout));
        View notReserved = page(list, 0);
        List<String> rows = rows(notReserved);
        assertEquals(2, rows.size());
        // Rows are compared by prefix because each continues with its reservation time.
        assertTrue(rows.get(0), rows.get(0).startsWith("台州市第一中学教学楼改扩建工程 预约时间："));
        assertTrue(rows.get(1), rows.get(1).startsWith("椒江区东海大道道路提升工程 预约时间："));

        clickRow(notReserved, 0);
        SiteLayoutDetailActivity detail = follow(list, SiteLayoutDetailActivity.class);
        // The detail gets the row's id in the id_three extra.
        assertEquals("R4002", detail.getIntent().getStringExtra("id_three"));
        List<String> shown = detail(detail);
        assertTrue(shown.toString(), shown.containsAll(List.of("台州市第一中学教学楼改扩建工程", "台建备[2024]001号",
                "第一标段（土建）、第二标段（安装）", "王明", "招标文件.pdf")));

        detail.findViewById(R.id.btn_apply).performClick();
        // The toast is checked before following, since the room screen is still started after it.
        assertEquals("正在开发中", toast());
        SiteLayoutPreActivity rooms = follow(detail, SiteLayoutPreActivity.class);
        assertTrue(texts(rooms.findViewById(R.id.tab_layout)).containsAll(List.of("开标室", "评标室")));
        assertFalse(rows(page(rooms, 0)).isEmpty());
        assertFalse(rows(page(rooms, 1)).isEmpty());
    }

    @Test
    public void aFailedPageIsLoadedByTheNextScroll() {
        // After the copies the not-reserved list holds 22 rows, of which the first page shows 20.
        addCopies("reserve", 1, "run_id", 20);
        SiteLayoutActivity list = start(SiteLayoutActivity.class, openFromPanel("13800000003", R.id.tv_site_layout));
        rows(page(list, 1));
        View notReserved = page(list, 0);
        RecyclerView rows = notReserved.findViewById(R.id.recyclerView);
        waitFor("20 rows", () -> rows.getAdapter().getItemCount() == 20);
        // breakTable makes the reserve table fail and returns the Runnable that restores it.
        Runnable mend = breakTable("reserve");
        // Scrolling to the end asks for the next page, which fails with a toast and adds no rows.
        scrollToEnd(notReserved);
        waitFor("the error", () -> ShadowToast.getTextOfLatestToast() != null);
        mend.run();
        // Once the table is mended, a second scroll asks for the same page again, giving 20 + 2 =
        // 22 rows.
        scrollToEnd(notReserved);
        waitFor("22 rows", () -> rows.getAdapter().getItemCount() == 22);
    }

    @Test
    public void listsSplitByReservationAndCategory() {
        server.edit(db -> {
            JsonArray reserve = db.getAsJsonArray("reserve");
            // Walking from the end keeps each removal from shifting the indices still to be
            // visited.
            for (int i = reserve.size() - 1; i >= 0; i--) {
                JsonElement r = reserve.get(i);
                // Only procurement (srdp) entries without a room are dropped, so the not-reserved
                // procurement tab becomes empty while the reserved ones stay.
                if ("srdp".equals(r.getAsJsonObject().get("kind").getAsString()) && !r.getAsJsonObject().has("roomid")) {
                    reserve.remove(i);
                }
            }
        });
        SiteLayoutActivity list = start(SiteLayoutActivity.class, openFromPanel("13800000003", R.id.tv_site_layout));
        View notReserved = page(list, 0);
        rows(notReserved);
        tab(notReserved, 1);
        // An empty tab shows the single placeholder row 暂无数据.
        assertEquals(List.of("暂无数据"), rows(notReserved));

        View reserved = page(list, 1);
        List<String> engineering = rows(reserved);
        assertEquals(1, engineering.size());
        assertTrue(engineering.get(0).startsWith("路桥区人民医院门诊楼新建工程"));
        tab(reserved, 1);
        List<String> procurement = rows(reserved);
        assertEquals(1, procurement.size());
        assertTrue(procurement.get(0).startsWith("椒江区市政设施维修工程"));
        clickRow(reserved, 0);
        SiteLayoutDetailActivity detail = follow(list, SiteLayoutDetailActivity.class);
        // A row from the procurement tab opens the detail with type 1; the default of 0 would mean
        // the extra was missing.
        assertEquals(1, detail.getIntent().getIntExtra("type", 0));
        assertTrue(detail(detail).contains("椒江区市政设施维修工程"));
    }
}
