package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.models;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of assets/countries.json: the name, the dial code such as "+44" and the ISO code such
 * as "GB".
 */
public class Country {
    public String name;
    @SerializedName("dial_code")
    public String dialCode;
    public String code;

    public String getName() {
        return name;
    }

    public String getDialCode() {
        return dialCode;
    }

    public String getCode() {
        return code;
    }
}
