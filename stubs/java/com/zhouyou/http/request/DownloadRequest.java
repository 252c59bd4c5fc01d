/*
 * Stand-in for RxEasyHttp's DownloadRequest (com.zhouyou:rxeasyhttp, not served here): a GET whose
 * body is saved as savePath/saveName, reporting progress to a DownloadProgressCallBack.
 */
package com.zhouyou.http.request;

import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.DownloadProgressCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadRequest extends BaseRequest<DownloadRequest> {
    private String savePath;
    private String saveName;

    public DownloadRequest(String url) {
        super(url);
    }

    public DownloadRequest savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    @Override
    protected Request.Builder newRequest(HttpUrl httpUrl) {
        return new Request.Builder().url(httpUrl).get();
    }

    /**
     * Writes the body to the file (none is left after a broken transfer), reporting each new percent when the length is known; gives the file's path.
     */
    @Override
    protected Object read(Response response, Task<?> task) throws IOException {
        // This stub has no fallbacks: an unset savePath or saveName ends in a NullPointerException
        // here. RxEasyHttp instead saves to the app's external files folder when no path is given,
        // and names the file by the current time when no name is given.
        File dir = new File(savePath);
        dir.mkdirs();
        File file = new File(dir, saveName);
        final long length = response.body().contentLength();
        final CallBack<?> callBack = task.callBack;
        InputStream in = response.body().byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            long read = 0;
            long percent = -1;
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
                read += count;
                if (length > 0 && callBack instanceof DownloadProgressCallBack && read * 100 / length != percent) {
                    percent = read * 100 / length;
                    final long bytesRead = read;
                    task.post(new Runnable() {
                        @Override
                        public void run() {
                            ((DownloadProgressCallBack<?>) callBack).update(bytesRead, length, bytesRead == length);
                        }
                    });
                }
            }
        } catch (IOException e) {
            out.close();
            file.delete();
            throw e;
        }
        out.close();
        return file.getAbsolutePath();
    }

    @Override
    protected <T> void deliver(CallBack<T> callBack, Object result) {
        if (callBack instanceof DownloadProgressCallBack) {
            ((DownloadProgressCallBack<T>) callBack).onComplete((String) result);
        } else {
            super.deliver(callBack, result);
        }
    }
}
