/*
 * Fragment that only inflates fragment_home_new; onGetReady does nothing, so the page has no
 * behaviour beyond its layout.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.fragments;

import android.os.Bundle;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.base.BaseFragment;

public class HomeNewFragment extends BaseFragment {

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_home_new;
    }

    @Override
    public void onGetReady(Bundle args) {

    }

}
