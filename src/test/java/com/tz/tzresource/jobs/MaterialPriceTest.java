/*
 * Tests the 数据展示 tab's material price list. openPrices opens MainActivity, switches to the data
 * tab, waits for its search box and first 20 rows, and keeps the list and the search box in fields
 * for each test. The tests search by button and by the keyboard's search action, page by scrolling
 * to the end, and refresh through the fragment's LoadingListener. They also break and mend the
 * prices table to check a failed page, and use the empty view's row to search again.
 */
package com.tz.tzresource.jobs;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.tz.tzresource.R;
import com.tz.tzresource.activity.MainActivity;
import com.zhouyou.recyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 数据展示 tab: material prices from the price service (tz.priceUrl), searched and paged. */
public class MaterialPriceTest extends PublicInfoTestBase {
    private XRecyclerView list;
    private EditText search;

    @Before
    public void openPrices() {
        main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.nav_item_data).performClick();
        // The data tab's views exist only once its fragment is shown, so the fields are looked up
        // after this wait.
        waitFor("prices", () -> main.findViewById(R.id.edt_search) != null);
        list = main.findViewById(R.id.recyclerView);
        search = main.findViewById(R.id.edt_search);
        waitRows(list, 20);
    }

    @Test
    public void searchesPrices() {
        assertEquals("螺纹钢 | 单价(含税)：3850元/吨 | 类目：钢材 | 品牌：沙钢 | 规格/型号：HRB400E Φ12 | 供应商：台州市椒江建材有限公司",
                rows(list).get(0));
        search.setText("水泥");
        main.findViewById(R.id.tv_search).performClick();
        waitRows(list, 4);
        for (String row : rows(list)) {
            assertTrue(row, row.contains("水泥"));
        }
    }

    @Test
    public void pagesUpToTheTotalAndRefreshes() {
        scrollToEnd(list);
        
        // The fixture holds 24 prices, so the second page adds only 4, the last of them 加气混凝土砌块.
        waitRows(list, 24);
        assertTrue(rows(list).get(23).startsWith("加气混凝土砌块 | "));
        // The twenty added rows are not fetched by the next scroll. Only the refresh, called
        // directly on the fragment in main_container, picks up the new total, after which paging
        // goes 20, 40, 44.
        addRows("prices", 20, "productName", "新增钢管", "provinceCode", "310000");
        scrollToEnd(list);
        pause();
        assertEquals(24, list.getAdapter().getItemCount());
        ((XRecyclerView.LoadingListener) main.getSupportFragmentManager().findFragmentById(R.id.main_container)).onRefresh();
        waitFor("refresh", () -> list.getAdapter().getItemCount() == 20);
        scrollToEnd(list);
        waitRows(list, 40);
        scrollToEnd(list);
        waitRows(list, 44);
        search.setText("螺纹钢");
        main.findViewById(R.id.tv_search).performClick();
        // Searching 螺纹钢 after paging starts again from the first page and shows its 4 matches.
        waitRows(list, 4);
    }

    @Test
    public void aFailedPageIsLoadedByTheNextScrollBelowTheRowsShown() {
        // breakTable makes prices requests fail until the returned Runnable mends the table. The
        // failed page shows a toast, and the next scroll still loads rows 21 to 24 while leaving
        // the list scrolled down rather than back at the top.
        Runnable mend = breakTable("prices");
        scrollToEnd(list);
        waitFor("the error", () -> ShadowToast.getTextOfLatestToast() != null);
        mend.run();
        scrollToEnd(list);
        waitRows(list, 24);
        assertTrue(rows(list).get(23).startsWith("加气混凝土砌块 | "));
        pause();
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
    }

    @Test
    public void emptyResultShowsTheEmptyViewThatSearchesAgain() {
        search.setText("螺纹钢");
        // The keyboard's IME_ACTION_SEARCH runs the same search as the button.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        
        waitRows(list, 4);
        // An empty search from the keyboard must not reload the list: the 4 螺纹钢 rows stay.
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        pause();
        assertEquals(4, list.getAdapter().getItemCount());
        search.setText("不存在的材料");
        main.findViewById(R.id.tv_search).performClick();
        waitFor("empty", () -> state(list) == 2);
        assertEquals(Arrays.asList("暂无数据"), rows(list));
        search.setText("中砂");
        // Tapping the 暂无数据 row searches again with the text now in the box, so 中砂 gives one row.
        row(list, 0).performClick();
        waitRows(list, 1);
        assertTrue(rows(list).get(0).startsWith("中砂 | "));
    }
}
