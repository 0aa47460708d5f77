package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.sharedPref;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Used to access and modify values of {@link SharedPrefs}
 */
@SuppressWarnings("unused")
public class AppPreferences {

    public static SharedPrefs sharedPrefs;

    /**
     * This method is used to initialize the {@link SharedPrefs}
     * class and must be called only once in the entire application.<br>
     * It throws exception if already called once.
     *
     * @param context of the application
     * @throws RuntimeException if called more than once
     */
    public static void init(@NonNull Context context) {
        // One-shot guard: a second call throws instead of replacing the instance.
        if (sharedPrefs == null) {
            sharedPrefs = new SharedPrefs(context);
        } else {
            throw new RuntimeException("AppPreferences has already been instantiated");
        }
    }

    /**
     * @return instance of {@link SharedPrefs}
     */
    @NonNull
    public static SharedPrefs getPrefs() {
        // Every accessor below goes through here, so calling any of them before init() throws.
        if (sharedPrefs != null) {
            return sharedPrefs;
        }
        throw new RuntimeException("AppPreferences has not been instantiated. Call init() with context");
    }

    public static void saveNumber(String number) {

    }

    public static boolean canEditExtension() {
        return false;
    }

    /**
     * @return true if first launch, false for second launches
     */
    public static boolean isFirstLaunch() {
        // A key that was never written reads as true, so this is true until setFirstLaunch(false)
        // has been stored.
        return getPrefs().sharedPrefs.getBoolean(Keys.FIRST_LAUNCH, true);
    }

    /**
     * Sets whether the application is launched once or multiple times
     *
     * @param firstLaunch true for once, false for multiple times
     */
    public static void setFirstLaunch(boolean firstLaunch) {
        getPrefs().putBoolean(Keys.FIRST_LAUNCH, firstLaunch);
    }

    /**
     * Checks whether refresh is needed or not.
     *
     * @return true if refresh is needed, false otherwise
     */
    public static boolean isRefreshNeeded() {
        // Defaults to false when the key has never been stored.
        return getPrefs().sharedPrefs.getBoolean(Keys.REFRESH_NEEDED, false);
    }

    /**
     * Sets whether refresh is needed or not.
     *
     * @param refreshNeeded pass true if refresh is needed, otherwise pass false.
     */
    public static void setRefreshNeeded(boolean refreshNeeded) {
        getPrefs().putBoolean(Keys.REFRESH_NEEDED, refreshNeeded);
    }

}
