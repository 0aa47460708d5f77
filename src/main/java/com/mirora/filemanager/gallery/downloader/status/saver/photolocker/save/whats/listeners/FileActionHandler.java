package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.listeners;

import android.view.View;

/**
 * FileActionCallback that ignores every action; callers override the ones they handle.
 */
public class FileActionHandler implements FileActionCallback {
    @Override
    public void onFileClick(int position, View view) {}

    @Override
    public void onShareClick() {}

    @Override
    public void onDeleteClick() {}

    @Override
    public void onDownloadClick() {}

    @Override
    public void onImageClick() {}
}
