/*
 * Library stand-in for PRDownloader (com.downloader), which no registry serves: only the members
 * that the app calls. Compiled with the app.
 */
package com.downloader;

/** A failed download (the server refused the file, or the connection or the disk failed). */
public class Error {
}
