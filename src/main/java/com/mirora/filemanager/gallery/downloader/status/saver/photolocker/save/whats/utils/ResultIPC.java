package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils;

import java.util.HashMap;

/**
 * Passes objects too large for an Intent between screens of this process: the sender keeps the
 * object here and puts only the returned key into the Intent.
 */
public class ResultIPC {
    public static ResultIPC instance;
    public HashMap<Integer, Object> largeData = new HashMap<>();
    public int sync = 0;

    public static synchronized ResultIPC get() {
        if (instance == null) {
            instance = new ResultIPC();
        }
        return instance;
    }

    public synchronized int setLargeData(Object data) {
        largeData.put(++sync, data);
        return sync;
    }

    public synchronized Object getLargeData(int key) {
        return largeData.get(key);
    }
}
