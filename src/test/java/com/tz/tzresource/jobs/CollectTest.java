/*
 * Opens a state-owned property deal's detail from the list with BiddingRoomTest's helpers and
 * checks that the title bar's star follows the server's collect state. It covers collecting,
 * uncollecting, a guest and an account without rights.
 */
package com.tz.tzresource.jobs;

import android.app.Activity;
import android.widget.ImageButton;

import com.tz.tzresource.JobTestBase;
import com.tz.tzresource.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.Test;

import static com.tz.tzresource.jobs.BiddingRoomTest.openRow;
import static com.tz.tzresource.jobs.BiddingRoomTest.popAfter;
import static com.tz.tzresource.jobs.BiddingRoomTest.text;
import static com.tz.tzresource.jobs.BiddingRoomTest.toastAfter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Collecting a project with the star of a detail screen's title bar (here a state-owned property deal). */
public class CollectTest extends JobTestBase {
    /**
     * Must equal the row's text exactly, since both openRow and the detail wait compare it whole.
     */
    private static final String NAME = "台州市属国有企业股权转让（10%）";

    private static Activity detail() {
        // Tab 1 is the state-owned tab.
        Activity detail = openRow(1, NAME);
        waitFor("the detail", () -> text(detail, R.id.tv_proj_name).equals(NAME));
        return detail;
    }

    private static ImageButton star(Activity detail) {
        return ((CommonTitleBar) detail.findViewById(R.id.title_bar)).getRightImageButton();
    }

    @Test
    public void starFollowsTheServersState() {
        login("13800000001");
        Activity detail = detail();
        assertFalse(star(detail).isSelected());
        // The toast texts begin with a space and are compared exactly.
        assertEquals(" 已收藏", toastAfter(star(detail)::performClick));
        assertTrue(star(detail).isSelected());

        // A second detail screen reads the state back from the server, so its star shows the
        // collect made above.
        Activity again = detail();
        assertTrue(star(again).isSelected());
        assertEquals(" 取消收藏", toastAfter(star(again)::performClick));
        assertFalse(star(again).isSelected());
        // A third fresh screen shows that the removal reached the server too.
        assertFalse(star(detail()).isSelected());
    }

    @Test
    public void refusedCollectKeepsTheStar() {
        Activity detail = detail();
        // A guest gets the login pop and the star stays as it was.
        assertTrue(popAfter(star(detail)::performClick).contains("相关操作需要相应用户登录"));
        assertFalse(star(detail).isSelected());

        login("13800000003");
        Activity again = detail();
        // This account is logged in but refused, so the star still stays off.
        assertEquals("当前账号无此操作权限", toastAfter(star(again)::performClick));
        assertFalse(star(again).isSelected());
    }
}
