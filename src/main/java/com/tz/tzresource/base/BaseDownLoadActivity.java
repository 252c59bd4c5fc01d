/*
 * Base for detail screens that have an attachment list. initWidget attaches a
 * DetailDownloadAdapter to the bound list and registers this activity as its click listener. A
 * click stores the chosen file in fileModel and then goes through the storage permission check.
 * Once permission is granted, saveToFile either opens an existing local copy or downloads the file
 * with EasyHttp, showing a progress dialog, and then opens it. The local name is the MD5 of the
 * remote path plus the original extension, so a given path always maps to the same file in the
 * download directory.
 */
package com.tz.tzresource.base;

import android.Manifest;
import android.app.ProgressDialog;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import butterknife.Bind;

import com.tz.tzresource.AppConfig;
import com.tz.tzresource.R;
import com.tz.tzresource.adapter.DetailDownloadAdapter;
import com.tz.tzresource.model.ProjectFileModel;
import com.tz.tzresource.util.DialogHelper;
import com.tz.tzresource.util.FileUtil;
import com.tz.tzresource.util.HashUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.recyclerview.XRecyclerView;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 带附件列表的详情页：点击附件下载到本地并打开
 */
public abstract class BaseDownLoadActivity extends BaseBackActivity implements EasyPermissions.PermissionCallbacks, DetailDownloadAdapter.OnItemClickListener {

    @Bind(R.id.recyclerView)
    protected XRecyclerView recyclerView;
    protected DetailDownloadAdapter fileAdapter;

    @Override
    protected void initWidget() {
        super.initWidget();
        fileAdapter = new DetailDownloadAdapter(this);
        // This hook is overridable, so a subclass can change the list setup before the adapter is
        // attached.
        setRecyclerView(recyclerView);
        recyclerView.setAdapter(fileAdapter);
        fileAdapter.setListener(this);
    }

    /**
     * 详情页中的列表：纵向排列，不刷新、不加载更多
     */
    protected void setRecyclerView(XRecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
    }

    private final static int PERMISSION_ID = 1;

    /**
     * 待下载的文件，授权通过后由EasyPermissions重新调用saveToFileByPermission()时使用
     */
    private ProjectFileModel fileModel;

    /**
     * 获取保存文件的权限
     */
    @AfterPermissionGranted(PERMISSION_ID)
    public void saveToFileByPermission() {
        String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // fileModel must already hold the file chosen in callBack, because this method takes no
        // argument.
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            saveToFile(fileModel);
        } else {
            // After the user grants, EasyPermissions calls this method again through the
            // annotation, and this time it reaches saveToFile.
            EasyPermissions.requestPermissions(this, "请授予读取文件权限", PERMISSION_ID, perms);
        }
    }

    /**
     * Used by the download callbacks below; each new download replaces it with a new dialog.
     */
    public ProgressDialog dialog;

    public void saveToFile(ProjectFileModel model) {
        int index = model.getName().lastIndexOf('.');
        // A name must contain a dot with text after it, so "report" or "report." does nothing at
        // all, while "plan.v2.pdf" gives the extension "pdf".
        if (index > -1 && index < model.getName().length() - 1) {
            String extension = model.getName().substring(index + 1);
            // Because the name comes from a hash of the path, a second click on the same
            // attachment finds the file and opens it without downloading again.
            String saveName = HashUtil.getMD5(model.getPath()) + "." + extension;
            File file = new File(AppConfig.DEFAULT_SAVE_FILE_PATH + saveName);
            if (file.exists()) {
                //打开文件
                FileUtil.openFile(mContext, file);
            } else {
                dialog = DialogHelper.getProgressDialog(this, false);
                // The file is saved under the same directory and name that the exists() check
                // above used.
                EasyHttp.downLoad(model.getPath())
                        .savePath(AppConfig.DEFAULT_SAVE_FILE_PATH)
                        .saveName(saveName)
                        .execute(new DownloadProgressCallBack<String>() {
                            @Override
                            public void onStart() {
                                dialog.setMessage("正在准备下载");
                                dialog.show();
                            }

                            @Override
                            public void onError(ApiException e) {
                                dialog.dismiss();
                                Toast.makeText(mContext, "文件下载失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void update(long bytesReaded, long contentLength, boolean done) {
                                // Integer percent computed in long arithmetic, multiplying before
                                // dividing; for example, 512 of 2048 bytes gives 25.
                                int progress = (int) (bytesReaded * 100 / contentLength);
                                dialog.setMessage("正在下载文件:" + progress + "%");
                                dialog.setProgress(progress);
                                // On done, the dialog closes and a success message is shown;
                                // onComplete then dismisses the dialog again and opens the file.
                                if (done) {
                                    dialog.dismiss();
                                    Toast.makeText(mContext, "文件下载成功", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onComplete(String path) {
                                dialog.dismiss();
                                //打开文件
                                FileUtil.openFile(mContext, new File(path));
                            }
                        });
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied and
        // rerun the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Left empty because the granted case is handled when saveToFileByPermission runs again.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Toast.makeText(this, R.string.gallery_save_file_not_have_external_storage_permission, Toast.LENGTH_SHORT).show();
        // After a "don't ask again" denial, only the app settings screen can grant the permission.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void callBack(ProjectFileModel fileModel) {
        //下载文件
        this.fileModel = fileModel;
        // The field is set first because the permission path and its annotated rerun read the file
        // from fileModel.
        saveToFileByPermission();
    }
}
