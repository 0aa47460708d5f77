/*
 * Follows SplashActivity to its next screen: without storage permission it starts IntroActivity,
 * with it MainActivity, and it finishes in both cases. The second test then builds MainActivity
 * from the captured intent and checks the tab titles and the fragment class behind each tab.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.material.tabs.TabLayout;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities.IntroActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities.MainActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities.SplashActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.fragments.DirectMessageFragment;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.fragments.DownloadsFragment;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.fragments.SpaceProblemFragment;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.fragments.StatusFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends TestSupport {

    @Test
    public void splashWithoutStoragePermissionOpensTheIntro() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // awaitNextActivity waits for the splash's next started activity instead of reading it at
        // once.
        Intent next = awaitNextActivity(splash);
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWithStoragePermissionReachesMainScreenWithItsFourTabs() {
        // Granting before the splash is built lets its permission check pass.
        grantStorage();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = awaitNextActivity(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Building from the captured intent gives MainActivity the same extras the splash passed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TabLayout tabs = main.tablayout;
        // The other tests rely on this tab order: 0 Status, 1 Downloads, 3 Storage.
        String[] titles = {"Status", "Downloads", "Direct message", "Storage"};
        Class<?>[] pages = {StatusFragment.class, DownloadsFragment.class, DirectMessageFragment.class, SpaceProblemFragment.class};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            // The adapter must return a fragment of the matching class for each index, not just a
            // titled tab.
            assertEquals(pages[i], main.mAdapter.getItem(i).getClass());
        }
    }
}
