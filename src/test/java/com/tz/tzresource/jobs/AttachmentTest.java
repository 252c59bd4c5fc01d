/*
 * Tests file attachments on detail screens: tapping a file asks for both storage permissions, and
 * once they are granted the file is downloaded into AppConfig's folder and opened through a view
 * intent. The detail and files fields hold the screen and its file list for the helpers, and
 * clearFolder empties the folder before each test. started skips permission-request intents so
 * that the tests see the view intent, and tapAndGrant plays the user tapping the first file and
 * granting the request. Further tests cover a denied permission and a failed download, both of
 * which start nothing and leave the folder empty.
 */
package com.tz.tzresource.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tz.tzresource.AppConfig;
import com.tz.tzresource.R;
import com.tz.tzresource.activity.home.DetailWebActivity;
import com.tz.tzresource.activity.home.EngineerBuildBondActivity;
import com.tz.tzresource.activity.home.ServiceGuideActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A detail's file list: the permission is asked, the file downloaded to AppConfig's folder and opened. */
public class AttachmentTest extends PublicInfoTestBase {
    /**
     * The order must match the screen's request, since assertArrayEquals compares position by
     * position.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private final File folder = new File(AppConfig.DEFAULT_SAVE_FILE_PATH);
    private DetailWebActivity detail;
    private RecyclerView files;

    /** AppConfig fixed its folder under the first test's storage; the storage stays there, as on a device. */
    @Before
    public void clearFolder() {
        // The folder's grandparent is taken as the storage root, so the folder lies on the
        // external storage that each test sees.
        ShadowEnvironment.setExternalStorageDirectory(folder.getParentFile().getParentFile().toPath());
        for (File file : saved()) {
            file.delete();
        }
    }

    private void openDownloadDetail() {
        ServiceGuideActivity guide = open(ServiceGuideActivity.class, R.id.nav_item_transact, R.id.tv_service_guide);
        RecyclerView downloads = ServiceGuideTest.tab(guide, 1);
        row(downloads, 0).performClick();
        detail = next(guide, DetailWebActivity.class);
        files = detail.findViewById(R.id.recyclerView);
        waitFor("files", () -> files.getAdapter().getItemCount() == 1);
    }

    private File[] saved() {
        File[] list = folder.listFiles();
        // listFiles gives null when the folder does not exist yet, which counts here as no files.
        return list == null ? new File[0] : list;
    }

    /** The next activity the detail starts, past the system's permission dialog. */
    private Intent started() {
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // Recurses past each permission-request intent and returns null once nothing else was
        // started.
        return intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()) ? started() : intent;
    }

    /** The user taps the file and grants the storage permission that the screen asks for. */
    private void tapAndGrant(Activity screen) {
        row(files, 0).performClick();
        assertArrayEquals(STORAGE, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // One result per permission, both granted, sent with the screen's own request code so that
        // the screen treats it as the answer to its request.
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode, STORAGE, granted);
    }

    @Test
    public void asksThenDownloadsAndOpensAnAttachment() throws Exception {
        openDownloadDetail();
        assertEquals(Arrays.asList("投标报名表.doc", "下载"), texts(row(files, 0)));
        tapAndGrant(detail);
        waitFor("download", () -> "文件下载成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent view = started();
        // The view intent carries the Word MIME type and a content URI under the app's
        // FileProvider authority.
        assertEquals("application/msword", view.getType());
        assertEquals("com.tz.tzresource.fileprovider", view.getData().getAuthority());
        File[] saved = saved();
        assertEquals(1, saved.length);
        // The saved bytes must equal those of the guide.doc test resource.
        try (InputStream in = getClass().getResourceAsStream("/stubserver/files/guide.doc")) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(saved[0].toPath()));
        }

        // A second tap on the downloaded file must open the same URI again.
        row(files, 0).performClick();
        assertEquals(view.getData(), started().getData());
    }

    @Test
    public void theBondFormDownloadsItsFileOnceThePermissionIsGranted() {
        login("13800000001");
        // The bond form opened with sid EC002-1 lists two files; the first one downloads and opens
        // as a PDF.
        Activity form = start(EngineerBuildBondActivity.class, new Intent().putExtra("sid", "EC002-1"));
        files = form.findViewById(R.id.recyclerView);
        waitFor("files", () -> files.getAdapter().getItemCount() == 2);
        tapAndGrant(form);
        waitFor("download", () -> "文件下载成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("application/pdf", shadowOf(form).getNextStartedActivity().getType());
    }

    @Test
    public void deniedPermissionDownloadsNothing() {
        openDownloadDetail();
        row(files, 0).performClick();
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // Both permissions are denied; after a pause, nothing has been started and the folder is
        // still empty.
        detail.onRequestPermissionsResult(shadowOf(detail).getLastRequestedPermission().requestCode, STORAGE, denied);
        pause();
        assertNull(started());
        assertEquals(0, saved().length);
    }

    @Test
    public void aFailedDownloadOpensNothing() {
        // Points the first attachment of every cms article that has attachments at a missing path,
        // so that the download fails.
        server.edit(db -> db.getAsJsonArray("cms").forEach(a -> {
            JsonObject article = a.getAsJsonObject();
            if (article.has("attach")) {
                article.getAsJsonArray("attach").get(0).getAsJsonObject().addProperty("path", "/files/missing.doc");
            }
        }));
        openDownloadDetail();
        // The permissions are granted beforehand, so the tap downloads without a permission round
        // trip.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        row(files, 0).performClick();
        waitFor("failure", () -> "文件下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(started());
        assertEquals(0, saved().length);
    }
}
