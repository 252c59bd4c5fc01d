package com.tz.tzresource;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tz.tzresource.activity.LoginActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stub server once, points the app at it, and waits for the app's HTTP calls on the main looper. Conscrypt
 * is off: as the first JCA provider it breaks the JDK's TLS that the stub's https listener and the app's calls run on.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class JobTestBase {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start();
        }
        // Each Robolectric sandbox holds its own server: point the app at this one.
        server.systemProperties().forEach(System::setProperty);
    }

    @Before
    public void resetServer() {
        server.reset();
    }

    /** ButterKnife takes no click until the main looper has run since the last one, in this test or a later one. */
    @After
    public void runPostedWork() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive from OkHttp's threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        return controller.get();
    }

    /** Adds copies of a row of the stub data's table, each with an id of its own under idKey. */
    protected static void addCopies(String table, int row, String idKey, int count) {
        server.edit(db -> {
            JsonArray rows = db.getAsJsonArray(table);
            for (int i = 0; i < count; i++) {
                JsonObject copy = rows.get(row).getAsJsonObject().deepCopy();
                copy.addProperty(idKey, table + "-copy-" + rows.size());
                rows.add(copy);
            }
        });
    }

    /** Makes each call that reads the stub data's table fail (HTTP 500) until the returned action puts it back. */
    protected static Runnable breakTable(String table) {
        JsonElement[] saved = new JsonElement[1];
        server.edit(db -> {
            saved[0] = db.remove(table);
            db.addProperty(table, "not a table");
        });
        return () -> server.edit(db -> db.add(table, saved[0]));
    }

    /** Makes the stub server hold its answers until the returned action lets them go. */
    protected static Runnable holdAnswers() {
        CountDownLatch held = new CountDownLatch(1);
        CountDownLatch free = new CountDownLatch(1);
        new Thread(() -> server.edit(db -> {
            held.countDown();
            try {
                free.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        })).start();
        try {
            held.await();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return free::countDown;
    }

    /** The user opens another screen from this one and comes back to it with the back key. */
    protected static void comeBack(Activity activity) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnStop(activity);
        instrumentation.callActivityOnRestart(activity);
        instrumentation.callActivityOnStart(activity);
        instrumentation.callActivityOnResume(activity);
    }

    /** Logs in through LoginActivity as a user of the stub server's data (password 123456), as a user would. */
    protected static void login(String user) {
        LoginActivity activity = start(LoginActivity.class, new Intent());
        ((EditText) activity.findViewById(R.id.edt_phone)).setText(user);
        ((EditText) activity.findViewById(R.id.edt_password)).setText("123456");
        activity.findViewById(R.id.btn_login).performClick();
        waitFor("login", activity::isFinishing);
    }

    /** The texts a view tree shows, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
