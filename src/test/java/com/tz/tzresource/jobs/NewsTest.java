/*
 * Exercises the news list opened from the main screen's transact tab. It covers a first page of
 * 20, paging to a total of 23, a pull that reloads the first page, and an article's detail. It
 * also covers the search screen behind the title bar's right button, which toasts each word it
 * searches.
 */
package com.tz.tzresource.jobs;

import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.tz.tzresource.R;
import com.tz.tzresource.activity.MainActivity;
import com.tz.tzresource.activity.SearchActivity;
import com.tz.tzresource.activity.home.DetailWebActivity;
import com.tz.tzresource.activity.home.DynamicsActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class NewsTest extends PublicListJobBase {

    @Test
    public void transactTabOpensTheNewsPagedToTheTotalAndAnArticle() {
        MainActivity main = tab(R.id.nav_item_transact);
        DynamicsActivity list = open(main, main.findViewById(R.id.tv_dynamics), DynamicsActivity.class);
        // The first page holds 20 rows. Scrolling to the end loads the remaining 3 and stops
        // there, at 23.
        shows(list, 20);
        assertTrue(row(list, 0).startsWith("[交易中心召开季度工作推进会, "));
        scrollToEnd(list);
        shows(list, 23);
        // A pull starts over from the first page, so the count falls back to 20 rather than
        // keeping 23.
        pull(list);
        shows(list, 20);
        DetailWebActivity detail = open(list, list(list).getChildAt(0), DetailWebActivity.class);
        // waitFor polls because the article's text arrives after the detail screen is built.
        waitFor("article", () -> screen(detail).contains("交易中心召开季度工作推进会"));
    }

    @Test
    public void searchButtonOpensTheSearchWhichSearchesTypedOrHotWordsButNotNothing() {
        DynamicsActivity list = start(DynamicsActivity.class, null);
        CommonTitleBar bar = list.findViewById(R.id.title_bar);
        SearchActivity search = open(list, bar.getRightImageButton(), SearchActivity.class);
        EditText edit = search.findViewById(R.id.edt_search);
        // Searching with an empty box must do nothing, so no toast exists yet.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(ShadowToast.getTextOfLatestToast());
        edit.setText("招标");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The toast is 搜索 followed by the word searched.
        assertEquals("搜索招标", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) search.findViewById(R.id.layout_hot)).getChildAt(1).performClick();
        // Tapping the hot word at child 1 of layout_hot searches it as if it were typed.
        assertEquals("搜索工程建设", ShadowToast.getTextOfLatestToast());
    }
}
