// Stand-in for OkGo 3.x: only the members this app calls, over OkHttp 3.
package com.lzy.okgo.callback;

import android.os.Environment;
import android.os.SystemClock;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * Saves the body to a file and hands the File over. Without a folder it goes to the app's
 * external files folder "Download" (the cache folder when there is no external storage).
 * downloadProgress runs on the main thread while the file is written.
 */
public abstract class FileCallback extends AbsCallback<File> {

    /** At most one progress report per this many milliseconds, plus the last one. */
    private static final long PROGRESS_INTERVAL = 200;

    private final String destFileDir;
    private final String destFileName;

    public FileCallback() {
        this(null, null);
    }

    public FileCallback(String destFileName) {
        this(null, destFileName);
    }

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File dir = destFileDir != null ? new File(destFileDir) : defaultDir();
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String name = destFileName;
        if (name == null || name.length() == 0) {
            name = response.request().url().pathSegments().get(response.request().url().pathSize() - 1);
        }
        if (name.length() == 0) {
            name = "download_" + System.currentTimeMillis();
        }
        File file = new File(dir, name);
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty body");
        }
        Progress progress = new Progress();
        progress.url = response.request().url().toString();
        progress.folder = dir.getAbsolutePath();
        progress.fileName = name;
        progress.filePath = file.getAbsolutePath();
        progress.totalSize = body.contentLength();

        InputStream in = body.byteStream();
        FileOutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            long lastReport = 0;
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                progress.currentSize += len;
                long now = SystemClock.uptimeMillis();
                if (now - lastReport >= PROGRESS_INTERVAL) {
                    lastReport = now;
                    report(progress);
                }
            }
            out.flush();
        } finally {
            out.close();
            in.close();
        }
        if (progress.totalSize < 0) {
            progress.totalSize = progress.currentSize;
        }
        report(progress);
        return file;
    }

    private static File defaultDir() {
        android.content.Context context = OkGo.getInstance().getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return dir != null ? dir : new File(context.getCacheDir(), Environment.DIRECTORY_DOWNLOADS);
    }

    /** Posts a copy of the progress to the main thread. */
    private void report(Progress progress) {
        final Progress copy = new Progress();
        copy.url = progress.url;
        copy.folder = progress.folder;
        copy.fileName = progress.fileName;
        copy.filePath = progress.filePath;
        copy.totalSize = progress.totalSize;
        copy.currentSize = progress.currentSize;
        copy.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0;
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(copy);
            }
        });
    }
}
