/*
 * Checks GmtProcurementActivity with the PublicListJobBase helpers. The screen is opened from the
 * home tile or started directly, and its rows are read after filtering by the type pop, searching,
 * switching tabs, paging, returning from a detail and recovering from a failed pull. Most tests
 * start from the fixture's four dp projects; the paging test first adds copies of a dp row so that
 * more than one page exists.
 */
package com.tz.tzresource.jobs;

import com.tz.tzresource.R;
import com.tz.tzresource.activity.MainActivity;
import com.tz.tzresource.activity.home.DetailWebActivity;
import com.tz.tzresource.activity.home.GmtProcurementActivity;
import com.tz.tzresource.activity.home.GmtProcurementDetailActivity;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GmtProcurementTest extends PublicListJobBase {

    @Test
    public void tileOpensTheNoticesAndAProjectWithItsFilesAndPackages() {
        login("13800000002");
        MainActivity main = tab(R.id.nav_item_home);
        GmtProcurementActivity list = open(main, main.findViewById(R.id.tv_gmt_procurement), GmtProcurementActivity.class);
        shows(list, 4);
        assertTrue(row(list, 0).startsWith("[正在进行, 台州市教育局办公设备采购项目, 采购编码：TZCG-2024-011, 报名时间："));
        GmtProcurementDetailActivity detail = open(list, list(list).getChildAt(0), GmtProcurementDetailActivity.class);
        waitFor("project", () -> screen(detail).contains("台州市教育局办公设备采购项目"));
        assertTrue(screen(detail).containsAll(asList("TZCG-2024-011", "台州市政府采购中心", "李华", "采购文件.pdf",
                "投标函格式.doc", "我要报名")));
        detail.findViewById(R.id.btn_registration).performClick();
        // The sign-up button opens a pop with one 立即参与 entry per package, read in order from the
        // popup's content view.
        assertEquals("[A包（电脑）, 立即参与, B包（打印机）, 立即参与]", texts(popup().getContentView()).toString());
    }

    @Test
    public void typeFromThePopFiltersAndTheOtherTabsOpenArticles() {
        GmtProcurementActivity list = start(GmtProcurementActivity.class, null);
        shows(list, 4);
        pickClass(list, "服务类");
        shows(list, 2);
        assertTrue(row(list, 1).contains("黄岩区学校食堂食材配送服务"));
        search(list, "不存在的项目");
        showsEmpty(list);
        search(list, "");
        shows(list, 4);
        pickTab(list, 1);
        // idle() runs before each check so the second tab's rows can arrive before row 0 is read.
        waitFor("the other tab's rows", () -> {
            idle();
            return row(list, 0).contains("市政设施维修工程成交公告");
        });
        DetailWebActivity web = open(list, list(list).getChildAt(0), DetailWebActivity.class);
        waitFor("article", () -> screen(web).contains("市政设施维修工程成交公告"));
    }

    @Test
    public void comingBackOrSearchingStartsAgainAtTheFirstPage() {
        // With the copies added, the first page holds 20 rows and one scroll reaches 24. That lets
        // the test see that coming back from a detail, and an empty search, each reset the list to
        // 20.
        addCopies("dp", 1, "proj_id", 20);
        GmtProcurementActivity list = start(GmtProcurementActivity.class, null);
        shows(list, 20);
        scrollToEnd(list);
        shows(list, 24);
        open(list, list(list).getChildAt(1), GmtProcurementDetailActivity.class);
        comeBack(list);
        shows(list, 20);
        scrollToEnd(list);
        shows(list, 24);
        search(list, "");
        shows(list, 20);
        scrollToEnd(list);
        shows(list, 24);
    }

    @Test
    public void aFailedPullShowsNoDataAndTheNextPullLoads() {
        GmtProcurementActivity list = start(GmtProcurementActivity.class, null);
        shows(list, 4);
        failedPullThenPull(list, "dp", 4);
    }
}
