/*
 * Drives the progress screen opened from the main screen's project tab for three categories. It
 * checks titles, rows read as texts joined by " | ", the step strip's colours, the type popup,
 * search, paging and the empty state. screen and list are replaced by each openProgress and read
 * by every helper and check after it, so each test must call openProgress first.
 */
package com.tz.tzresource.jobs;

import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.tz.tzresource.R;
import com.tz.tzresource.activity.ProjectProgressActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhouyou.recyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 项目进度 tab -> ProjectProgressActivity (codes 1, 2, 3): type pop, search, paging, each project's steps. */
public class ProjectProgressTest extends PublicInfoTestBase {
    private ProjectProgressActivity screen;
    private XRecyclerView list;

    /**
     * Starts a fresh main screen, opens the category behind the given image and waits for the
     * normal state with exactly count rows.
     */
    private void openProgress(int image, int count) {
        screen = open(ProjectProgressActivity.class, R.id.nav_item_project, image);
        list = screen.findViewById(R.id.recyclerView);
        waitRows(list, count);
    }

    private void search(String title) {
        EditText search = screen.findViewById(R.id.edt_search);
        search.setText(title);
        // The keyboard's search action triggers the search, as it does for a user.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void showsEachCategorysProjectsWithTheirSteps() {
        openProgress(R.id.img_engineer_build, 4);
        assertTrue(texts(screen.findViewById(R.id.title_bar)).contains("工程建设"));
        waitFor("steps", () -> rows(list).get(0).contains("中标公示"));
        // A row starts with the project name, then 项目入场 and its time, and ends with the step
        // strip, each step after the first prefixed by ›.
        assertTrue(rows(list).get(0).startsWith("台州市第一中学教学楼改扩建工程 | 项目入场："));
        assertTrue(rows(list).get(0).endsWith(" | 项目入场 |  › 招标公告 |  › 开标 |  › 评标 |  › 中标公示"));
        // The step strip is the first child of layout_step; each of its children is one step's
        // TextView.
        ViewGroup steps = (ViewGroup) ((ViewGroup) row(list, 0).findViewById(R.id.layout_step)).getChildAt(0);
        int[] colors = new int[steps.getChildCount()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = ((TextView) steps.getChildAt(i)).getCurrentTextColor();
        }
        // The first three steps differ pairwise in colour, while the fifth matches the third.
        assertTrue(colors[0] != colors[1] && colors[1] != colors[2] && colors[0] != colors[2] && colors[2] == colors[4]);

        ((CommonTitleBar) screen.findViewById(R.id.title_bar)).getRightCustomView().performClick();
        // The types are read from the latest popup window's layout_flow, filled once they load.
        ViewGroup tags = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.layout_flow);
        waitFor("types", () -> tags.getChildCount() > 0);
        assertEquals(Arrays.asList("全部", "房屋建筑", "市政工程"), texts(tags));
        // Picking 房屋建筑 narrows the four projects to two.
        tags.getChildAt(1).performClick();
        waitRows(list, 2);
        assertTrue(rows(list).get(1).startsWith("路桥区人民医院门诊楼新建工程 | "));
        search("第一中学");
        waitRows(list, 1);

        // Each reopen replaces screen and list: procurement shows 3 projects, property 2 with its
        // own four steps.
        openProgress(R.id.img_gmt_procurement, 3);
        assertTrue(texts(screen.findViewById(R.id.title_bar)).contains("政府采购"));
        openProgress(R.id.img_property_deal, 2);
        assertTrue(texts(screen.findViewById(R.id.title_bar)).contains("产权交易"));
        waitFor("steps", () -> rows(list).get(0).endsWith("项目登记 |  › 挂牌公告 |  › 竞价 |  › 成交公示"));
    }

    @Test
    public void pagesUpToTheTotal() {
        // Key-value pairs; addRows appends the row number to the first value, giving 新增工程1 to
        // 新增工程20.
        String[] row = {"proj_name", "新增工程", "type", "1", "proj_type", "1", "create_time", "2024-01-01", "current_step", "1"};
        addRows("progress", 20, row);
        // With the 4 stock rows the total is 24: a page of 20, then the last 4 on scrolling.
        openProgress(R.id.img_engineer_build, 20);
        scrollToEnd(list);
        waitRows(list, 24);
        // The stub now holds 44, but the screen keeps the total 24 it already has. This scroll
        // must load nothing, and pause gives a wrongly sent request time to answer.
        addRows("progress", 20, row);
        scrollToEnd(list);
        pause();
        assertEquals(24, list.getAdapter().getItemCount());
        // A refresh reloads the first 20 and takes the new total, so the next scroll reaches 40.
        screen.onRefresh();
        waitFor("refresh", () -> list.getAdapter().getItemCount() == 20);
        scrollToEnd(list);
        waitRows(list, 40);
        // Coming back to the screen reloads from the first page as well.
        comeBack(screen);
        waitRows(list, 20);
        scrollToEnd(list);
        waitRows(list, 40);
    }

    @Test
    public void noMatchShowsTheEmptyState() {
        openProgress(R.id.img_engineer_build, 4);
        search("没有这个项目");
        // State 2 is the adapter's empty state, whose only row is 暂无数据.
        waitFor("empty", () -> state(list) == 2);
        assertEquals(Arrays.asList("暂无数据"), rows(list));
    }
}
