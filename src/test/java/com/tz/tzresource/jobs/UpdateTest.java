/*
 * These tests cover the version check MainActivity makes when it is built, the update dialog it
 * shows, and UpdateService's download and install. Each test may first edit the test server's
 * version data through version(), and then builds the activity with open(). The @Before step sets
 * the shared app and notification shadow. It also realigns external storage with AppConfig's path
 * and grants the storage permissions most tests assume. The download test holds the server's
 * answers so that the progress notification can be read, then releases them. It waits for the
 * install intent and checks the saved file.
 */
package com.tz.tzresource.jobs;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.google.gson.JsonObject;
import com.tz.tzresource.AppConfig;
import com.tz.tzresource.R;
import com.tz.tzresource.activity.MainActivity;
import com.tz.tzresource.api.ApiConfig;
import com.tz.tzresource.api.UpdateService;
import com.tz.tzresource.util.HashUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 2: the version check, the update dialog and UpdateService's https download and install.
 */
public class UpdateTest extends MainScreenTestBase {
    private Application app;
    private ShadowNotificationManager notifications;

    @Before
    public void grantStorage() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A device keeps one external storage; Robolectric gives each test its own, while AppConfig's path and
        // FileProvider's roots stay from their first use in the run: storage goes back to AppConfig's, and
        // FileProvider reads its roots anew.
        ShadowEnvironment.setExternalStorageDirectory(new File(AppConfig.DEFAULT_SAVE_FILE_PATH).getParentFile().getParentFile().toPath());
        // sCache is static and keyed by authority, so clearing it drops the roots of every
        // FileProvider in the process, not only this app's.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Granted by default so the dialog is not held behind a permission request; the storage
        // test denies them again itself.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The shadow lists every posted notification, which the download tests read by index.
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void newerVersionDownloadsOverHttpsAndInstalls() {
        AlertDialog dialog = updateDialog();
        // Text 0 of the dialog is its title and text 1 the change list.
        assertEquals("新版更新", texts(dialog.getWindow().getDecorView()).get(0));
        assertTrue(texts(dialog.getWindow().getDecorView()).get(1).startsWith("1. 新增在线缴纳服务费"));
        assertEquals("以后再说", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // The service does not run by itself here: its start is only queued, so the intent is
        // taken below and the service is built and started by hand.
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));

        Intent intent = shadowOf(app).getNextStartedService();
        String url = intent.getStringExtra("apkUrl");
        // The apk must come from the server's https base, so the download goes through TLS.
        assertEquals(server.httpsBaseUrl() + "/client/tzresource-1.1.0.apk", url);
        // held, so that the progress notification is read before a fast download ends it
        Runnable answer = holdAnswers();
        Robolectric.buildService(UpdateService.class, intent).create().startCommand(0, 1);
        // At this point the progress notification is the only one posted, hence index 0.
        Notification progress = notifications.getAllNotifications().get(0);
        assertEquals("开始下载", progress.tickerText);
        assertEquals(R.layout.notification_download_layout, progress.contentView.getLayoutId());
        answer.run();

        // The download ends off the main thread, so the install activity is polled for rather than
        // expected at once.
        waitFor("install", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.tz.tzresource.fileprovider", install.getData().getAuthority());
        // The saved name is the URL's MD5 plus ".apk"; the same name with ".temp" must be gone, so
        // a download that leaves its temp file fails here.
        File apk = new File(AppConfig.DEFAULT_SAVE_FILE_PATH + HashUtil.getMD5(url) + ".apk");
        // The file must be exactly the fileLength the service was started with; the default 0
        // would fail for any non-empty apk.
        assertEquals(intent.getIntExtra("fileLength", 0), apk.length());
        assertFalse(new File(AppConfig.DEFAULT_SAVE_FILE_PATH + HashUtil.getMD5(url) + ".temp").exists());
        // The progress notification must be cancelled by the time the install starts.
        assertTrue(notifications.getAllNotifications().isEmpty());
    }

    @Test
    public void theUpdateAsksForStorageFirstAndShowsOnceItIsGranted() {
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Both are denied before the activity is built, so MainActivity has to ask first.
        shadowOf(app).denyPermissions(storage);
        open();
        waitFor("the request", () -> shadowOf(main).getLastRequestedPermission() != null);
        // No dialog may show while the request is pending; the update waits for the grant.
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(app).grantPermissions(storage);
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        // Robolectric does not answer permission requests, so the result is delivered by hand,
        // with the activity's own request code and a grant for each of the two permissions.
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode, storage, granted);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("新版更新", texts(dialog.getWindow().getDecorView()).get(0));
    }

    @Test
    public void belowMinVersionTheUpdateCannotWait() {
        // The test expects the running version to be below 1.0.1, which makes the update
        // compulsory.
        version(v -> v.addProperty("minVersion", "1.0.1"));
        AlertDialog dialog = updateDialog();
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        // A back press must not dismiss the compulsory dialog.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void versionNotNewerShowsNothing() {
        // "1.0" is not newer than the running version, so no dialog is expected.
        version(v -> v.addProperty("version", "1.0"));
        open();
        // On 127.0.0.1 the answer takes milliseconds; an error would toast.
        long end = System.currentTimeMillis() + 1500;
        // The condition only turns true with time, so this is a fixed wait of 1.5 s before
        // checking that nothing was shown or started.
        waitFor("version check", () -> System.currentTimeMillis() > end);
        assertNull(ShadowToast.getLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void versionErrorExitsTheApp() {
        // A version that is not a number takes the error path, which finishes the activity and
        // kills the process.
        version(v -> v.addProperty("version", "error"));
        open();
        waitFor("exit", main::isFinishing);
        // Robolectric records the kill instead of ending the test's process.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void wrongLengthFailsWithItsMessage() {
        // The length 1 cannot match the served apk, so this download must fail.
        String url = String.format(ApiConfig.UPDATE_HOST, "tzresource-1.1.0.apk");
        UpdateService.start(app, url, 1);
        Robolectric.buildService(UpdateService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // The failure notification has no ticker, unlike the "开始下载" progress one, which tells the
        // two apart at index 0.
        waitFor("failure", () -> notifications.getAllNotifications().get(0).tickerText == null);
        Notification failed = notifications.getAllNotifications().get(0);
        assertEquals("下载失败", failed.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("apk下载失败，请检查网络连接", failed.extras.getString(Notification.EXTRA_TEXT));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private void version(Consumer<JsonObject> change) {
        // The version object is changed in place in the server's data, so this must run before
        // open() starts the check.
        server.edit(data -> change.accept(data.getAsJsonObject("version")));
    }

    private void open() {
        // setup() runs create, start and resume, so the version check begins here; controller and
        // main are the fields the base helpers use.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    private AlertDialog updateDialog() {
        open();
        waitFor("update dialog", () -> ShadowDialog.getLatestDialog() != null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
