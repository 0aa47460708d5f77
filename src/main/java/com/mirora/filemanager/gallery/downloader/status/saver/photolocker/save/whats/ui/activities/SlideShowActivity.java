/*
 * SlideShowAdapter reports taps back here through FileActionCallback. Every action reads the file
 * at the pager's current item, so fileList and the pager's index must stay in step. Delete removes
 * the file from disk and then from the list. Download waits until the interstitial is closed, then
 * copies the file into the downloaded-status folder and flags both the model and the preferences.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ads.AdUtils;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.listeners.FileActionCallback;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.models.FileModel;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.sharedPref.AppPreferences;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters.SlideShowAdapter;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.base.BaseActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.widgets.Dialogs;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.FileUtility;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.ResultIPC;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.Utils;

import java.io.File;
import java.util.ArrayList;

/**
 * Pages through the list its opener left in ResultIPC, starting at "position". Tapping an image
 * offers share, delete and, with "show_download", download. After a delete it returns a result
 * with an Intent, so the opener reloads.
 */
public class SlideShowActivity extends BaseActivity implements FileActionCallback {
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    public SlideShowActivity mCurrentActivity;
    /**
     * Typed as Object, so entries other than FileModel can appear; getCurrentFile casts the
     * current entry.
     */
    public ArrayList<Object> fileList;
    public SlideShowAdapter mAdapter;
    public boolean showDownload;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_slide_show;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onGetReady(Bundle savedState) {
        mCurrentActivity = this;
        // The list travels through ResultIPC under the int sync code in the extra, not inside the
        // intent; with no extra the code is 0.
        fileList = (ArrayList<Object>) ResultIPC.get().getLargeData(getIntent().getIntExtra("bigdata:synccode", 0));
        showDownload = getIntent().getBooleanExtra("show_download", false);
        mAdapter = new SlideShowAdapter(fileList);
        mAdapter.setCallback(this);
        viewPager.setAdapter(mAdapter);
        // false jumps straight to the start page with no slide animation; with no extra, page 0 is
        // shown.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0), false);
    }

    /**
     * The file on the page shown now; taps come only from file pages, never from ad pages.
     */
    private FileModel getCurrentFile() {
        return (FileModel) fileList.get(viewPager.getCurrentItem());
    }

    @Override
    public void onFileClick(int position, View view) {
        // Only moves the pager; position is the adapter's page index.
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onImageClick() {
        Dialogs.INSTANCE.showActionsDialog(mCurrentActivity, showDownload, this);
    }

    @Override
    public void onShareClick() {
        FileUtility.shareFile(mCurrentActivity, getCurrentFile().getPath());
    }

    @Override
    public void onDeleteClick() {
        Dialogs.INSTANCE.showConfirmationDialog(mCurrentActivity, () -> {
            // The index is read before the delete, so the list entry removed is the file just
            // deleted from disk.
            int position = viewPager.getCurrentItem();
            FileUtility.deleteFile(getCurrentFile().getPath());
            fileList.remove(position);
            mAdapter.notifyDataSetChanged();
            // RESULT_OK with an empty Intent is set on every delete, not only the last one, so the
            // opener learns of any change.
            setResult(RESULT_OK, new Intent());
            // With nothing left to show, the screen closes and the result has already been set.
            if (fileList.isEmpty()) finish();
        });
    }

    @Override
    public void onDownloadClick() {
        // The model is taken before the ad, so the file saved is the one on screen at the tap,
        // even if the page changes while the ad is up.
        FileModel model = getCurrentFile();
        AdUtils.getInstance().showInterstitial(() -> {
            File savedFile = new File(FileUtility.PATH_DOWNLOADED_STATUS + "/" + model.getName());
            // A file with the same name already in the folder counts as downloaded, and nothing is
            // copied.
            if (savedFile.exists()) {
                Utils.toastShort(mCurrentActivity, "Already downloaded");
            } else {
                FileUtility.copyFile(new File(model.getPath()), savedFile);
                Utils.toastShort(mCurrentActivity, "Status downloaded");
                model.setDownloaded(true);
                // Sets the preference flag so a list that reads it can reload and show the new
                // download.
                AppPreferences.setRefreshNeeded(true);
            }
        });
    }
}
