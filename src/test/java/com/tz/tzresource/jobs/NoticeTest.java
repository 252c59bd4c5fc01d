/*
 * Opens the notices from the transact tab's marquee and checks the second notice's detail: its
 * title, attachment name and the HTML body loaded into the web view. Then it empties the notices
 * and shows that a pull gives the empty state.
 */
package com.tz.tzresource.jobs;

import android.webkit.WebView;

import com.tz.tzresource.R;
import com.tz.tzresource.activity.MainActivity;
import com.tz.tzresource.activity.home.DetailWebActivity;
import com.tz.tzresource.activity.home.NoticeActivity;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NoticeTest extends PublicListJobBase {

    @Test
    public void marqueeOpensTheNoticesAndANoticeWithItsTextAndFile() {
        MainActivity main = tab(R.id.nav_item_transact);
        NoticeActivity list = open(main, main.findViewById(R.id.marquee), NoticeActivity.class);
        // Three notices in the list; row 1 is the one opened below.
        shows(list, 3);
        assertTrue(row(list, 1).startsWith("[关于印发台州市公共资源交易中心评标现场管理办法的通知, "));
        DetailWebActivity detail = open(list, list(list).getChildAt(1), DetailWebActivity.class);
        waitFor("notice", () -> screen(detail).containsAll(asList("关于印发台州市公共资源交易中心评标现场管理办法的通知",
                "评标现场管理办法.doc")));
        // The notice's body is read from the data last loaded into the WebView, not from its
        // rendered text.
        String html = shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<body><p>评标现场实行封闭管理，详见附件。</p></body>"));
        for (int i = 0; i < 3; i++) {
            // Each pass removes the current first entry of the stub's cms array, so three passes
            // take the first three entries.
            server.edit(db -> db.getAsJsonArray("cms").remove(0)); // the three notices, withdrawn
        }
        pull(list);
        showsEmpty(list);
    }
}
