/*
 * Library stand-in for PRDownloader (com.downloader), which no registry serves: only the members
 * that the app calls. Compiled with the app.
 */
package com.downloader;

public class DownloadRequestBuilder {
    private final DownloadRequest request;

    DownloadRequestBuilder(String url, String dirPath, String fileName) {
        request = new DownloadRequest(url, dirPath, fileName);
    }

    public DownloadRequest build() {
        return request;
    }
}
