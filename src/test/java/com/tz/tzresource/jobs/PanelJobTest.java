package com.tz.tzresource.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tz.tzresource.JobTestBase;
import com.tz.tzresource.R;
import com.tz.tzresource.activity.MainActivity;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The trading centre's and the manager's jobs: reaching a screen from the role's 办理 panel, and reading its lists. */
abstract class PanelJobTest extends JobTestBase {

    /** Logs in, opens the 办理 tab of the main screen and taps a tile of the role's panel: the screen it starts. */
    static Intent openFromPanel(String user, int tile) {
        login(user);
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.nav_item_transact).performClick();
        waitFor("the role's panel", () -> main.findViewById(tile) != null);
        main.findViewById(tile).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /** Starts the screen that the last action on the given one started, which must be of the given class. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }

    /** A detail screen once its item has arrived, as the texts it shows. */
    static List<String> detail(Activity detail) {
        TextView name = detail.findViewById(R.id.tv_proj_name);
        waitFor("the item", () -> name.getText().length() > 0);
        return texts(detail.getWindow().getDecorView());
    }

    /** The view of a pager page (the fragment the screen made for it). */
    static View page(Activity screen, int index) {
        ViewPager pager = screen.findViewById(R.id.view_pager);
        pager.setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** Taps a tab of a page's own tab bar. */
    static void tab(View page, int index) {
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(index).performClick();
    }

    /** The rows a list shows once it has loaded, each as its texts joined by " ". */
    static List<String> rows(View page) {
        return rows((RecyclerView) page.findViewById(R.id.recyclerView));
    }

    static List<String> rows(RecyclerView list) {
        if (list.getAdapter() instanceof HelperStateRecyclerViewAdapter) {
            HelperStateRecyclerViewAdapter<?> adapter = (HelperStateRecyclerViewAdapter<?>) list.getAdapter();
            waitFor("the list", () -> adapter.getState() != HelperStateRecyclerViewAdapter.STATE_LOADING);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(TextUtils.join(" ", texts(list.findViewHolderForAdapterPosition(i).itemView)));
        }
        return rows;
    }

    /** Scrolls a page's list to its end, as the user does to load the next page. */
    static void scrollToEnd(View page) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1000);
        list.onScrolled(0, 1);
    }

    static void clickRow(View page, int row) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    static String toast() {
        waitFor("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
