/*
 * Opens the service guide from the 办理 tab, reads both pager tabs (flows and downloads) and follows
 * the first flow to its article. Row dates are relative to today, so the expected strings are
 * built from LocalDate.now minus the seeded day offsets. The article is checked through the HTML
 * handed to the WebView, and JavaScript must be off there.
 */
package com.tz.tzresource.jobs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.tz.tzresource.R;
import com.tz.tzresource.activity.home.DetailWebActivity;
import com.tz.tzresource.activity.home.ServiceGuideActivity;
import com.zhouyou.recyclerview.XRecyclerView;

import org.junit.Test;

import java.time.LocalDate;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 办理 -> 办事指南 (ServiceGuideActivity): the 业务流程 and 资料下载 tabs, each row opening its article. */
public class ServiceGuideTest extends PublicInfoTestBase {

    /**
     * Takes the fragment for the pager position, finds its list and waits for its rows before
     * returning it.
     */
    static XRecyclerView tab(ServiceGuideActivity screen, int position) {
        ViewPager pager = screen.findViewById(R.id.view_pager);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        XRecyclerView list = page.getView().findViewById(R.id.recyclerView);
        waitRows(list, 3);
        return list;
    }

    @Test
    public void showsFlowsAndDownloadsAndOpensTheirDetail() {
        ServiceGuideActivity screen = open(ServiceGuideActivity.class, R.id.nav_item_transact, R.id.tv_service_guide);
        // Rows read title, a bar and the publication date.
        assertEquals("投标报名表 | " + LocalDate.now().minusDays(5), rows(tab(screen, 1)).get(0));
        XRecyclerView flows = tab(screen, 0);
        assertEquals(Arrays.asList("工程建设项目交易流程 | " + LocalDate.now().minusDays(2),
                "政府采购项目交易流程 | " + LocalDate.now().minusDays(4),
                "国有产权交易流程 | " + LocalDate.now().minusDays(6)), rows(flows));
        row(flows, 0).performClick();

        DetailWebActivity detail = next(screen, DetailWebActivity.class);
        WebView web = detail.findViewById(R.id.web_view);
        // The article is ready once the WebView has been handed data with a base URL.
        waitFor("detail", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>项目入场登记、发布招标公告、投标报名、开标、评标、中标公示。</p>"));
        assertTrue(texts(detail.findViewById(R.id.tv_title)).contains("工程建设项目交易流程"));
        // Checks that the article view runs no JavaScript.
        assertFalse(web.getSettings().getJavaScriptEnabled());
    }
}
