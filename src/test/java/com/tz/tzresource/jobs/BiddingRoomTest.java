/*
 * Drives the property-rights bidding room through Robolectric, with each test shaping the server's
 * JSON data with server.edit before it opens the screens. RxJava's computation and io schedulers
 * are swapped for one TestScheduler, so timed Rx work runs only when a test calls triggerActions
 * or advanceTimeBy, while posted main-thread work runs only when the main looper is idled. The
 * static helpers openRow, next, text, click, toastAfter, popAfter and clickInPop are
 * package-visible and are reused by other tests here. The tests follow the room from the list row
 * to the bond, login, bid record and gallery screens, and through pause and resume.
 */
package com.tz.tzresource.jobs;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tz.tzresource.JobTestBase;
import com.tz.tzresource.R;
import com.tz.tzresource.activity.ImageGalleryActivity;
import com.tz.tzresource.activity.LoginActivity;
import com.tz.tzresource.activity.home.PropertyDealActivity;
import com.tz.tzresource.activity.home.PropertyDealBidRecordActivity;
import com.tz.tzresource.activity.home.PropertyDealBondAccountActivity;
import com.tz.tzresource.activity.home.PropertyDealDetailActivity;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.test.platform.app.InstrumentationRegistry;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The property-rights bidding room, entered from the property-deal list. It polls the bid status every 3 s and
 * counts down every second on RxJava's clock (here a TestScheduler moved by hand), and asks for the highest or
 * lowest price again as soon as each answer arrives (the code's own loop, running while the main looper runs).
 */
public class BiddingRoomTest extends JobTestBase {
    /**
     * JUnit builds a new instance for each test, so each test gets its own scheduler starting at
     * time zero.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void holdTheClock() {
        // Both handlers hand back the same clock, so anything scheduled on either scheduler waits
        // on it. This must happen before any activity starts, which @Before ensures.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> clock);
    }

    /**
     * Runs what the last click posted (ButterKnife enables clicks again through the looper), then lets the
     * requests in flight finish without running their answers, so that no loop outlives the test.
     */
    @After
    public void stopTheLoops() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // Reset runs after the looper is drained, so later tests get the default schedulers back
        // instead of this instance's clock.
        RxJavaPlugins.reset();
        // The 5 s deadline lets the loop give up on a call that never finishes, rather than hang
        // the whole run.
        long end = System.currentTimeMillis() + 5000;
        // Both counts come from the dispatcher of EasyHttp's shared OkHttpClient, and the wait
        // ends only when neither has any call left.
        while (EasyHttp.getInstance().getOkHttpClient().dispatcher().runningCallsCount()
                + EasyHttp.getInstance().getOkHttpClient().dispatcher().queuedCallsCount() > 0
                && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }

    /** Opens a row of the property-deal list (tab 0 bidding, 1 state-owned) as a user taps it. */
    static Activity openRow(int tab, String name) {
        // Each call starts a fresh list screen, so earlier rows or tab choices don't carry over.
        PropertyDealActivity list = start(PropertyDealActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The first tab's answer must not land after the tapped tab's.
        waitFor("the first tab", () -> ((HelperStateRecyclerViewAdapter<?>) rows.getAdapter()).getState() != 1);
        // Position and id both take the tab index, and no row view is passed.
        ListView tabs = list.findViewById(R.id.list_view);
        tabs.performItemClick(null, tab, tab);
        waitFor(name, () -> {
            // Each retry measures and lays the list out at 1080 by 6000 so that child views exist
            // for the loaded rows; without layout getChildCount stays zero.
            rows.measure(0, 0);
            rows.layout(0, 0, 1080, 6000);
            for (int i = 0; i < rows.getChildCount(); i++) {
                // A row is matched if any of its texts equals the name, and the wait ends only
                // when performClick reports that the click was handled.
                if (texts(rows.getChildAt(i)).contains(name)) {
                    return rows.getChildAt(i).performClick();
                }
            }
            // False keeps waitFor retrying until the tab's rows arrive.
            return false;
        });
        // The tapped row only records an intent, so the screen it asks for is built here.
        return next(list);
    }

    static Activity next(Activity from) {
        // Robolectric removes the intent it returns from the queue, so each started activity can
        // be taken only once; if none was started the intent is null and the lookup below throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The recorded intent itself is passed on, so its extras, such as the project id,
            // reach the new screen.
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            // Wrapped so the test fails as an assertion without declaring a checked exception.
            throw new AssertionError(e);
        }
    }

    static String text(Activity activity, int id) {
        // Throws ClassCastException if the id does not belong to a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks as a user does: ButterKnife ignores a click until the main looper has run since the last one. */
    static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    static String toastAfter(Runnable action) {
        // Taking the count first means only a toast shown after the action can end the wait.
        int count = ShadowToast.shownToastCount();
        action.run();
        waitFor("a toast", () -> ShadowToast.shownToastCount() > count);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of the pop that the action shows. */
    static List<String> popAfter(Runnable action) {
        // Kept so that the wait compares by identity and a pop left over from an earlier step is
        // not taken for the new one.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        action.run();
        waitFor("a pop", () -> {
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // isShowing rules out a new pop that was already dismissed.
            return pop != before && pop.isShowing();
        });
        return texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
    }

    static void clickInPop(int id) {
        // Assumes the latest pop is the one in view and that it holds the given id.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
    }

    /** Only a test marks a bond paid. */
    private void payBonds() {
        // Marks the bond on every record in bids, for all users and projects, so the tests call it
        // before the room loads.
        server.edit(data -> {
            for (JsonElement bid : data.getAsJsonArray("bids")) {
                ((JsonObject) bid).addProperty("bond", "1");
            }
        });
    }

    private PropertyDealDetailActivity room(String name) {
        // Tab 0 is the bidding tab, so the row opens the bidding room itself.
        PropertyDealDetailActivity room = (PropertyDealDetailActivity) openRow(0, name);
        waitFor("the room", () -> {
            // triggerActions runs only tasks already due at the clock's current time and does not
            // move it, so immediate work goes ahead while the 3 s poll and the 1 s countdown stay
            // put.
            clock.triggerActions();
            return text(room, R.id.tv_bid_status).length() > 0;
        });
        return room;
    }

    private static int seconds(String countdown) {
        // Reads the last eight characters as HH:mm:ss, e.g. a text ending "00:05:30" gives 0*3600
        // + 5*60 + 30 = 330. An hour count wider than two digits would be cut.
        String[] hms = countdown.substring(countdown.length() - 8).split(":");
        return Integer.parseInt(hms[0]) * 3600 + Integer.parseInt(hms[1]) * 60 + Integer.parseInt(hms[2]);
    }

    @Test
    public void offerRaisesTheLatestPrice() {
        payBonds();
        login("13800000001");
        PropertyDealDetailActivity room = room("椒江区中山路12号商铺三年租赁权");
        assertEquals("自由竞价", text(room, R.id.tv_bid_status));
        assertEquals(Arrays.asList("105万元", "1次报价", "300秒", "J001"), Arrays.asList(text(room, R.id.tv_cur_price),
                text(room, R.id.tv_offer_numb), text(room, R.id.tv_delay_len), text(room, R.id.tv_code)));
        String left = text(room, R.id.tv_time);
        assertTrue(left, left.startsWith("距自由竞价结束："));
        // Moving the clock one second fires one countdown tick, and idling the looper lets its
        // text update land.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(seconds(left) - 1, seconds(text(room, R.id.tv_time)));

        // idleFor moves the looper's clock 100 ms ahead and runs what falls due, which lets the
        // top-offers list fill.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("the three top offers side by side", 3, ((RecyclerView) room.findViewById(R.id.recyclerView)).getChildCount());
        // Offering at the shown price is refused, and one plus click then brings the price to the
        // minimum that the toast names.
        assertEquals("报价不能低于110万元", toastAfter(() -> click(room, R.id.tv_offer)));
        click(room, R.id.img_plus);
        assertEquals("110.0", text(room, R.id.tv_price_show));
        click(room, R.id.tv_offer);
        // The count moves to 2 only once the server has accepted the offer and the room has read
        // it back.
        waitFor("the new price", () -> text(room, R.id.tv_offer_numb).equals("2次报价"));
        assertEquals("110万元", text(room, R.id.tv_cur_price));
    }

    @Test
    public void singleOfferIsTypedAndShownAsMyPrice() {
        payBonds();
        login("13800000001");
        PropertyDealDetailActivity room = room("台州港航道清淤服务项目（一次性报价）");
        waitFor("my price", () -> text(room, R.id.tv_my_offer).equals("暂无报价"));
        // With the single-offer field still empty the offer is refused.
        assertEquals("请输入正确的报价", toastAfter(() -> click(room, R.id.tv_offer)));
        ((EditText) room.findViewById(R.id.edt_single)).setText("201");
        // 201 is refused above the 200 cap.
        assertEquals("报价不能高于200万元", toastAfter(() -> click(room, R.id.tv_offer)));
        ((EditText) room.findViewById(R.id.edt_single)).setText("180");
        // The price display follows the typed value.
        assertEquals("180", text(room, R.id.tv_price_show));
        click(room, R.id.tv_offer);
        waitFor("my price", () -> text(room, R.id.tv_my_offer).equals("180万元"));
    }

    @Test
    public void delayShowsTheLowestPriceAndThePriorityOffer() {
        // The start time is set 3660 s, or 61 minutes, before now, in the same pattern as the
        // server data, so that the project is past its free bidding and the room shows the delay
        // phase.
        String start = LocalDateTime.now().minusSeconds(3660).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        server.edit(data -> {
            for (JsonElement item : data.getAsJsonArray("cq")) {
                // Only the entry with id CQ007 is moved, and the other projects keep their times.
                if (((JsonObject) item).get("id").getAsString().equals("CQ007")) {
                    ((JsonObject) item).addProperty("bid_start_time", start);
                }
            }
        });
        payBonds();
        login("13800000001");
        PropertyDealDetailActivity room = room("台州港航道清淤服务项目（一次性报价）");
        waitFor("the lowest price", () -> text(room, R.id.tv_cur_price_dealy).equals("190万元"));
        assertEquals(Arrays.asList("延时竞价", "当前最低价", "等待优先权竞买人确认中"), Arrays.asList(text(room, R.id.tv_bid_status),
                text(room, R.id.tv_cur_str_delay), text(room, R.id.tv_time)));
        assertEquals(View.VISIBLE, room.findViewById(R.id.tv_bid_delay).getVisibility());
        ((EditText) room.findViewById(R.id.edt_single)).setText("185");
        // The priority offer sends the typed 185, which then becomes the lowest price shown.
        click(room, R.id.tv_bid_priority);
        waitFor("the new lowest price", () -> text(room, R.id.tv_cur_price_dealy).equals("185万元"));
    }

    @Test
    public void offerNeedsLoginThenAPaidBond() {
        // No login yet, so offering must first ask for one.
        PropertyDealDetailActivity room = room("椒江区中山路12号商铺三年租赁权");
        assertTrue(popAfter(() -> click(room, R.id.tv_offer)).contains("相关操作需要相应用户登录"));
        clickInPop(R.id.tv_ok);
        assertEquals(LoginActivity.class, next(room).getClass());

        login("13800000001");
        // A fresh room is opened after login, because the first one was loaded as a guest.
        PropertyDealDetailActivity again = room("椒江区中山路12号商铺三年租赁权");
        assertTrue(popAfter(() -> click(again, R.id.tv_offer)).contains("请先缴纳保证金"));
        clickInPop(R.id.tv_ok);
        Activity bond = next(again);
        assertEquals(PropertyDealBondAccountActivity.class, bond.getClass());
        // The bond screen gets the project's id CQ001 under the extra "id".
        assertEquals("CQ001", bond.getIntent().getStringExtra("id"));
    }

    @Test
    public void endedRoomOpensTheBidRecordAndPictures() {
        login("13800000001");
        PropertyDealDetailActivity room = room("椒江区二手公务车辆一批");
        waitFor("the prices", () -> text(room, R.id.tv_offer_numb).equals("2次报价"));
        assertEquals("竞价结束", text(room, R.id.tv_bid_status));
        assertEquals("32万元", text(room, R.id.tv_cur_price));
        click(room, R.id.tv_look);
        PropertyDealBidRecordActivity record = (PropertyDealBidRecordActivity) next(room);
        RecyclerView rows = record.findViewById(R.id.recyclerView);
        // Both records must be bound before layout, or the texts below would be short.
        waitFor("the record", () -> rows.getAdapter().getItemCount() == 2);
        rows.measure(0, 0);
        // Without this layout pass no row views exist, so texts(rows) would be empty.
        rows.layout(0, 0, 1080, 3000);
        // texts(rows) flattens all rows in order, so the first record fills indexes 0 to 3, index
        // 4 is not checked, and the second record starts at 5.
        assertEquals(Arrays.asList("竞买号：J002", "状态：领先", "价格(元)：32", "是否使用优先权：否"), texts(rows).subList(0, 4));
        assertEquals(Arrays.asList("竞买号：J001", "状态：出局", "价格(元)：31"), texts(rows).subList(5, 8));

        // The room is still reachable after the record screen opened, since Robolectric does not
        // need it in front to take the click.
        click(room, R.id.tv_notice_two);
        ImageGalleryActivity gallery = (ImageGalleryActivity) next(room);
        assertTrue(gallery.getIntent().getStringExtra("imageUrl").endsWith("/files/rules.png"));
        waitFor("the picture", () -> ((ImageView) gallery.findViewById(R.id.img)).getDrawable() != null);
        // Tapping the picture closes the gallery.
        gallery.findViewById(R.id.img).performClick();
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void leavingTheRoomStopsItsPollsAndComingBackStartsThem() {
        PropertyDealDetailActivity room = room("椒江区中山路12号商铺三年租赁权");
        waitFor("the price", () -> text(room, R.id.tv_cur_price).equals("105万元"));
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pause and stop stand in for leaving the room, which should stop both the polls and the
        // countdown.
        instrumentation.callActivityOnPause(room);
        instrumentation.callActivityOnStop(room);
        String left = text(room, R.id.tv_time);
        server.edit(data -> {
            // While the room is stopped, the first project is suspended and a 120 offer is added,
            // copied from the third offer, so that any poll that still ran would show a change.
            data.getAsJsonArray("cq").get(0).getAsJsonObject().addProperty("suspended", "1");
            JsonObject offer = data.getAsJsonArray("offers").get(2).getAsJsonObject().deepCopy();
            offer.addProperty("quote_price", "120");
            data.getAsJsonArray("offers").add(offer);
        });
        // Four seconds passes a whole 3 s poll interval and four countdown ticks.
        clock.advanceTimeBy(4, TimeUnit.SECONDS);
        long end = System.currentTimeMillis() + 300;
        // Used as a 300 ms wait in real time so that any late answer has time to arrive.
        waitFor("a while", () -> System.currentTimeMillis() > end);
        // The countdown text is unchanged as well, so the ticks stopped too.
        assertEquals(Arrays.asList("自由竞价", left, "105万元"),
                Arrays.asList(text(room, R.id.tv_bid_status), text(room, R.id.tv_time), text(room, R.id.tv_cur_price)));
        // Restart, start and resume in the order Android uses when the user comes back.
        instrumentation.callActivityOnRestart(room);
        instrumentation.callActivityOnStart(room);
        instrumentation.callActivityOnResume(room);
        waitFor("the poll", () -> {
            // The clock is triggered on each try so that the restarted poll can run and show the
            // suspended status.
            clock.triggerActions();
            return text(room, R.id.tv_bid_status).equals("中止竞价");
        });
    }
}
