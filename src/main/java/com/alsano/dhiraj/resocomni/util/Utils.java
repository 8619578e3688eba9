/*
 * Static helpers for loading images with Glide, looking up file extensions, deleting and creating
 * files, choosing a storage root, and turning download time, speed and progress into display text.
 * The methods are independent except getProgressDisplayLine, which formats both byte counts
 * through getBytesToMBString. The ETA and speed helpers take their text templates from string
 * resources.
 */
package com.alsano.dhiraj.resocomni.util;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import com.alsano.dhiraj.resocomni.R;
import com.alsano.dhiraj.resocomni.glide.GlideApp;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A collection of utility methods, all static.
 */


public final class Utils {



    /*
     * Making sure public utility methods remain static
     */
    private Utils() {
    }


    public static void imageShow(Context context, ImageView imageView, Object object){
        GlideApp.with(imageView.getContext())
                .load(object)
                .into(imageView);
    }

    /**
     * Returns the file extension for the content type of the given uri, or "*&#47;*" if unknown
     */
    @NonNull
    public static String getMimeType(@NonNull Context context, @NonNull Uri uri) {
        ContentResolver cR = context.getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        String type = mime.getExtensionFromMimeType(cR.getType(uri));
        if (type == null) {
            type = "*/*";
        }
        return type;
    }

    /**
     * Deletes a file, and all of its internal files. Distinct from {@link File#delete()} as we
     * handle the recursive delete here.
     *
     * @param fileOrDirectory The root to delete.
     */
    public static void deleteFileAndContents(@NonNull File fileOrDirectory) {
        if (fileOrDirectory.exists()) {
            if (fileOrDirectory.isDirectory()) {
                // Children are deleted first so the directory is empty when it is removed;
                // listFiles yields null on an I/O error, and then only the directory itself is
                // deleted.
                File[] files = fileOrDirectory.listFiles();
                if (files != null) {
                    for (File child : files) {
                        deleteFileAndContents(child);
                    }
                }
            }
            fileOrDirectory.delete();
        }
    }

    @NonNull
    public static String getETAString(@NonNull Context context, long etaMilli) {
        if (etaMilli < 0) {
            return "";
        }

        // Example: 3,725,000 ms gives 3725 s; 1 hour leaves 125 s, then 2 minutes leaves 5 s, so
        // the hours template gets 1, 2, 5.
        int seconds = (int) (etaMilli / 1000);
        long hours = seconds / 3600;
        seconds -= hours * 3600;
        long minutes = seconds / 60;
        seconds -= minutes * 60;

        if (hours > 0) {
            return context.getString(R.string.download_eta_hrs, hours, minutes, seconds);
        } else if (minutes > 0) {
            return context.getString(R.string.download_eta_min, minutes, seconds);
        } else {
            return context.getString(R.string.download_eta_sec, seconds);
        }
    }

    @NonNull
    public static String getDownloadSpeedString(@NonNull Context context, long downloadSpeed) {
        if (downloadSpeed < 0) {
            return "";
        }

        // Units are decimal: 2,500,000 gives 2.5 in the Mb template, 1,500 gives 1.5 in the Kb
        // template, and values below 1,000 are shown raw in the bytes template.
        double downloadKb = (double) downloadSpeed / 1000.0d;
        double downloadMb = downloadKb / 1000.0d;
        DecimalFormat decimalFormat = new DecimalFormat(".##");

        if (downloadMb >= 1) {
            return context.getString(R.string.download_speed_mb, decimalFormat.format(downloadMb));
        } else if (downloadKb >= 1) {
            return context.getString(R.string.download_speed_kb, decimalFormat.format(downloadKb));
        } else {
            return context.getString(R.string.download_speed_bytes, downloadSpeed);
        }
    }

    @NonNull
    public static File createFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            File dirs = file.getParentFile();
            if (!dirs.exists()) {
                // Parent directories are made first because createNewFile fails without them; on
                // IOException the trace is printed and the File is still returned.
                dirs.mkdirs();
            }
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }


    public static int getProgress(long downloaded, long total) {
        // A total below 1 returns -1; otherwise the ratio is truncated, for example 999 of 1000
        // gives 99, and 100 comes only when downloaded reaches total.
        if (total < 1) {
            return -1;
        } else if (downloaded < 1) {
            return 0;
        } else if (downloaded >= total) {
            return 100;
        } else {
            return (int) (((double) downloaded / (double) total) * 100);
        }
    }

    public static String getRootDirPath(Context context) {
        // When external storage is mounted, the first app-specific external files directory is
        // used; otherwise the app's internal files directory is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return ContextCompat.getExternalFilesDirs(context.getApplicationContext(), null)[0].getAbsolutePath();
        } else {
            return context.getApplicationContext().getFilesDir().getAbsolutePath();
        }
    }

    public static String getProgressDisplayLine(long currentBytes, long totalBytes) {
        return getBytesToMBString(currentBytes) + "/" + getBytesToMBString(totalBytes);
    }

    private static String getBytesToMBString(long bytes) {
        // Divides by 1024*1024, so 1,572,864 bytes prints 1.50Mb; the English locale keeps the
        // decimal separator a dot.
        return String.format(Locale.ENGLISH, "%.2fMb", bytes / (1024.00 * 1024.00));
    }

    public static long getCurrentTimeInmillis(){
        return Calendar.getInstance().getTimeInMillis();
    }

}
