/*
 * Starts the app from its launcher activity and checks the main screen's bottom navigation and its
 * double-back exit, using MainScreenTestBase's controller, main, tab and launch. The splash is
 * found through the package manager rather than by class. The looper is then advanced in 100 ms
 * steps until the splash starts its next activity, and that intent is used to build MainActivity.
 * shown reads whichever fragment currently sits in main_container.
 */
package com.tz.tzresource.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.tz.tzresource.R;
import com.tz.tzresource.activity.MainActivity;
import com.tz.tzresource.fragment.MyFragment;
import com.tz.tzresource.fragment.ProjectFragment;
import com.tz.tzresource.fragment.TransactFragment;
import com.tz.tzresource.fragment.data_display.DataFragment;
import com.tz.tzresource.fragment.home.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the launcher's splash opens the main screen, whose five tabs show their fragments; double back leaves. */
public class LaunchTest extends MainScreenTestBase {

    @Test
    public void launcherSplashOpensMainWithFiveTabs() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first activity that answers a MAIN/LAUNCHER intent for this package is taken as the
        // splash.
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        Activity splash = start(Class.forName(name).asSubclass(Activity.class), launcher);
        Intent next = null;
        // The splash gets at most 100 steps of 100 ms, ten seconds of looper time, to start
        // MainActivity; if it never does, next stays null and the following assertion fails.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // MainActivity is built from the intent the splash sent, so it receives whatever that
        // intent carries.
        controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        main = controller.get();
        assertEquals(Arrays.asList("首页", "项目进度", "数据展示", "办理", "我的"), texts(main.findViewById(R.id.fag_nav)));
        assertEquals(HomeFragment.class, shown().getClass());
        int[] tabs = {R.id.nav_item_project, R.id.nav_item_data, R.id.nav_item_transact, R.id.nav_item_my};
        Class<?>[] fragments = {ProjectFragment.class, DataFragment.class, TransactFragment.class, MyFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            tab(tabs[i]);
            assertEquals(fragments[i], shown().getClass());
            assertTrue(main.findViewById(tabs[i]).isSelected());
        }
        // Tapping the already selected 我的 tab must keep the same fragment instance, still added
        // and not detached.
        Fragment my = shown();
        tab(R.id.nav_item_my);
        assertSame(my, shown());
        assertTrue(my.isAdded() && !my.isDetached());
    }

    @Test
    public void secondBackWithinThreeSecondsLeaves() {
        launch();
        String tip = main.getString(R.string.tip_double_click_exit);
        // Each round first waits four seconds so any earlier press has expired. A lone press then
        // only shows the tip and does not finish the activity.
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            ShadowToast.reset();
            main.onBackPressed();
            assertEquals(tip, ShadowToast.getTextOfLatestToast());
            assertFalse(main.isFinishing());
        }
        // A second press two seconds later falls inside the three-second window and finishes the
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }
}
