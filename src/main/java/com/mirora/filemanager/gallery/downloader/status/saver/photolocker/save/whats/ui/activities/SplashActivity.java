package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.base.BaseActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.PermissionUtil;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.StackManager;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.Utils;

/**
 * SplashActivity class is showing the initial screen when app is launched.
 * After a short delay it checks the storage permission
 * and redirects to the intro or the main activity.
 */
public class SplashActivity extends BaseActivity {
    public static final int ALL_PERMISSIONS_REQUEST = 1024;
    public SplashActivity mCurrentActivity;
    public ObjectAnimator animator;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    public void onGetReady(Bundle savedState) {
        mCurrentActivity = this;
        Utils.hideStatusBar(getWindow(), true);

        // The 500 ms wait runs on a worker thread so the splash layout can draw first. The next
        // step is posted back with runOnUiThread because starting activities and calling finish()
        // belong on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    public void run() {
                        proceed(SplashActivity.this);
                    }
                });


            }
        }).start();
    }

    private void openMainScreen() {
        StackManager.startMainActivity(mCurrentActivity);

    }


    /**
     * Opens the intro screen when the storage permission is missing on
     * Android 6.0 and above, otherwise the main screen, then closes the splash.
     */
    private void decideNext() {
        // Storage is a runtime permission only from API 23. Below that it is granted at install,
        // so the main screen opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtil.hasStoragePermission(mCurrentActivity)) {
                StackManager.startIntroActivity(mCurrentActivity);
            } else {
                openMainScreen();
            }
        } else {
            openMainScreen();
        }
        // The splash finishes after either screen is started, so Back from the next screen does
        // not return here.
        finish();
    }


    public static void proceed(SplashActivity activity) {
        activity.decideNext();
    }

    private void initAnimation() {

        decideNext();

    }


}
