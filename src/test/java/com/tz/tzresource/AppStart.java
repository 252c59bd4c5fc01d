/*
 * Drives one app start as a user would: the launcher activity runs until it starts another
 * activity, which is then built and given time for its background work. The test then writes out
 * that screen's texts, any open dialog's texts and a bitmap of its window.
 */
package com.tz.tzresource;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.tz.tzresource.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): launches the app from the manifest's MAIN/LAUNCHER intent under Robolectric, lets the splash
 * finish until MainActivity shows, prints the texts on the screen and writes target/start.png. It uses the stub
 * server that tz.baseUrl points at, or starts one in-process when none is set. Conscrypt is off, as in JobTestBase.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        if (System.getProperty("tz.baseUrl") == null) {
            // Runs only when no base URL is set, so an external stub server given on the command
            // line takes precedence.
            StubServer.start().systemProperties().forEach(System::setProperty);
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        // The first activity the manifest lists for the launcher intent is treated as the splash.
        Class<? extends Activity> welcome = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(welcome, launcher).setup().get();
        Intent next = null;
        // Advances the looper by up to 100 steps of 100 ms, 10 seconds in all, until the splash
        // starts an activity; if none starts, next stays null and the assertion below throws.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Built from the splash's own intent, so any extras the splash put in reach MainActivity.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Looper time advances 5 seconds in all, while the real sleeps give other threads' HTTP
        // answers time to reach the main looper.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        View root = main.getWindow().getDecorView();
        System.out.println("Screen: " + main.getClass().getSimpleName());
        for (String text : JobTestBase.texts(root)) {
            System.out.println("  " + text);
        }
        // The latest dialog may already be dismissed, hence the isShowing check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            for (String text : JobTestBase.texts(dialog.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
        }
        // Native graphics mode makes draw() render real pixels; the PNG path is relative to the
        // working directory.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
