/*
 * Checks MainActivity's options menu and the Downloads tab's refresh flag. The menu test opens
 * media, browse and help in turn, and builds each started activity from its intent to check the
 * title. The refresh test saves a file directly on disk and shows that it reaches the list once
 * the AppPreferences flag is set and the tab becomes visible.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.sharedPref.AppPreferences;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities.BrowseActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities.MainActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities.WhatsAppMediaActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.fragments.DownloadsFragment;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.widgets.Dialogs;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.FileUtility;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends TestSupport {

    @Test
    public void menuOpensWhatsAppMediaBrowseOnTheWhatsAppFolderAndHelp() {
        MainActivity main = launchMain();

        shadowOf(main).clickMenuItem(R.id.action_media);
        Intent media = shadowOf(main).getNextStartedActivity();
        assertEquals(WhatsAppMediaActivity.class.getName(), media.getComponent().getClassName());
        assertEquals(main.getString(R.string.nav_whatsapp_media), Robolectric.buildActivity(WhatsAppMediaActivity.class, media).setup().get().getTitle());

        shadowOf(main).clickMenuItem(R.id.action_browse);
        Intent browse = shadowOf(main).getNextStartedActivity();
        assertEquals(BrowseActivity.class.getName(), browse.getComponent().getClassName());
        // Browse receives its start folder in the path extra.
        assertEquals(FileUtility.PATH_WHATSAPP_BASE, browse.getStringExtra("path"));
        assertEquals("WhatsApp", Robolectric.buildActivity(BrowseActivity.class, browse).setup().get().getTitle());

        shadowOf(main).clickMenuItem(R.id.action_help);
        assertTrue(Dialogs.INSTANCE.isShowing());
        // isShown needs the view and all its parents visible, so the last step must be laid out in
        // the open dialog.
        assertTrue(Dialogs.INSTANCE.mDialog.findViewById(R.id.tvStepSeven).isShown());
    }

    @Test
    public void downloadsTabReloadsWhenItBecomesVisibleWithTheRefreshFlagSet() throws Exception {
        MainActivity main = launchMain();
        DownloadsFragment downloads = (DownloadsFragment) main.mAdapter.getItem(1);
        // Waits for the first load, which holds only the header entry.
        settle(500);
        assertEquals(1, downloads.files.size());
        File saved = new File(FileUtility.PATH_DOWNLOADED_STATUS, "saved.jpg");
        saved.getParentFile().mkdirs();
        // The file is created directly on disk, not through the app, so the list learns of it only
        // through a reload.
        assertTrue(saved.createNewFile());

        // The flag is set before the tab is shown; selecting tab 1 then reloads the list and
        // clears the flag.
        AppPreferences.setRefreshNeeded(true);
        main.viewPager.setCurrentItem(1);
        assertTrue(idleUntil(() -> downloads.files.size() == 2));
        // The new file follows the header at index 1.
        assertEquals(saved.getPath(), downloads.files.get(1).getPath());
        assertFalse(AppPreferences.isRefreshNeeded());
    }
}
