/*
 * Names the preference keys as string constants so every read and write of a value uses the same
 * spelling.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.sharedPref;

public interface Keys {
    String FIRST_LAUNCH = "FIRST_LAUNCH";
    String BASE_THEME = "BASE_THEME";
    String COLOR_PRIMARY = "COLOR_PRIMARY";
    String COLOR_ACCENT = "COLOR_ACCENT";
    String REFRESH_NEEDED = "REFRESH_NEEDED";
}
