/*
 * Library stand-in for PRDownloader (com.downloader), which no registry serves: only the members
 * that the app calls. Compiled with the app.
 */
package com.downloader;

/** Bytes on disk so far and the whole file's size. */
public class Progress {
    public final long currentBytes;
    public final long totalBytes;

    Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
