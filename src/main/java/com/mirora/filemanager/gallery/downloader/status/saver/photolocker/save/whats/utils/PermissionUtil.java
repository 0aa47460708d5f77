/*
 * Checks storage access before the app reads folders: the permission array is walked and the first
 * permission not granted ends the check with false.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtil {
    /**
     * hasStoragePermission loops over exactly this array, so adding an entry here makes the check
     * require that permission too.
     */
    public static final String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * True only when reading and writing external storage are both granted.
     */
    public static boolean hasStoragePermission(Context context) {
        for (String permission : STORAGE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                // One denied permission is enough; an empty array would make the method return
                // true.
                return false;
            }
        }
        return true;
    }
}
