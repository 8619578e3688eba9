/*
 * Library stand-in for PRDownloader (com.downloader), which no registry serves: only the members
 * that the app calls. Compiled with the app.
 */
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One download over HTTP on a background thread into dirPath/fileName, written to a ".temp" file
 * that is renamed once complete. A pause stops the transfer and keeps the bytes; a resume asks
 * for the rest with a Range header. The listeners are called on the main thread.
 */
public class DownloadRequest {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final File file;
    private final File temp;
    private int id;
    volatile Status status = Status.UNKNOWN;
    private volatile Thread worker;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener; // kept as the library does; the app never cancels
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        file = new File(dirPath, fileName);
        temp = new File(dirPath, fileName + ".temp");
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /** Starts the download and returns its id. */
    public int start(OnDownloadListener listener) {
        onDownloadListener = listener;
        id = NEXT_ID.incrementAndGet();
        PRDownloader.REQUESTS.put(id, this);
        run();
        return id;
    }

    void run() {
        status = Status.RUNNING;
        if (onStartOrResumeListener != null) {
            MAIN.post(onStartOrResumeListener::onStartOrResume);
        }
        worker = new Thread(this::transfer, "download-" + id);
        worker.start();
    }

    void pause() {
        status = Status.PAUSED;
        worker = null;
    }

    /** One run of the transfer; a later run waits until this one has let go of the file. */
    private synchronized void transfer() {
        try {
            long done = temp.length();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (done > 0) {
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            if (code != HttpURLConnection.HTTP_PARTIAL) {
                done = 0; // the server sends the whole file again
            }
            long total = done + connection.getContentLengthLong();
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp, done > 0)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    final Progress progress = new Progress(done, total);
                    if (onProgressListener != null) {
                        MAIN.post(() -> onProgressListener.onProgress(progress));
                    }
                    if (worker != Thread.currentThread()) {
                        if (status == Status.PAUSED && onPauseListener != null) {
                            MAIN.post(onPauseListener::onPause);
                        }
                        return;
                    }
                }
            }
            if (!temp.renameTo(file)) {
                throw new IOException("cannot write " + file);
            }
            PRDownloader.REQUESTS.remove(id);
            MAIN.post(onDownloadListener::onDownloadComplete);
        } catch (IOException e) {
            temp.delete();
            PRDownloader.REQUESTS.remove(id);
            MAIN.post(() -> onDownloadListener.onError(new Error()));
        }
    }
}
