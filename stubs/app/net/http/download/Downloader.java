/*
 * Stand-in HTTP client (see app.net.http.HttpConfig): a file download. Setting the download
 * callback starts it; progress and the outcome arrive on the main thread.
 */
package app.net.http.download;

import android.os.Handler;
import android.os.Looper;

import app.net.http.HttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public final class Downloader {
    public interface ProgressListener {
        void onProgress(int progress, long currentLength, long totalLength);
    }

    public final String url;
    public String savePath;
    public String fileName;
    public ProgressListener progressListener;

    public Downloader(String url) {
        this.url = url;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setProgressListener(ProgressListener listener) {
        progressListener = listener;
    }

    public void setDownloadCallback(DownloadListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(() -> {
            try {
                String path = download(main);
                main.post(() -> listener.onSuccess(path));
            } catch (Exception e) {
                main.post(() -> listener.onError(e));
            }
            main.post(listener::onEnd);
        }, "download").start();
    }

    String download(Handler main) throws IOException {
        HttpURLConnection connection = HttpClient.open(url);
        try {
            int code = connection.getResponseCode();
            if (code >= 400) throw new IOException("HTTP " + code + " " + url);
            long total = connection.getContentLengthLong();
            File file = new File(savePath, fileName);
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long current = 0;
                int lastProgress = -1;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    current += n;
                    int progress = total > 0 ? (int) (current * 100 / total) : 0;
                    if (progress != lastProgress && progressListener != null) {
                        lastProgress = progress;
                        long done = current;
                        main.post(() -> progressListener.onProgress(progress, done, total));
                    }
                }
            }
            return file.getAbsolutePath();
        } finally {
            connection.disconnect();
        }
    }
}
