/*
 * Asks for storage permission when allow is tapped, and handles the answer in
 * onRequestPermissionsResult. If the permission is now held, it opens the main screen and closes
 * this one. Otherwise it shows a denial dialog whose action runs the same request again, so the
 * user can keep retrying until it is granted.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.OnClick;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.base.BaseActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.widgets.Dialogs;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.PermissionUtil;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.StackManager;

/**
 * Explains why the app needs storage and asks for it. Granted opens the main screen; denied
 * explains again and offers to ask once more.
 */
public class IntroActivity extends BaseActivity {
    /**
     * Set in onGetReady and used as the context for the request, the dialog and the navigation.
     */
    public IntroActivity mCurrentActivity;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_intro;
    }

    @Override
    public void onGetReady(Bundle savedState) {
        mCurrentActivity = this;
    }

    @OnClick(R.id.btnAllow)
    public void onClick(View view) {
        requestStoragePermission();
    }

    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(mCurrentActivity, PermissionUtil.STORAGE_PERMISSIONS, SplashActivity.ALL_PERMISSIONS_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results with any other request code are ignored; only the code sent by
        // requestStoragePermission is handled.
        if (requestCode != SplashActivity.ALL_PERMISSIONS_REQUEST) return;
        // Rereads the current permission state instead of looking at grantResults.
        if (PermissionUtil.hasStoragePermission(mCurrentActivity)) {
            StackManager.startMainActivity(mCurrentActivity);
            finish();
        } else {
            Dialogs.INSTANCE.showPermissionDeniedDialog(mCurrentActivity, getString(R.string.permission_needed), this::requestStoragePermission);
        }
    }
}
