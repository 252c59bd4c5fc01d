package com.tz.tzresource.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.tz.tzresource.JobTestBase;
import com.tz.tzresource.R;
import com.tz.tzresource.activity.MainActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps a user takes on the public lists: open a screen from a click, pick a tab, search, pull, scroll to the end. */
abstract class PublicListJobBase extends JobTestBase {

    /** The main screen, on the bottom tab with the given id. */
    static MainActivity tab(int navId) {
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(navId).performClick();
        idle();
        return main;
    }

    /** Clicks the view and builds the screen that the click started, which must be of the given class. */
    static <T extends Activity> T open(Activity from, View clicked, Class<T> expected) {
        clicked.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return start(expected, next);
    }

    static XRecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    static HelperStateRecyclerViewAdapter<?> adapter(Activity a) {
        return (HelperStateRecyclerViewAdapter<?>) list(a).getAdapter();
    }

    /** Waits until the list shows count items (normal state) and lays them out. */
    static void shows(Activity a, int count) {
        waitFor(count + " rows", () -> adapter(a).getState() == 0 && adapter(a).getItemCount() == count);
        idle();
    }

    /** Waits until the list shows its empty state ("暂无数据"). */
    static void showsEmpty(Activity a) {
        waitFor("empty state", () -> adapter(a).getState() == 2);
        idle();
        assertEquals("[暂无数据]", texts(list(a)).toString());
    }

    /** The texts of the rows on screen, row by row. */
    static String row(Activity a, int index) {
        return texts(list(a).getChildAt(index)).toString();
    }

    static void pickTab(Activity a, int position) {
        ListView tabs = a.findViewById(R.id.list_view);
        tabs.performItemClick(tabs.getAdapter().getView(position, null, tabs), position, position);
    }

    /** Types into the search box and presses the keyboard's search key. */
    static void search(Activity a, String text) {
        EditText edit = a.findViewById(R.id.edt_search);
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Taps the title bar's 分类 and then the entry with that name in the popup's tags. */
    static void pickClass(Activity a, String name) {
        ((CommonTitleBar) a.findViewById(R.id.title_bar)).getRightCustomView().performClick();
        ViewGroup tags = popup().getContentView().findViewById(R.id.layout_flow);
        waitFor("types", () -> tags.getChildCount() > 0);
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (texts(tags.getChildAt(i)).contains(name)) {
                tags.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(name + " not in " + texts(tags));
    }

    /** Scrolls down to the end of the list, from a row above it. */
    static void scrollToEnd(Activity a) {
        list(a).scrollBy(0, -1);
        list(a).scrollBy(0, 100000);
    }

    /** A pull while the list's table fails shows the empty state; the next pull loads the rows again. */
    static void failedPullThenPull(Activity list, String table, int rows) {
        Runnable back = breakTable(table);
        pull(list);
        showsEmpty(list);
        back.run();
        pull(list);
        shows(list, rows);
    }

    /** Scrolls back to the top and pulls the list down past its header, then lets go. */
    static void pull(Activity a) {
        XRecyclerView rv = list(a);
        rv.scrollBy(0, -100000);
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 150; y <= 500; y += 50) {
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 500, 0));
    }

    /** Lets a third of a second pass, so that an answer to a request sent by mistake would have arrived. */
    static void quiet() {
        long end = System.currentTimeMillis() + 300;
        waitFor("quiet", () -> System.currentTimeMillis() > end);
        idle();
    }

    static PopupWindow popup() {
        waitFor("popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static List<String> screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }
}
