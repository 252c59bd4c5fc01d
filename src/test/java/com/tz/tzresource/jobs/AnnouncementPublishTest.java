/*
 * Exercises the announcement screen reached from a panel tile as user 13800000003: its pages, the
 * type list on each page, the detail screen that a row opens and the publish button on that
 * detail. Pages and rows are read through the base class's page, rows and clickRow, and follow
 * builds the detail activity that the list started. The tests check the rows shown, the ptype
 * extra each detail receives, the toast after publishing, paging in steps of 20, and the refusals
 * for an announcement that is already published or that failed to load.
 */
package com.tz.tzresource.jobs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.tz.tzresource.R;
import com.tz.tzresource.activity.center.AnnouncementActivity;
import com.tz.tzresource.activity.center.AnnouncementCqActivity;
import com.tz.tzresource.activity.center.AnnouncementGjActivity;
import com.tz.tzresource.activity.center.AnnouncementZcActivity;

import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job: the trading centre publishes announcements (engineering, procurement and property rights, by type). */
public class AnnouncementPublishTest extends PanelJobTest {

    private static AnnouncementActivity openList() {
        return start(AnnouncementActivity.class, openFromPanel("13800000003", R.id.tv_announcement));
    }

    /** Taps a type in the page's left-hand list. */
    private static void type(View page, int index) {
        ListView types = page.findViewById(R.id.list_view);
        // performItemClick with the child view, its position and an id equal to that position acts
        // as a tap on that type.
        types.performItemClick(types.getChildAt(index), index, index);
    }

    @Test
    public void publishesAnEngineeringTenderNotice() {
        AnnouncementActivity list = openList();
        View engineering = page(list, 0);
        List<String> rows = rows(engineering);
        // The default type shows three rows; the second starts as 待发布, and the test publishes it.
        assertEquals(3, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("已发布 台州市第一中学教学楼改扩建工程 备案号：台建备[2024]001号 开标时间："));
        assertTrue(rows.get(1), rows.get(1).startsWith("待发布 椒江区东海大道道路提升工程"));

        clickRow(engineering, 1);
        AnnouncementGjActivity detail = follow(list, AnnouncementGjActivity.class);
        assertEquals("1", detail.getIntent().getStringExtra("ptype"));
        List<String> shown = detail(detail);
        assertTrue(shown.toString(), shown.containsAll(List.of("椒江区东海大道道路提升工程", "台建备[2024]002号",
                "TZ2024-JS-002", "台州市椒江区东海大道", "招标文件.pdf", "工程量清单.xls")));
        detail.findViewById(R.id.btn_apply).performClick();
        assertEquals("发布成功", toast());

        // Tapping the first type again reloads the list, which must now show that row as 已发布.
        type(engineering, 0);
        assertTrue(rows(engineering).get(1).startsWith("已发布 椒江区东海大道道路提升工程"));
    }

    @Test
    public void eachCategoryAndTypeOpensItsScreenAndPublishesUnderItsType() {
        AnnouncementActivity list = openList();
        View engineering = page(list, 0);
        rows(engineering);
        // Type index 3 leaves a single candidate, and its detail gets ptype 5 where the default
        // type's detail got 1.
        type(engineering, 3);
        List<String> candidates = rows(engineering);
        assertEquals(1, candidates.size());
        assertTrue(candidates.get(0).contains("临海市杜桥镇污水管网改造工程"));
        clickRow(engineering, 0);
        AnnouncementGjActivity gj = follow(list, AnnouncementGjActivity.class);
        assertEquals("5", gj.getIntent().getStringExtra("ptype"));
        detail(gj);
        gj.findViewById(R.id.btn_apply).performClick();
        assertEquals("发布成功", toast());

        View procurement = page(list, 1);
        rows(procurement);
        type(procurement, 1);
        List<String> deals = rows(procurement);
        assertEquals(1, deals.size());
        assertTrue(deals.get(0), deals.get(0).startsWith("待发布 椒江区市政设施维修工程 备案号：TZCG-2024-013"));
        clickRow(procurement, 0);
        AnnouncementZcActivity zc = follow(list, AnnouncementZcActivity.class);
        assertEquals("2", zc.getIntent().getStringExtra("ptype"));
        assertTrue(detail(zc).containsAll(List.of("椒江区市政设施维修工程", "TZCG-2024-013", "李华")));
        // The toast is reset before each later publish so that the assertion cannot read the
        // previous screen's 发布成功.
        ShadowToast.reset();
        zc.findViewById(R.id.btn_registration).performClick();
        assertEquals("发布成功", toast());

        View property = page(list, 2);
        List<String> tenders = rows(property);
        assertEquals(2, tenders.size());
        assertTrue(tenders.get(0), tenders.get(0).startsWith("待发布 路桥区金清镇闲置厂房出售 备案号：TZCQ-2024-002"));
        clickRow(property, 0);
        AnnouncementCqActivity cq = follow(list, AnnouncementCqActivity.class);
        assertTrue(detail(cq).containsAll(List.of("TZCQ-2024-002", "竞买须知.pdf")));
        ShadowToast.reset();
        cq.findViewById(R.id.btn_apply).performClick();
        assertEquals("发布成功", toast());
    }

    @Test
    public void eachTypePagesToItsTotalAndComingBackStartsAgain() {
        // Copies 22 and 20 extra rows into the publish table, so the first type lists 25 rows and
        // the type tapped next lists 21, each above the page size of 20.
        addCopies("publish", 0, "run_id", 22);
        addCopies("publish", 3, "run_id", 20);
        AnnouncementActivity list = openList();
        View engineering = page(list, 0);
        loadMore(engineering, 20, 25);
        type(engineering, 1);
        loadMore(engineering, 20, 21);
        // Moving to another page and back must restart the first page's list at 20 rows, not keep
        // the 21 loaded before.
        page(list, 1);
        loadMore(page(list, 0), 20, 21);
    }

    /** Waits for the rows shown, scrolls to the end of the list and waits for the rows then shown. */
    private static void loadMore(View page, int shown, int then) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        HelperStateRecyclerViewAdapter<?> adapter = (HelperStateRecyclerViewAdapter<?>) list.getAdapter();
        // Both the state and the count are checked, so a list that is still loading does not
        // satisfy the first wait.
        waitFor(shown + " rows", () -> adapter.getState() == 0 && adapter.getItemCount() == shown);
        scrollToEnd(page);
        waitFor(then + " rows", () -> adapter.getItemCount() == then);
    }

    @Test
    public void publishingAPublishedAnnouncementIsRefused() {
        AnnouncementActivity list = openList();
        View engineering = page(list, 0);
        rows(engineering);
        // Row 0 of the default type is already 已发布, so publishing it must be refused with its own
        // message.
        clickRow(engineering, 0);
        AnnouncementGjActivity published = follow(list, AnnouncementGjActivity.class);
        detail(published);
        published.findViewById(R.id.btn_apply).performClick();
        assertEquals("该公告已发布", toast());
    }

    @Test
    public void applyingOnAnAnnouncementThatFailedToLoadSendsNothing() {
        AnnouncementActivity list = openList();
        View property = page(list, 2);
        rows(property);
        // breakTable returns a runnable that restores the table; while the table is broken, the
        // detail load fails with the HTTP 500 toast.
        Runnable restore = breakTable("publish");
        clickRow(property, 0);
        AnnouncementCqActivity cq = follow(list, AnnouncementCqActivity.class);
        assertEquals("HTTP 500 Internal Server Error", toast());
        // After the table is restored, tapping apply on the detail that never loaded must show no
        // toast even after a pause.
        restore.run();
        ShadowToast.reset();
        cq.findViewById(R.id.btn_apply).performClick();
        PublicInfoTestBase.pause();
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
