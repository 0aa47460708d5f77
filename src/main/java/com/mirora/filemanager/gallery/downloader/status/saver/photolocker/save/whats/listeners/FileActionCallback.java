package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.listeners;

import android.view.View;

/**
 * Actions on one file: open it, share, delete, download, or tap its image.
 */
public interface FileActionCallback {
    void onFileClick(int position, View view);

    void onShareClick();

    void onDeleteClick();

    void onDownloadClick();

    void onImageClick();
}
