/*
 * Checks LandDealActivity, reached from the 项目进度 tab image or started directly. The tests cover
 * its tabs, search, the empty state, an article opened in DetailWebActivity, and paging where a
 * failed page is fetched again, using StatuteTest's failedPageIsAskedForAgain.
 */
package com.tz.tzresource.jobs;

import com.tz.tzresource.R;
import com.tz.tzresource.activity.MainActivity;
import com.tz.tzresource.activity.home.DetailWebActivity;
import com.tz.tzresource.activity.home.LandDealActivity;

import org.junit.Test;

import static com.tz.tzresource.jobs.StatuteTest.failedPageIsAskedForAgain;
import static org.junit.Assert.assertTrue;

public class LandDealTest extends PublicListJobBase {

    @Test
    public void progressTabOpensTheLandNoticesAndAnArticle() {
        MainActivity main = tab(R.id.nav_item_project);
        LandDealActivity list = open(main, main.findViewById(R.id.img_land_deal), LandDealActivity.class);
        shows(list, 2);
        assertTrue(row(list, 0).startsWith("[椒江区商住用地国有建设用地使用权出让公告, 正在进行, 发布时间："));
        pickTab(list, 2);
        shows(list, 2);
        assertTrue(row(list, 1).startsWith("[黄岩区工业用地出让结果公示, 公示中, 发布时间："));
        DetailWebActivity detail = open(list, list(list).getChildAt(1), DetailWebActivity.class);
        waitFor("article", () -> screen(detail).contains("黄岩区工业用地出让结果公示"));
        // The fourth text on the article screen must be the 发布时间 line with one recorded read.
        assertTrue(screen(detail).get(3).matches("发布时间：\\S+    阅读：1次"));
    }

    @Test
    public void searchFiltersWithinTheTabAndNothingFoundShowsEmpty() {
        LandDealActivity list = start(LandDealActivity.class, null);
        shows(list, 2);
        pickTab(list, 1);
        shows(list, 2);
        // Search applies within tab 1 only. 温岭 matches one record there, while 椒江, whose record is
        // on tab 0, finds nothing.
        search(list, "温岭");
        shows(list, 1);
        assertTrue(row(list, 0).contains("温岭市普通建筑用砂采矿权出让公告"));
        search(list, "椒江");
        showsEmpty(list);
    }

    @Test
    public void aFailedPageIsAskedForAgainAndASearchPagesOnToo() {
        // The added cms copies make more than one page. 25 is the row count expected once the
        // failed page has loaded, and the empty search returns the list to 20 before paging on to
        // 25.
        addCopies("cms", 55, "lid", 23);
        LandDealActivity list = start(LandDealActivity.class, null);
        shows(list, 20);
        failedPageIsAskedForAgain(list, 25);
        search(list, "");
        shows(list, 20);
        scrollToEnd(list);
        shows(list, 25);
    }
}
