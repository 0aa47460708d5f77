package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils;

import android.util.Log;

/**
 * Error-level logging.
 */
public class Logger {
    public static void logRed(String tag, String msg) {
        // Log refuses a null message, and exception messages may be null.
        Log.e(tag, String.valueOf(msg));
    }
}
