/*
 * Shows five WhatsApp media folders as tabbed pages. Each page is a MediaFragment built from one
 * FileUtility path constant. selectedPosition and prevPosition track the current page and the one
 * just left. A page change then finishes any action mode still open on the page being left. Back
 * first finishes the current page's action mode, then returns to the first tab, and only then
 * leaves the activity.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.App;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters.TabAdapter;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.base.BaseActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.fragments.MediaFragment;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.pagerTransformation.DepthPageTransformer;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.FileUtility;

public class WhatsAppMediaActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.tablayout)
    public TabLayout tablayout;
    public WhatsAppMediaActivity mCurrentActivity;
    public TabAdapter mAdapter;
    /**
     * Defaults to 0, the first tab, until a page change sets it.
     */
    public int selectedPosition;
    public int prevPosition;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_whats_app_media;
    }

    @Override
    public void onGetReady(Bundle savedState) {
        mCurrentActivity = this;
        setToolbarTitle(App.getstring(R.string.nav_whatsapp_media));
        initViewPager();
    }

    private void initViewPager() {
        // Both positions start at the same page, so the first page change treats that page as the
        // one being left.
        prevPosition = selectedPosition;
        mAdapter = new TabAdapter(getSupportFragmentManager());
        mAdapter.addFragment(MediaFragment.newInstance(FileUtility.WHATSAPP_IMAGES_PATH), "WhatsApp Images");
        mAdapter.addFragment(MediaFragment.newInstance(FileUtility.WHATSAPP_SENT_IMAGES), "Sent Images");
        mAdapter.addFragment(MediaFragment.newInstance(FileUtility.WHATSAPP_VIDEOS), "WhatsApp Videos");
        mAdapter.addFragment(MediaFragment.newInstance(FileUtility.WHATSAPP_SENT_VIDEOS), "Sent Videos");
        mAdapter.addFragment(MediaFragment.newInstance(FileUtility.WHATSAPP_STICKERS), "WhatsApp Stickers");

        // A limit equal to the page count, 5, keeps every page attached. Neighbouring pages then
        // are not destroyed while the user swipes.
        viewPager.setOffscreenPageLimit(mAdapter.getCount());
        viewPager.setAdapter(mAdapter);
        tablayout.setupWithViewPager(viewPager);
        // true draws pages in reverse order, which DepthPageTransformer's overlap effect relies
        // on.
        viewPager.setPageTransformer(true, new DepthPageTransformer());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // For example, going from tab 0 to tab 2 sets selectedPosition to 2. It then
                // finishes tab 0's action mode, if one is open, and records 2 as prevPosition.
                selectedPosition = position;
                // close the selection mode left open on the previous page
                if (((MediaFragment) mAdapter.getItem(prevPosition)).getActionMode() != null)
                    ((MediaFragment) mAdapter.getItem(prevPosition)).getActionMode().finish();
                prevPosition = selectedPosition;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Example: on tab 3 with no action mode open, the first back press jumps to tab 0 and the
        // second one exits.
        if (((MediaFragment) mAdapter.getItem(selectedPosition)).getActionMode() != null)
            ((MediaFragment) mAdapter.getItem(selectedPosition)).getActionMode().finish();
        else if (selectedPosition != 0) viewPager.setCurrentItem(0);
        else super.onBackPressed();
    }
}
