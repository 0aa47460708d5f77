package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.listeners;

/**
 * Selection events of a file list: the mode turning on or off, and the selected count out of the
 * total.
 */
public interface ActionsListener {
    void onSelectMode(boolean state);

    void onItemSelected(int position);

    void onSelectionCountChanged(int count, int total);
}
