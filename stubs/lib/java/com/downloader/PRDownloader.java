/*
 * Library stand-in for PRDownloader (com.downloader), which no registry serves: only the members
 * that the app calls. Compiled with the app.
 */
package com.downloader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Downloads a URL into a folder under a file name; each download is known by its id. */
public final class PRDownloader {
    /** The downloads not ended yet, by id. */
    static final Map<Integer, DownloadRequest> REQUESTS = new ConcurrentHashMap<>();

    private PRDownloader() {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    public static Status getStatus(int downloadId) {
        DownloadRequest request = REQUESTS.get(downloadId);
        return request == null ? Status.UNKNOWN : request.status;
    }

    public static void pause(int downloadId) {
        DownloadRequest request = REQUESTS.get(downloadId);
        if (request != null && request.status == Status.RUNNING) {
            request.pause();
        }
    }

    public static void resume(int downloadId) {
        DownloadRequest request = REQUESTS.get(downloadId);
        if (request != null && request.status == Status.PAUSED) {
            request.run();
        }
    }
}
