package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities.MainActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities.SlideShowActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters.DownloadsAdapter;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters.StatusAdapter;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.fragments.DownloadsFragment;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.fragments.StatusFragment;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.widgets.Dialogs;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadsFragmentTest extends TestSupport {

    private DownloadsFragment openDownloadsTab(MainActivity main, int rows) {
        main.viewPager.setCurrentItem(1);
        DownloadsFragment downloads = (DownloadsFragment) main.mAdapter.getItem(1);
        assertTrue(idleUntil(() -> downloads.files.size() == rows));
        return downloads;
    }

    @Test
    public void gridOfSavedStatusesSharesAndDeletesOnLongPressAndOpensTheSlideShowWithoutDownload() throws Exception {
        File older = file("Statuses/old.mp4", 10, 1_000_000L);
        file("Statuses/new.jpg", 10, 2_000_000L);
        MainActivity main = launchMain();
        DownloadsFragment downloads = openDownloadsTab(main, 3);
        assertEquals("[Downloaded WhatsApp Stories, new.jpg, old.mp4]", names(downloads.files));

        View row = ((DownloadsAdapter.StatusHolder) holder(downloads.rvDownloads, 2)).itemView;
        row.performLongClick();
        assertEquals(View.GONE, Dialogs.INSTANCE.mDialog.findViewById(R.id.llDownload).getVisibility());
        click(Dialogs.INSTANCE.mDialog.findViewById(R.id.llShare));
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());

        action(row, R.id.llDelete);
        click(Dialogs.INSTANCE.mDialog.findViewById(R.id.btnYes));
        assertFalse(older.exists());
        assertEquals("[Downloaded WhatsApp Stories, new.jpg]", names(downloads.files));

        click(holder(downloads.rvDownloads, 1).itemView);
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        SlideShowActivity slides = Robolectric.buildActivity(SlideShowActivity.class, intent).setup().get();
        click(SlideShowActivityTest.page(slides, "new.jpg").findViewById(R.id.imgDisplay));
        assertEquals(View.GONE, Dialogs.INSTANCE.mDialog.findViewById(R.id.llDownload).getVisibility());
    }

    @Test
    public void withoutSavedStatusesShowsTheNoDataViewThenTheGridOnceAStatusIsDownloaded() throws Exception {
        file(StatusFragmentTest.STATUSES + "a.jpg", 10, 1_000_000L);
        MainActivity main = launchMain();
        DownloadsFragment downloads = openDownloadsTab(main, 1);
        assertTrue(idleUntil(() -> downloads.llNoData.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, downloads.rvDownloads.getVisibility());

        main.viewPager.setCurrentItem(0);
        action(((StatusAdapter.StatusHolder) holder(((StatusFragment) main.mAdapter.getItem(0)).rvStatus, 2)).cvMain, R.id.llDownload);
        main.viewPager.setCurrentItem(1);
        assertTrue(idleUntil(() -> downloads.files.size() == 2));
        assertEquals(View.VISIBLE, downloads.rvDownloads.getVisibility());
        assertEquals(View.GONE, downloads.llNoData.getVisibility());
    }
}
