/*
 * Help page that inflates fragment_help and binds its ViewPager. onGetReady calls initAdapter,
 * whose body is empty, so the pager is given no adapter here.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.fragments;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.base.BaseFragment;

public class HelpFragment extends BaseFragment {

    public static final String TAG = "HelpFragment";

    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    /**
     * Sets an empty arguments Bundle, since no values are passed to this page.
     */
    public static HelpFragment newInstance() {
        Bundle args = new Bundle();

        HelpFragment fragment = new HelpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_help;
    }

    @Override
    public void onGetReady(Bundle args) {
        initAdapter();
    }

    private void initAdapter() {
    }

}
