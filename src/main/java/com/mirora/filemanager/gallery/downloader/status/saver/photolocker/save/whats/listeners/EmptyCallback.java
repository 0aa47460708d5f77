package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.listeners;

/**
 * Tells the caller that something happened, with no value.
 */
public interface EmptyCallback {
    void onCallback();
}
