package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.sharedPref;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preference file. AppPreferences reads sharedPrefs directly and writes through here.
 */
public class SharedPrefs {
    public SharedPreferences sharedPrefs;

    public SharedPrefs(Context context) {
        sharedPrefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        sharedPrefs.edit().putBoolean(key, value).apply();
    }
}
