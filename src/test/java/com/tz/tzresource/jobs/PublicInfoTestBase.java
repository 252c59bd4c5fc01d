package com.tz.tzresource.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.tz.tzresource.JobTestBase;
import com.tz.tzresource.activity.MainActivity;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the public-information jobs: open a screen from a main tab, read and page its lists. */
abstract class PublicInfoTestBase extends JobTestBase {
    protected MainActivity main;

    /** Starts the main screen, taps a bottom tab, then a view on it, and starts the screen that opens. */
    protected <T extends Activity> T open(Class<T> screen, int tab, int item) {
        main = start(MainActivity.class, new Intent());
        main.findViewById(tab).performClick();
        waitFor("tab", () -> main.findViewById(item) != null);
        main.findViewById(item).performClick();
        return next(main, screen);
    }

    /** Starts the screen that the activity has just started, checking that it is the expected one. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    /** A list's rows as its adapter binds them, each row's texts joined by " | ". */
    protected static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(String.join(" | ", texts(row(list, i))));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    protected static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    protected static int state(RecyclerView list) {
        return ((HelperStateRecyclerViewAdapter<?>) list.getAdapter()).getState();
    }

    /** Waits until the list shows that many rows. */
    protected static void waitRows(RecyclerView list, int count) {
        waitFor(count + " rows", () -> state(list) == 0 && list.getAdapter().getItemCount() == count);
    }

    /** Lets half a second pass, for answers to calls that should not have been made. */
    protected static void pause() {
        long end = System.currentTimeMillis() + 500;
        waitFor("a pause", () -> System.currentTimeMillis() > end);
    }

    /** Scrolls the list to its end, as the user does to load the next page. */
    protected static void scrollToEnd(XRecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        list.onScrolled(0, 1);
    }

    /** Adds n rows to a table of the stub data, from key-value pairs whose first value is numbered. */
    protected static void addRows(String table, int n, String... pairs) {
        server.edit(db -> {
            for (int i = 1; i <= n; i++) {
                JsonObject row = new JsonObject();
                for (int k = 0; k < pairs.length; k += 2) {
                    row.addProperty(pairs[k], k == 0 ? pairs[k + 1] + i : pairs[k + 1]);
                }
                db.getAsJsonArray(table).add(row);
            }
        });
    }
}
