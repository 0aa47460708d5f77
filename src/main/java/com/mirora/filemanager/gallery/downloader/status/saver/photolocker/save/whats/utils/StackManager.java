/*
 * Each method builds an Intent and starts it from the given Activity or Context. Screens inside
 * the app get their target class and string extras under "path" and "TITLE", files go through a
 * chooser of outside apps, and WhatsApp is opened through its launch intent. The extra keys must
 * match what the target screens read back, as the browse tests do with these same keys.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities.BrowseActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities.IntroActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities.MainActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities.VideoPlayerActivity;

import java.io.File;

/**
 * Starts the app's screens, and outside apps, with the extras each one reads.
 */
public class StackManager {

    public static void startMainActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    public static void startIntroActivity(Activity activity) {
        activity.startActivity(new Intent(activity, IntroActivity.class));
    }

    public static void startBrowseActivity(Activity activity, String path, String title) {
        Intent intent = new Intent(activity, BrowseActivity.class);
        // Keys are case-sensitive: "path" in lower case, "TITLE" in upper case.
        intent.putExtra("path", path);
        intent.putExtra("TITLE", title);
        activity.startActivity(intent);
    }

    /**
     * Lets the user pick an outside app to view the file, with read access to it through the
     * app's provider.
     */
    public static void startOpenFileActivity(Activity activity, File file) {
        // getUriForFile throws IllegalArgumentException when the authority has no provider or the
        // file lies outside the paths configured for it.
        Uri uri = FileProvider.getUriForFile(activity, "com.mirora.filemanager.gallery.downloader.status.saver.photolocker.bilal.whatsmanager.provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, FileUtility.getMimeType(file.getName()));
        // Without this flag the chosen app could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser wraps the view intent, so whoever inspects the started Intent finds the view
        // intent under Intent.EXTRA_INTENT.
        activity.startActivity(Intent.createChooser(intent, "Open with"));
    }

    public static void startVideoPlayerActivity(Context context, String path) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    public static void openWhatsApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.whatsapp");
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity, which is why the toast replaces the start.
        if (intent == null) {
            Utils.toastShort(context, "WhatsApp is not installed");
        } else {
            context.startActivity(intent);
        }
    }
}
