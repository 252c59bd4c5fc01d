/*
 * Downloads an APK over HTTPS on a background thread, shows its progress in an ongoing
 * notification, and opens the package installer when the file is complete. Callers use start(),
 * which passes the URL and the expected byte length as intent extras; onStartCommand copies them
 * into fields and derives a temp file path from the MD5 of the URL. The worker Runnable never
 * touches the notification directly: it posts integer codes to mHandler, which runs on the main
 * thread. From there the service updates progress, renames the temp file and installs it, or posts
 * a failure notice and stops itself. The canceled flag is shared by both threads and ends the read
 * loop.
 */
package com.tz.tzresource.api;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.widget.RemoteViews;

import com.tz.tzresource.AppConfig;
import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseService;
import com.tz.tzresource.util.HashUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

@SuppressLint("NewApi")
public class UpdateService extends BaseService {

        /**
         * Channel id used when the channel is created on Android O and above and by every builder,
         * so progress and failure notices share one channel.
         */
        private String id = "my_channel_id";
        private Context context;
        private Thread downLoadThread;
        /**
         * True until startDownload clears it; the worker sets it back to true at end of stream or
         * on an exception, and the read loop runs only while it is false.
         */
        private boolean canceled;
        /**
         * Expected size in bytes from the caller; the worker compares it with the server's
         * reported content length before reading anything.
         */
        private int fileLength;
        private String apkUrl;
        /**
         * Starts as the .temp path; handleComplete swaps it for the .apk path only after a
         * successful rename, and installApk reads whichever value it holds then.
         */
        private String saveFileName;
        /* 通知参数 */
        private NotificationManager notificationManager;
        /**
         * Progress updates change this object's content view in place and post it again rather
         * than building a new notification.
         */
        private Notification notification;
        /* 通知唯一标识 */
        private static final int NOTIFY_MSG_ID = 0;
        private NotificationCompat.Builder builder;

        @Override
        public void onCreate() {
            super.onCreate();
            notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
            // No download is running yet, so the flag starts in the stopped state.
            canceled = true;
            context = this;
        }

        /**
         * 开始服务
         */
        public static void start(Context context, String apkUrl, int fileLength) {
            Intent intent = new Intent(context, UpdateService.class);
            intent.putExtra("apkUrl", apkUrl);
            intent.putExtra("fileLength", fileLength);
            context.startService(intent);
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            apkUrl = intent.getStringExtra("apkUrl");
            // Falls back to 0 when the extra is missing.
            fileLength = intent.getIntExtra("fileLength", 0);
            // The same URL always maps to the same file name, <md5 of url>.temp, under the default
            // save directory.
            saveFileName = AppConfig.DEFAULT_SAVE_FILE_PATH + HashUtil.getMD5(apkUrl) + ".temp";
            // Each start command creates a new worker thread and a new progress notification.
            startDownload();
            return super.onStartCommand(intent, flags, startId);
        }

        /**
         * The thread starts before the notification is built, but the handler only runs its
         * messages after this main-thread call returns, so the notification exists before any
         * progress message is handled.
         */
        private void startDownload() {
            canceled = false;
            downloadApk();
            setUpNotification();
        }

        /**
         * 创建通知栏
         */
        private void setUpNotification() {
            // The progress bar has a maximum of 100 and starts at 0; handler code 1 writes
            // percentages into this same R.id.progress view.
            RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_download_layout);
            contentView.setImageViewResource(R.id.icon, R.mipmap.about_logo);
            contentView.setTextViewText(R.id.title, "正在下载...");
            contentView.setProgressBar(R.id.progress, 100, 0, false);
            Intent intent = new Intent();
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // Notification channels are required from Android O; creating a channel again with an
            // existing id does not add a second one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(id, "channel_download", NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);

            }
            // setOngoing stops the user from swiping the notice away while the download runs; the
            // custom RemoteViews supplies the visible layout.
            builder = new NotificationCompat.Builder(context, id)
                    .setTicker("开始下载")
                    .setContentTitle("正在下载...")
                    .setWhen(System.currentTimeMillis())
                    .setContent(contentView)
                    .setOngoing(true)
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.about_logo))
                    .setSmallIcon(R.mipmap.about_logo);

            notification = builder.build();
            notifyShow();
        }


        /**
         * 显示通知栏
         */
        private void notifyShow() {
            // A single fixed id means each call replaces the previous notice, including when a
            // failure notice replaces the progress one.
            notificationManager.notify(NOTIFY_MSG_ID, notification);
        }



        /**
         * Reached from code 0, or from code 1 when the rate is above 100. The progress notice is
         * removed first, then the .temp file is renamed to <md5>.apk.
         */
        private void handleComplete() {
            //下载完成
            notificationManager.cancel(NOTIFY_MSG_ID);
            String newFileName= AppConfig.DEFAULT_SAVE_FILE_PATH + HashUtil.getMD5(apkUrl) + ".apk";
            if (new File(saveFileName).renameTo(new File(newFileName))) {
                saveFileName = newFileName;
                // Installation happens only when the rename succeeds; the service stops in both
                // cases.
                installApk();
            }
            stopSelf();
        }

        private void installApk() {
            File file = new File(saveFileName);
            // Returns without an error when the APK is absent.
            if (!file.exists()) return;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Needed because the activity is started from a non-Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri apkUri;
            /* 7.0+以上版本 */
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                apkUri = FileProvider.getUriForFile(context, "com.tz.tzresource.fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                apkUri = Uri.fromFile(file);
            }

            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            getApplicationContext().startActivity(intent);

        }

        private Handler mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Codes posted by the worker: 0 end of stream, 1 progress with the percentage in
                // arg1, 2 size mismatch after retries, 3 exception during the download.
                switch (msg.what) {
                    case 0:// 下载完成
                        handleComplete();
                        break;
                    case 1:
                        int rate = msg.arg1;
                        // Example: a rate of 42 moves the bar to 42 percent; any value above 100
                        // is treated as completion.
                        if (rate <= 100) {
                            notification.contentView.setProgressBar(R.id.progress, 100, rate, false);
                            notifyShow();
                        } else {
                            handleComplete();
                        }
                        break;
                    // Replaces the progress notice with a dismissible failure notice that asks the
                    // user to check the network, then stops the service.
                    case 2:
                        Intent intent = new Intent();
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                        builder = new NotificationCompat.Builder(context, id)
                                .setContentTitle("下载失败")
                                .setContentText("apk下载失败，请检查网络连接")
                                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                                .setDefaults(Notification.DEFAULT_VIBRATE)
                                .setContentIntent(pendingIntent)
                                .setAutoCancel(true)
                                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.about_logo))
                                .setSmallIcon(R.mipmap.about_logo);
                        notification = builder.build();
                        notifyShow();
                        stopSelf();
                        break;
                    // Sent from the worker's catch block; the notice asks the user to check
                    // storage read and write permission.
                    case 3:
                        Intent intent2 = new Intent();
                        PendingIntent pendingIntent2 = PendingIntent.getActivity(context, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT);

                        builder = new NotificationCompat.Builder(context, id)
                                .setContentTitle("下载失败")
                                .setContentText("请检测软件的sd卡读写权限再重试")
                                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                                .setDefaults(Notification.DEFAULT_VIBRATE)
                                .setContentIntent(pendingIntent2)
                                .setAutoCancel(true)
                                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.about_logo))
                                .setSmallIcon(R.mipmap.about_logo);
                        notification = builder.build();
                        notifyShow();
                        stopSelf();
                        break;
                    default:
                        break;
                }
            }
        };

    private Runnable downApkRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                URL url = new URL(apkUrl);
                HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
                conn.connect();
                // Returns -1 when the server sends no length, and that value also fails the check
                // below.
                int length = conn.getContentLength();
                //判断file文件大小
                if(length!=fileLength){
                    // 大小不符时最多重新连接3次
                    int count=0;
                    // Example: with fileLength 5000000 and a server that keeps reporting -1, the
                    // loop reconnects three times (count 1 to 3). The fourth mismatch posts code 2
                    // and returns without writing a file.
                    while (length != fileLength) {
                        if (count<3){
                            count++;
                            conn.disconnect();
                            conn= (HttpsURLConnection) url.openConnection();
                            conn.connect();
                            length=conn.getContentLength();
                        }else {
                            conn.disconnect();
                            mHandler.sendEmptyMessage(2);
                            return;
                        }
                    }
                }
                // Reached only when the reported length equals the expected one, so length is
                // nonzero from here unless fileLength was 0.
                InputStream is = conn.getInputStream();

                File file = new File(saveFileName);
                if (file.exists()) {
                    //删除历史文件
                    file.deleteOnExit();
                }
                // Any earlier file is truncated by the FileOutputStream opened next, so old bytes
                // never remain in the output.
                file.createNewFile();
                FileOutputStream fos = new FileOutputStream(file);

                // Running total of bytes read, used for the percentage.
                int count = 0;
                byte buf[] = new byte[1024];
                int lastRate = 0;
                do {
                    int numRead = is.read(buf);
                    count += numRead;
                    // Computed in float to avoid integer division; for example 1024000 of 2048000
                    // bytes gives 50.
                    int rate = (int) (((float) count / length) * 100);


                    // 更新进度
                    if (rate > lastRate) {
                        Message msg = mHandler.obtainMessage();
                        msg.what = 1;
                        msg.arg1 = rate;
                        mHandler.sendMessage(msg);
                        lastRate = rate;
                    }

                    // A non-positive read is taken as end of stream: code 0 starts completion, and
                    // the flag stops the loop before this chunk is written.
                    if (numRead <= 0) {
                        // 下载完成通知安装
                        mHandler.sendEmptyMessage(0);
                        canceled = true;
                        break;
                    }
                    fos.write(buf, 0, numRead);
                } while (!canceled);
                fos.close();
                is.close();
            } catch (Exception e) {
                // Any failure lands here, including a URL that does not open an HTTPS connection
                // (the cast fails) and I/O errors; it maps to code 3.
                canceled = true;
                mHandler.sendEmptyMessage(3);
                e.printStackTrace();
            }
        }
    };

    /**
     * 下载apk
     *
     */
    private void downloadApk() {
        downLoadThread = new Thread(downApkRunnable);
        downLoadThread.start();
    }
}
