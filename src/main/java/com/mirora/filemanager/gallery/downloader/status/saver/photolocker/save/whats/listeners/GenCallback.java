package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.listeners;

/**
 * Hands one result of type T back to the caller.
 */
public interface GenCallback<T> {
    void onCallback(T data);
}
