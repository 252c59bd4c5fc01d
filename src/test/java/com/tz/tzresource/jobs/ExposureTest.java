/*
 * Drives ExposureActivity under Robolectric against the test server. It opens the screen from the
 * 办理 tab, checks the three tab titles, reads rows from each tab's XRecyclerView and follows a row
 * into DetailWebActivity. The private tab helper turns the ViewPager to a page and waits for that
 * page's view before any row is read, so each test calls open first to set screen.
 * pagesUpToTheTotal and aTabWithoutRecordsShowsTheEmptyState change the server's cms table, before
 * or during the run, to test paging, refresh and the empty state.
 */
package com.tz.tzresource.jobs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.tz.tzresource.R;
import com.tz.tzresource.activity.home.DetailWebActivity;
import com.tz.tzresource.activity.home.ExposureActivity;
import com.zhouyou.recyclerview.XRecyclerView;

import org.junit.Test;

import java.time.LocalDate;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 办理 -> 信誉公示 (ExposureActivity): three tabs of ExposureFragment, each row opening its article. */
public class ExposureTest extends PublicInfoTestBase {
    private ExposureActivity screen;

    /**
     * Selects the page, takes its fragment from the adapter and waits until that fragment has a
     * view; reading the recycler before then would fail on a null view.
     */
    private XRecyclerView tab(int position) {
        ViewPager pager = screen.findViewById(R.id.view_pager);
        pager.setCurrentItem(position);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        waitFor("page", () -> page.getView() != null);
        return page.getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void opensEachTabsRecordsAndTheirDetail() {
        screen = open(ExposureActivity.class, R.id.nav_item_transact, R.id.tv_exposure);
        assertEquals(Arrays.asList("不良记录", "黑名单", "行政处罚"), texts(screen.findViewById(R.id.tab_layout)));
        XRecyclerView bad = tab(0);
        waitRows(bad, 2);
        // The expected date is two days before today, so the fixture must publish this record
        // relative to the day the test runs.
        assertEquals("某建设公司围标串标不良记录 | 处理时间：" + LocalDate.now().minusDays(2), rows(bad).get(0));
        XRecyclerView penalties = tab(2);
        waitRows(penalties, 2);
        row(penalties, 0).performClick();

        DetailWebActivity detail = next(screen, DetailWebActivity.class);
        waitFor("detail", () -> texts(detail.findViewById(R.id.tv_title)).contains("关于某施工单位的行政处罚决定"));
        assertEquals(Arrays.asList("发布时间：" + LocalDate.now().minusDays(2) + "    阅读：1次"), texts(detail.findViewById(R.id.tv_time)));
        WebView web = detail.findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>对该施工单位处以罚款，并暂停其投标资格六个月。</p>"));
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void pagesUpToTheTotal() {
        // Twenty extra channel 286 rows fill the first page of tab 0. With the fixture's own rows
        // the total is 22, so the first scroll adds 2. After 20 more rows are added, the next
        // scroll must leave the count at 22.
        String[] row = {"title", "新增不良记录", "channelId", "286", "publishdate", "2024-01-01"};
        addRows("cms", 20, row);
        screen = open(ExposureActivity.class, R.id.nav_item_transact, R.id.tv_exposure);
        XRecyclerView list = tab(0);
        waitRows(list, 20);
        scrollToEnd(list);
        waitRows(list, 22);
        addRows("cms", 20, row);
        scrollToEnd(list);
        pause();
        assertEquals(22, list.getAdapter().getItemCount());
        ((XRecyclerView.LoadingListener) screen.getSupportFragmentManager().getFragments().get(0)).onRefresh();
        // The refresh is called directly on the first fragment and starts the list again at one
        // page of 20. A further scroll then reaches 40 of the now 42 records.
        waitFor("refresh", () -> list.getAdapter().getItemCount() == 20);
        scrollToEnd(list);
        waitRows(list, 40);
    }

    @Test
    public void aTabWithoutRecordsShowsTheEmptyState() {
        // Removes every cms record whose channelId is 287, walking backwards so a removal does not
        // shift the indexes still to be visited; tab 1 is then expected to show only the 暂无数据 row.
        server.edit(db -> {
            JsonArray cms = db.getAsJsonArray("cms");
            for (int i = cms.size() - 1; i >= 0; i--) {
                if ("287".equals(cms.get(i).getAsJsonObject().get("channelId").getAsString())) {
                    cms.remove(i);
                }
            }
        });
        screen = open(ExposureActivity.class, R.id.nav_item_transact, R.id.tv_exposure);
        XRecyclerView list = tab(1);
        waitFor("empty", () -> state(list) == 2);
        assertEquals(Arrays.asList("暂无数据"), rows(list));
    }
}
