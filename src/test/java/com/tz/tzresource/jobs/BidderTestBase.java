package com.tz.tzresource.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tz.tzresource.JobTestBase;
import com.tz.tzresource.R;
import com.tz.tzresource.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The bidder's way in (办理 tab, bidder panel, business type) and readers of what the bidder's screens show. */
abstract class BidderTestBase extends JobTestBase {
    static final String BIDDER = "13800000001";
    static final String OTHER_BIDDER = "13800000002";

    /**
     * Logs in and opens the 办理 tab, which shows the bidder panel. Storage is allowed, so the main screen's
     * update offer comes as a dialog, not as a permission request started amid the bidder's screens.
     */
    static MainActivity panel(String user) {
        login(user);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main, R.id.nav_item_transact);
        waitFor("the bidder panel", () -> main.findViewById(R.id.tv_involved) != null);
        return main;
    }

    /** Taps a tile of the bidder panel: the business-type screen it opens. */
    static Activity businessTypes(String user, int panelTile) {
        MainActivity main = panel(user);
        tap(main, panelTile);
        return open(main);
    }

    /** From the panel tile through the business-type tile: the screen that opens. */
    static Activity fromPanel(String user, int panelTile, int typeTile) {
        Activity types = businessTypes(user, panelTile);
        waitFor("the business types", () -> types.findViewById(typeTile).getVisibility() == View.VISIBLE);
        tap(types, typeTile);
        return open(types);
    }

    /** Clicks a view and runs what the click queued (ButterKnife lets the next click through then). */
    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The next screen an activity starts (waiting for an HTTP answer that starts it). */
    static Intent started(Activity from) {
        waitFor("a started screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    static Activity open(Activity from) {
        return open(started(from));
    }

    static Activity open(Intent intent) {
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void assertStarted(Class<?> screen, String key, Object value, Activity from) {
        Intent intent = started(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getExtras().get(key));
    }

    /** Taps a view and waits for the toast that follows. */
    static String toastOf(Activity activity, int id) {
        ShadowToast.reset();
        tap(activity, id);
        waitFor("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The popup shown last, once it shows. */
    static PopupWindow popup() {
        waitFor("a popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Starts the screen and leaves it while the stub server holds the answers to its calls, then lets them come. */
    static void leaveBeforeTheAnswers(Class<? extends Activity> screen, Intent intent) {
        Runnable answer = holdAnswers();
        Robolectric.buildActivity(screen, intent).setup().pause().stop().destroy();
        answer.run();
        long end = System.currentTimeMillis() + 500;
        waitFor("the answers", () -> System.currentTimeMillis() > end);
    }

    /** Selects a tab of a ViewPager screen: the list on it. */
    static RecyclerView tab(Activity activity, int index) {
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(index).select();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.recyclerView);
    }

    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /** Each row of a list as its adapter binds it (with its click listeners), once the list has loaded. */
    static List<View> rows(RecyclerView list) {
        waitFor("the list", () -> !texts(row(list, 0)).contains("正在加载..."));
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(row(list, i));
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The texts each row shows. */
    static List<List<String>> shown(RecyclerView list) {
        List<List<String>> out = new ArrayList<>();
        for (View row : rows(list)) {
            out.add(texts(row));
        }
        return out;
    }
}
