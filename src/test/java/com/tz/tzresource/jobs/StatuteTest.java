/*
 * Opens the statute list from the 办理 tab and narrows it with a class and a search: 3 rows, then 2,
 * then 1, then none, which shows the empty state. The single remaining row opens its article. The
 * static helper checks that a page that failed to load is asked for again once the server is back,
 * with the next scroll.
 */
package com.tz.tzresource.jobs;

import android.app.Activity;

import com.tz.tzresource.R;
import com.tz.tzresource.activity.MainActivity;
import com.tz.tzresource.activity.home.DetailWebActivity;
import com.tz.tzresource.activity.home.StatuteActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;

public class StatuteTest extends PublicListJobBase {

    @Test
    public void transactTabOpensTheStatutesOfALawTypeAndOne() {
        MainActivity main = tab(R.id.nav_item_transact);
        StatuteActivity list = open(main, main.findViewById(R.id.tv_tv_statute), StatuteActivity.class);
        shows(list, 3);
        // Row texts are read as lists, so the check is on the start of their string form.
        assertTrue(row(list, 0).startsWith("[中华人民共和国招标投标法, "));
        pickClass(list, "省级法规规章");
        shows(list, 2);
        search(list, "采购");
        shows(list, 1);
        assertTrue(row(list, 0).startsWith("[浙江省政府采购管理办法, "));
        DetailWebActivity detail = open(list, list(list).getChildAt(0), DetailWebActivity.class);
        waitFor("statute", () -> screen(detail).contains("浙江省政府采购管理办法"));
        search(list, "不存在的法规");
        showsEmpty(list);
    }

    @Test
    public void aFailedPageIsAskedForAgain() {
        // The copies give 23 articles in all, 20 on the first page.
        addCopies("cms", 26, "lid", 20);
        StatuteActivity list = start(StatuteActivity.class, null);
        shows(list, 20);
        failedPageIsAskedForAgain(list, 23);
    }

    /** The next page of articles fails to load; once the server is back, scrolling on asks for that page again. */
    static void failedPageIsAskedForAgain(Activity list, int total) {
        // breakTable makes the cms table fail and returns the Runnable that restores it.
        Runnable back = breakTable("cms");
        scrollToEnd(list);
        waitFor("the error", () -> ShadowToast.getTextOfLatestToast() != null);
        back.run();
        scrollToEnd(list);
        // After the restore, the second scroll must bring the list to the full total.
        shows(list, total);
    }
}
