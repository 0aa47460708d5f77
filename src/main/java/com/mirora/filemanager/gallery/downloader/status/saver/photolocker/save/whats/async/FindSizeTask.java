package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.async;

import android.os.AsyncTask;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.listeners.GenCallback;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.FileUtility;

import java.io.File;

/**
 * Works out the formatted size of a file or folder off the main thread and hands it to the
 * callback on the main thread.
 */
public class FindSizeTask extends AsyncTask<File, Void, String> {
    public GenCallback<String> callback;

    public void setCallback(GenCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    protected String doInBackground(File... files) {
        return FileUtility.getFormattedFileSize(files[0]);
    }

    @Override
    protected void onPostExecute(String size) {
        if (callback != null) {
            callback.onCallback(size);
        }
    }
}
