/*
 * Hosts the app's main screen. A bottom navigation fragment swaps content fragments into the main
 * container, and reselecting a tab is passed on to that tab's fragment. On data init the activity
 * fetches a version descriptor; when it reports a newer version, the model is stored in
 * versionModel and checkPermission runs, which either shows the update dialog or requests storage
 * permissions. EasyPermissions sends the permission result back so that, once access is granted,
 * the annotated checkPermission runs again and reads the stored model. Back presses can require a
 * second press within three seconds to exit.
 */
package com.tz.tzresource.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.tz.tzresource.AppConfig;
import com.tz.tzresource.AppContext;
import com.tz.tzresource.R;
import com.tz.tzresource.activity.nav.NavFragment;
import com.tz.tzresource.activity.nav.NavigationButton;
import com.tz.tzresource.api.ApiConfig;
import com.tz.tzresource.api.UpdateService;
import com.tz.tzresource.base.BaseActivity;
import com.tz.tzresource.iface.OnTabReselectListener;
import com.tz.tzresource.model.UpdateVersionModel;
import com.tz.tzresource.util.DialogHelper;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.StringUtil;
import com.tz.tzresource.util.TToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity implements NavFragment.OnNavigationReselectListener, EasyPermissions.PermissionCallbacks {
    private static final int        PERMISSION_ID      = 0x01;
    private              NavFragment mNavBar;
    /**
     * Uptime of the last back press that only showed the exit hint; it is zero until the first
     * press.
     */
    private long mBackPressedTime;

    @Override
    protected void initWidget()
    {
        super.initWidget();
        FragmentManager fManager = getSupportFragmentManager();
        // The nav fragment is declared in the layout, so it exists once the content view is set;
        // setup receives this activity as the reselect listener.
        mNavBar = (NavFragment) fManager.findFragmentById(R.id.fag_nav);
        mNavBar.setup(this, fManager, R.id.main_container, this);
    }

    @Override
    protected int getContentView()
    {
        return R.layout.activity_main;
    }

    public static void show(Context context)
    {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public void onBackPressed()
    {
        // The preference defaults to true, so double-press exit is on unless it has been turned
        // off.
        if (AppContext.get("KEY_DOUBLE_CLICK_EXIT", true)) {
            long curTime = SystemClock.uptimeMillis();
            // Uses uptimeMillis, so wall-clock changes don't affect the window. Example: a first
            // press at 10000 stores 10000 and shows the toast; a press at 12500 gives 2500 < 3000
            // and finishes; a press at 13500 instead stores the new time and shows the toast
            // again.
            if (curTime - mBackPressedTime < 3000) {
                finish();
            } else {
                mBackPressedTime = curTime;
                Toast.makeText(this, R.string.tip_double_click_exit,
                        Toast.LENGTH_LONG).show();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onReselect(NavigationButton navigationButton)
    {
        Fragment fragment = navigationButton.getFragment();
        // A tab whose fragment does not implement OnTabReselectListener ignores reselection.
        if (fragment != null && fragment instanceof OnTabReselectListener) {
            OnTabReselectListener listener = (OnTabReselectListener) fragment;
            listener.onTabReselect();
        }
    }

    @Override
    protected void initData()
    {
        super.initData();

        checkVersion();

    }

    private void checkVersion()
    {
        // The version request is retried up to three times, and all default headers are removed
        // before it is sent.
        EasyHttp.get(AppConfig.getVersionUrl()).retryCount(3)
                .removeAllHeaders()
                .execute(new SimpleCallBack<String>()
                {
                    @Override
                    public void onError(ApiException e)
                    {
                        TToast.showShort(MainActivity.this, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s)
                    {
                        UpdateVersionModel model = JsonHelp.readFromJson(s, new TypeToken<UpdateVersionModel>()
                        {
                        }.getType());
                        // A reported version of "error" calls exit on the application instance.
                        if(model.getVersion().equals("error")){
                            AppContext.getInstance().exit();
                        }
                        if (StringUtil.isNewVersion(MainActivity.this,
                                model.getVersion()))
                        //检测到是新版本
                        {
                            // The model is kept in a field rather than passed as an argument
                            // because EasyPermissions re-invokes checkPermission with no arguments
                            // after a grant.
                            versionModel = model;
                            checkPermission();
                        }
                    }

                });

    }

    /**
     * 检测到的新版本，授权通过后由EasyPermissions重新调用checkPermission()时使用
     */
    private UpdateVersionModel versionModel;

    /**
     * Called directly once a new version is found, and again by EasyPermissions when request
     * PERMISSION_ID is fully granted; in both cases it reads versionModel, which checkVersion
     * sets.
     */
    @AfterPermissionGranted(PERMISSION_ID)
    public void checkPermission()
    {
        final UpdateVersionModel model = versionModel;
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                .READ_EXTERNAL_STORAGE};
        // If both storage permissions are held, builds a non-cancelable confirm dialog whose text
        // is the update notes with HTML removed. Otherwise it requests the permissions and
        // returns, leaving the dialog to the re-invocation after the grant.
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            AlertDialog.Builder builder = DialogHelper.getConfirmDialog(this, "新版更新", Html
                    .fromHtml(model.getUpdates()).toString(), "马上升级",
                    "以后再说", false, new DialogInterface
                    .OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    // UPDATE_HOST is a format string; the file name fills its placeholder, and the
                    // download is handed to UpdateService together with the expected length.
                    String url = String.format(ApiConfig.UPDATE_HOST, model.getFileName());
                    UpdateService.start(MainActivity.this, url, model.getLength());
                }
            });
            // If the installed version is older than the minimum version, the negative button is
            // cleared, so updating is the only choice.
            if (StringUtil.isNewVersion(this, model.getMinVersion()))    //低于最低版本，强制更新
                builder.setNegativeButton(null, null);
            builder.show();
        } else {
            EasyPermissions.requestPermissions(this, "请授予读取文件权限", PERMISSION_ID, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms)
    {

    }

    /**
     * Shows a toast for any denial. If a permission was permanently denied, asking again would not
     * prompt, so the settings dialog is opened to let the user enable it there.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms)
    {
        Toast.makeText(this, R.string.gallery_save_file_not_have_external_storage_permission, Toast.LENGTH_SHORT).show();
        // (Optional) Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the system result to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied and the @AfterPermissionGranted re-run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
