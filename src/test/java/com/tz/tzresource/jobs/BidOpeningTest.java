/*
 * Checks the bid-opening screen opened from the 办理 tab: a day page and a week page, each with 工程
 * and 政采 tabs whose titles carry row counts. schedule rewrites the open_time of a table's rows, so
 * the tests decide which projects fall today or this week, and page, tabs and list reach into the
 * pager's fragments. The tests check the counts, the order of rows by time, paging up to the
 * total, an error while paging, and the empty state.
 */
package com.tz.tzresource.jobs;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.google.gson.JsonArray;
import com.tz.tzresource.R;
import com.tz.tzresource.activity.home.BidActivity;
import com.zhouyou.recyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** 办理 -> 进场交易 (BidActivity): today's and this week's bid openings, 工程 and 政采 with their counts. */
public class BidOpeningTest extends PublicInfoTestBase {
    /**
     * Computed once when the class loads, so TODAY and THIS_WEEK refer to the same week.
     */
    private static final String TODAY = LocalDate.now().toString();
    /** Another day of this week. */
    private static final String THIS_WEEK = LocalDate.now().with(
            LocalDate.now().getDayOfWeek() == DayOfWeek.MONDAY ? DayOfWeek.TUESDAY : DayOfWeek.MONDAY).toString();

    /** Sets the opening times of a project table's first rows; the others open long ago. */
    private static void schedule(String table, String... times) {
        server.edit(db -> {
            JsonArray rows = db.getAsJsonArray(table);
            for (int i = 0; i < rows.size(); i++) {
                // Rows beyond the given times are moved to a day in 2001, outside both today and
                // this week.
                rows.get(i).getAsJsonObject().addProperty("open_time", i < times.length ? times[i] : "2001-01-01 09:00:00");
            }
        });
    }

    private Fragment page(BidActivity screen, int position) {
        ViewPager pager = screen.findViewById(R.id.view_pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    private static TabLayout tabs(Fragment page) {
        return page.getView().findViewById(R.id.tab_layout);
    }

    private static XRecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void showsTodaysAndThisWeeksOpeningsWithCounts() {
        // Two 工程 openings today and one later this week, plus one 政采 opening today, give 工程(2) and
        // 政采(1) on the day page and 工程(3) on the week page.
        schedule("ec", TODAY + " 14:00:00", TODAY + " 09:30:00", THIS_WEEK + " 10:00:00");
        schedule("dp", TODAY + " 10:00:00");
        BidActivity screen = open(BidActivity.class, R.id.nav_item_transact, R.id.tv_bid);
        Fragment day = page(screen, 0);
        Fragment week = page(screen, 1);
        waitRows(list(day), 2);
        waitFor("counts", () -> "工程(2)".equals(tabs(day).getTabAt(0).getText().toString())
                && "政采(1)".equals(tabs(day).getTabAt(1).getText().toString())
                && "工程(3)".equals(tabs(week).getTabAt(0).getText().toString()));
        // Day rows come in time order, 09:30 before 14:00, although the table lists the 14:00 row
        // first.
        assertEquals(Arrays.asList(
                "椒江区东海大道道路提升工程 | 标室：第二开标室 | " + TODAY + " 09:30:00",
                "台州市第一中学教学楼改扩建工程 | 标室：第一开标室 | " + TODAY + " 14:00:00"), rows(list(day)));
        waitRows(list(week), 3);
        // The week list is also in time order, so the THIS_WEEK row comes first when that day
        // precedes today and last otherwise.
        assertEquals("黄岩区永宁江堤防加固工程 | 标室：第一开标室 | " + THIS_WEEK + " 10:00:00",
                rows(list(week)).get(THIS_WEEK.compareTo(TODAY) < 0 ? 0 : 2));

        tabs(day).getTabAt(1).select();
        waitRows(list(day), 1);
        assertEquals("台州市教育局办公设备采购项目 | 标室：第二开标室 | " + TODAY + " 10:00:00", rows(list(day)).get(0));
    }

    @Test
    public void pagesUpToTheTotal() {
        schedule("ec", TODAY + " 09:30:00");
        String[] row = {"proj_name", "新增工程", "roomname", "第三开标室", "open_time", TODAY + " 16:00:00"};
        // The 24 added 工程 rows plus the one already scheduled for today make 25, so the day list
        // loads 20 and then 5.
        addRows("ec", 24, row);
        addRows("dp", 20, "proj_name", "新增采购", "roomname", "第三开标室", "open_time", TODAY + " 16:00:00");
        BidActivity screen = open(BidActivity.class, R.id.nav_item_transact, R.id.tv_bid);
        XRecyclerView list = list(page(screen, 0));
        waitRows(list, 20);
        waitRows(list(page(screen, 1)), 20);
        // While ec is broken, the scroll's request fails with a toast; after mending, the same
        // scroll loads the remaining 5.
        Runnable mend = breakTable("ec");
        scrollToEnd(list);
        waitFor("the error", () -> ShadowToast.getTextOfLatestToast() != null);
        mend.run();
        scrollToEnd(list);
        waitRows(list, 25);
        // Rows added after the list has reached its total are not fetched: a further scroll leaves
        // the count at 25.
        addRows("ec", 20, row);
        scrollToEnd(list);
        pause();
        assertEquals(25, list.getAdapter().getItemCount());

        // Switching the day page to 政采 refills the same list view with that tab's rows, 20 at
        // first and 21 after scrolling.
        tabs(page(screen, 0)).getTabAt(1).select();
        waitRows(list, 20);
        scrollToEnd(list);
        waitRows(list, 21);
    }

    @Test
    public void noOpeningsShowNoCountAndTheEmptyState() {
        // schedule with no times moves every 政采 row to 2001, so today has none.
        schedule("dp");
        BidActivity screen = open(BidActivity.class, R.id.nav_item_transact, R.id.tv_bid);
        Fragment day = page(screen, 0);
        waitFor("counts", () -> tabs(day).getTabAt(0).getText().toString().startsWith("工程("));
        pause();
        // With no rows, the 政采 title carries no count, while 工程 still shows one.
        assertEquals("政采", tabs(day).getTabAt(1).getText().toString());
        tabs(day).getTabAt(1).select();
        // State 2 is the state of the empty list, whose only row reads 暂无数据.
        waitFor("empty", () -> state(list(day)) == 2);
        assertEquals(Arrays.asList("暂无数据"), rows(list(day)));
    }
}
