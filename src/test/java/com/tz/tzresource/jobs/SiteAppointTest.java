/*
 * Has the manager appoint a site visit. The list has a not-appointed page (0) and an appointed
 * page (1); the first not-appointed project's detail opens a time dialog whose five NumberPickers
 * are set in the order they appear in the view tree, and confirming sends the time. The stored
 * appointdate is then read straight from the server data. The second test checks that a past time
 * is refused, and that another role is refused and nothing is stored.
 */
package com.tz.tzresource.jobs;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.tz.tzresource.R;
import com.tz.tzresource.activity.mag.SiteLayoutMagActivity;
import com.tz.tzresource.activity.mag.SiteLayoutMagDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job: the manager appoints a site visit for a project, at a date and time picked with the time picker. */
public class SiteAppointTest extends PanelJobTest {

    private static SiteLayoutMagDetailActivity openFirstNotAppointed(Intent screen) {
        SiteLayoutMagActivity list = start(SiteLayoutMagActivity.class, screen);
        View notAppointed = page(list, 0);
        // Reading the rows first waits for the page to load before its first row is clicked.
        rows(notAppointed);
        clickRow(notAppointed, 0);
        return follow(list, SiteLayoutMagDetailActivity.class);
    }

    /** Taps 预约时间, turns the picker's wheels to year, month, day, hour, minute and confirms. */
    private static void appoint(SiteLayoutMagDetailActivity detail, int... time) {
        detail.findViewById(R.id.btn_apply).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        List<View> views = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), views);
        assertTrue(texts(picker.getWindow().getDecorView()).contains("选择时间"));
        // The pickers are set in tree order, so time must list year, month, day, hour and minute
        // in that order.
        int wheel = 0;
        for (View view : views) {
            if (view instanceof NumberPicker) {
                ((NumberPicker) view).setValue(time[wheel++]);
            }
        }
        // Exactly five pickers must have been found; a changed dialog layout fails here instead of
        // setting the wrong wheels.
        assertEquals(5, wheel);
        // Every view showing 确定 is clicked, which confirms the dialog.
        for (View view : views) {
            if (view instanceof TextView && "确定".contentEquals(((TextView) view).getText())) {
                view.performClick();
            }
        }
    }

    /**
     * Collects the view tree depth-first, parents before children; a NumberPicker's own child
     * views are left out so only the picker itself is counted.
     */
    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * server.edit is used only to read: the one-slot array carries the value out of the lambda,
     * the last matching record wins, and null means no record for the run has a date.
     */
    private static String appointdate(String runId) {
        String[] date = new String[1];
        server.edit(db -> db.getAsJsonArray("appoint").forEach(a -> {
            if (runId.equals(a.getAsJsonObject().get("run_id").getAsString()) && a.getAsJsonObject().has("appointdate")) {
                date[0] = a.getAsJsonObject().get("appointdate").getAsString();
            }
        }));
        return date[0];
    }

    @Test
    public void appointsAVisitAtThePickedTime() {
        Intent screen = openFromPanel("13800000004", R.id.tv_site_layout_mag);
        SiteLayoutMagActivity list = start(SiteLayoutMagActivity.class, screen);
        assertEquals(List.of("台州市第一中学教学楼改扩建工程", "椒江区东海大道道路提升工程"), rows(page(list, 0)));
        assertEquals(List.of("台州市政务服务中心物业管理服务"), rows(page(list, 1)));

        SiteLayoutMagDetailActivity detail = openFirstNotAppointed(screen);
        List<String> shown = detail(detail);
        assertTrue(shown.toString(), shown.containsAll(List.of("台州市第一中学教学楼改扩建工程", "台建备[2024]001号", "王明", "工程量清单.xls")));
        // Next year keeps the picked time in the future.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        appoint(detail, year, 3, 15, 9, 30);
        assertEquals("预约成功", toast());
        // Picking year, 3, 15, 9, 30 is stored as year-03-15 09:30:00: zero-padded, with seconds
        // 00.
        assertEquals(year + "-03-15 09:30:00", appointdate("R6001"));

        // The appointed project moves from page 0 to page 1.
        SiteLayoutMagActivity again = start(SiteLayoutMagActivity.class, screen);
        assertEquals(List.of("椒江区东海大道道路提升工程"), rows(page(again, 0)));
        assertEquals(List.of("台州市第一中学教学楼改扩建工程", "台州市政务服务中心物业管理服务"), rows(page(again, 1)));
    }

    @Test
    public void appointmentIsRefusedForAPastTimeAndForAnotherRole() {
        SiteLayoutMagDetailActivity detail = openFirstNotAppointed(openFromPanel("13800000004", R.id.tv_site_layout_mag));
        detail(detail);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // A date in the previous year is refused before anything is stored.
        appoint(detail, year - 1, 6, 1, 10, 0);
        assertEquals("预约时间不能早于当前时间", toast());

        // Clearing the toasts makes the next check read only the refusal that follows.
        ShadowToast.reset();
        login("13800000003");
        // The same detail intent is reopened under another role, with a future time this time.
        SiteLayoutMagDetailActivity centre = start(SiteLayoutMagDetailActivity.class, detail.getIntent());
        appoint(centre, year + 1, 6, 1, 10, 0);
        assertEquals("当前账号无此操作权限", toast());
        // Neither attempt left a date on R6001.
        assertNull(appointdate("R6001"));
    }
}
