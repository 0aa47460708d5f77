package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.listeners;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher that ignores every change; callers override the callbacks they need.
 */
public class MyTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {}
}
