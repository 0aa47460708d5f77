/*
 * Holds one public header string with a plain getter and setter, which FileModel inherits.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.models;

public class BaseModel {
    public String header;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }
}
