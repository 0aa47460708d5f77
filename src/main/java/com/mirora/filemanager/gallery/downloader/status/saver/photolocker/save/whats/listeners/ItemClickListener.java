package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.listeners;

import android.widget.ImageView;

import java.io.File;

/**
 * Taps on the rows of a file list: a file with its position and thumbnail, or a folder.
 */
public interface ItemClickListener {
    void onFileClick(int position, File file, ImageView thumbnail);

    void onFolderClick(File folder);
}
