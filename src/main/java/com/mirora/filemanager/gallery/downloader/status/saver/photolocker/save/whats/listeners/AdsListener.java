package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.listeners;

/**
 * Told when a full screen ad has been closed, or when there was none to show.
 */
public interface AdsListener {
    void onAdClosed();
}
