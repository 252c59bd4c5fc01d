/*
 * Exercises the engineering tender list and its detail screen against the "ec" data through
 * PublicListJobBase helpers such as shows, row, search, pickClass, pickTab, scrollToEnd and pull.
 * The list loads pages of 20 and stops at the server's total, and a pull, a return from a detail
 * or a new search starts it again from the first page. Detail checks cover the project's fields
 * and files, the apply pop's sections, and a project removed after the list loaded.
 */
package com.tz.tzresource.jobs;

import android.widget.ImageButton;

import com.tz.tzresource.R;
import com.tz.tzresource.activity.MainActivity;
import com.tz.tzresource.activity.home.DetailWebActivity;
import com.tz.tzresource.activity.home.EngineerBuildActivity;
import com.tz.tzresource.activity.home.EngineerBuildDetailActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class EngineerBuildTest extends PublicListJobBase {

    @Test
    public void tileOpensTheTendersAndAProjectWithSectionsStepsAndFiles() {
        login("13800000001");
        MainActivity main = tab(R.id.nav_item_home);
        EngineerBuildActivity list = open(main, main.findViewById(R.id.tv_engineer_build), EngineerBuildActivity.class);
        shows(list, 4);
        // row gives a row's texts in List.toString form, so startsWith checks the leading fields
        // and leaves out the deadline.
        assertTrue(row(list, 0).startsWith("[报名中, 台州市第一中学教学楼改扩建工程, 保函, 备案号：TZ2024-JS-001, 投标截止日期："));
        EngineerBuildDetailActivity detail = open(list, list(list).getChildAt(0), EngineerBuildDetailActivity.class);
        waitFor("project", () -> screen(detail).contains("台州市第一中学教学楼改扩建工程"));
        List<String> shown = screen(detail);
        assertTrue(shown.containsAll(asList("台建备[2024]001号", "TZ2024-JS-001", "浙江中诚工程管理有限公司", "王明",
                "招标文件.pdf", "工程量清单.xls", "参与投标")));
        detail.findViewById(R.id.btn_apply).performClick();
        // The apply pop lists each section with this user's state for it.
        assertEquals("[第一标段（土建）, 已参与, 第二标段（安装）, 立即参与]", texts(popup().getContentView()).toString());
    }

    @Test
    public void typeFromThePopAndSearchFilterAndNothingFoundShowsEmpty() {
        // Started directly, with no intent and no login.
        EngineerBuildActivity list = start(EngineerBuildActivity.class, null);
        shows(list, 4);
        // The class filter cuts the four projects to two.
        pickClass(list, "市政工程");
        shows(list, 2);
        assertTrue(row(list, 0).contains("椒江区东海大道道路提升工程"));
        assertTrue(row(list, 1).contains("临海市杜桥镇污水管网改造工程"));
        search(list, "杜桥");
        shows(list, 1);
        search(list, "第一中学");
        shows(list, 1);
        search(list, "不存在的工程");
        showsEmpty(list);
    }

    @Test
    public void pagingAppendsStopsAtTheTotalAndRefreshStartsOver() {
        // The four projects plus 23 copies make 27, one full page of 20 and then 7.
        addCopies("ec", 1, "proj_id", 23);
        EngineerBuildActivity list = start(EngineerBuildActivity.class, null);
        shows(list, 20);
        scrollToEnd(list);
        shows(list, 27);
        // Five more make 32 on the server, but a list that has already reached its total loads
        // nothing further when scrolled, so it stays at 27.
        addCopies("ec", 1, "proj_id", 5);
        scrollToEnd(list);
        quiet();
        shows(list, 27);
        // A pull starts over: first 20, then the remaining 12 once scrolled, for 32.
        pull(list);
        shows(list, 20);
        scrollToEnd(list);
        shows(list, 32);
        open(list, list(list).getChildAt(1), EngineerBuildDetailActivity.class);
        // Coming back from a detail reloads the first page.
        comeBack(list);
        shows(list, 20);
        scrollToEnd(list);
        shows(list, 32);
        // An empty search also starts over at page one.
        search(list, "");
        shows(list, 20);
        scrollToEnd(list);
        shows(list, 32);
    }

    @Test
    public void aFailedPullShowsNoDataAndTheNextPullLoads() {
        EngineerBuildActivity list = start(EngineerBuildActivity.class, null);
        shows(list, 4);
        failedPullThenPull(list, "ec", 4);
    }

    @Test
    public void otherTabsListArticlesThatOpenTheWebDetail() {
        EngineerBuildActivity list = start(EngineerBuildActivity.class, null);
        shows(list, 4);
        // Tab 3 lists articles rather than projects, and these open the web detail.
        pickTab(list, 3);
        shows(list, 2);
        assertTrue(row(list, 0).startsWith("[杜桥镇污水管网改造工程中标候选人公示, 发布时间："));
        DetailWebActivity web = open(list, list(list).getChildAt(0), DetailWebActivity.class);
        waitFor("article", () -> screen(web).contains("杜桥镇污水管网改造工程中标候选人公示"));
    }

    @Test
    public void aProjectGoneSinceTheListShowsNoDataAndApplyingAsAGuestAsksForLogin() {
        EngineerBuildActivity list = start(EngineerBuildActivity.class, null);
        shows(list, 4);
        // Removed after the list loaded, so its row still shows but its detail has nothing to
        // fetch.
        server.edit(db -> db.getAsJsonArray("ec").remove(0));
        EngineerBuildDetailActivity gone = open(list, list(list).getChildAt(0), EngineerBuildDetailActivity.class);
        waitFor("no data", () -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        ImageButton star = ((CommonTitleBar) gone.findViewById(R.id.title_bar)).getRightImageButton();
        // On the missing project neither the star nor apply changes anything, and the star stays
        // off.
        star.performClick();
        gone.findViewById(R.id.btn_apply).performClick();
        assertFalse(star.isSelected());
        EngineerBuildDetailActivity detail = open(list, list(list).getChildAt(1), EngineerBuildDetailActivity.class);
        waitFor("project", () -> screen(detail).contains("椒江区东海大道道路提升工程"));
        detail.findViewById(R.id.btn_apply).performClick();
        // A guest applying gets the login pop with its cancel and login buttons.
        assertEquals("[相关操作需要相应用户登录, 取消, 去登录]", texts(popup().getContentView()).toString());
    }
}
