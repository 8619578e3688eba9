/*
 * Library stand-in for PRDownloader (com.downloader), which no registry serves: only the members
 * that the app calls. Compiled with the app.
 */
package com.downloader;

/** What a download is doing; UNKNOWN once it has ended (or for an id never started). */
public enum Status {
    RUNNING, PAUSED, UNKNOWN
}
