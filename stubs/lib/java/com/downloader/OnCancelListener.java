/*
 * Library stand-in for PRDownloader (com.downloader), which no registry serves: only the members
 * that the app calls. Compiled with the app.
 */
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
