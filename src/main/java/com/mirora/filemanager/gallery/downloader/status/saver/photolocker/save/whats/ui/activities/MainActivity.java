/*
 * Sets up the main screen after BaseActivity has bound the views. onGetReady fills a TabAdapter
 * with four fragments in a fixed order, gives it to the pager and links the tab strip to the
 * pager; the tab strip takes its labels from the adapter's titles. The options menu inflates
 * menu_main and sends each of its three items to another screen or a dialog. Any other item goes
 * to the superclass.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters.TabAdapter;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.base.BaseActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.fragments.DirectMessageFragment;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.fragments.DownloadsFragment;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.fragments.SpaceProblemFragment;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.fragments.StatusFragment;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.widgets.Dialogs;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.FileUtility;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.StackManager;

/**
 * Main screen: the Status, Downloads, Direct message and Storage tabs, and a menu to WhatsApp
 * media, browsing and help.
 */
public class MainActivity extends BaseActivity {
    /**
     * Bound by MainActivity_ViewBinding before onGetReady runs, so both views are non-null there.
     */
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.tablayout)
    public TabLayout tablayout;
    public MainActivity mCurrentActivity;
    public TabAdapter mAdapter;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    public void onGetReady(Bundle savedState) {
        mCurrentActivity = this;
        // The order of the addFragment calls sets both the page order and the tab order: Status is
        // page 0 and Storage is page 3.
        mAdapter = new TabAdapter(getSupportFragmentManager());
        mAdapter.addFragment(StatusFragment.newInstance(), "Status");
        mAdapter.addFragment(DownloadsFragment.newInstance(), "Downloads");
        mAdapter.addFragment(DirectMessageFragment.newInstance(), "Direct message");
        mAdapter.addFragment(SpaceProblemFragment.newInstance(), "Storage");
        viewPager.setAdapter(mAdapter);
        // Creates one tab per page, each labelled from getPageTitle, so the tabs read Status,
        // Downloads, Direct message and Storage.
        tablayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_media:
                startActivity(new Intent(mCurrentActivity, WhatsAppMediaActivity.class));
                return true;
            case R.id.action_browse:
                // Opens browsing at the WhatsApp base path and passes "WhatsApp" along with it.
                StackManager.startBrowseActivity(mCurrentActivity, FileUtility.PATH_WHATSAPP_BASE, "WhatsApp");
                return true;
            case R.id.action_help:
                Dialogs.INSTANCE.showHelpDialog(mCurrentActivity);
                return true;
        }
        // Items not matched above fall through to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
