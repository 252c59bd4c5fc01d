package com.tz.tzresource.jobs;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.tz.tzresource.JobTestBase;
import com.tz.tzresource.R;
import com.tz.tzresource.activity.MainActivity;
import com.tz.tzresource.fragment.TransactFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The main screen as the splash opens it, and taps as a user makes them. */
abstract class MainScreenTestBase extends JobTestBase {
    protected ActivityController<MainActivity> controller;
    protected MainActivity main;

    /** Opens MainActivity; the stub's version is newer and storage is not granted, so the app first asks for it. */
    protected MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        waitFor("permission request", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started().getAction());
        return main;
    }

    /** ButterKnife ignores a second click until the main looper has run, as a finger would let it. */
    protected static void tap(View view) {
        view.performClick();
        idle();
    }

    protected void tab(int id) {
        tap(main.findViewById(id));
    }

    /** Back on the main screen after another screen closed. */
    protected void back() {
        controller.pause().resume();
        idle();
    }

    /** The role panel that the 办理 tab shows. */
    protected Fragment panel() {
        Fragment transact = main.getSupportFragmentManager().findFragmentByTag(TransactFragment.class.getName());
        return transact.getChildFragmentManager().findFragmentById(R.id.frame_layout);
    }

    protected Intent started() {
        return shadowOf(main).getNextStartedActivity();
    }

    protected String startedClass() {
        return started().getComponent().getClassName();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
