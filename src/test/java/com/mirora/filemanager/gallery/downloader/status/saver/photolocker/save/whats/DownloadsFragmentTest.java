/*
 * Exercises the Downloads tab of a launched MainActivity under Robolectric: files are created with
 * file(), tab 1 is selected, and each test waits for the fragment's files list to reach a given
 * size before using rows of rvDownloads. In each list checked here, index 0 is a header entry, so
 * saved files start at index 1. The tests cover the long-press dialog, rebinding a row while a
 * video duration read is pending, deleting several rows at once, and the swap from the empty view
 * to the grid.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities.MainActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities.SlideShowActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters.DownloadsAdapter;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters.StatusAdapter;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.fragments.DownloadsFragment;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.fragments.StatusFragment;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.widgets.Dialogs;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class DownloadsFragmentTest extends TestSupport {

    /**
     * Polls until files holds rows entries, header included, and fails the test if that size never
     * arrives.
     */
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
        // new.jpg, given the larger third argument, comes before old.mp4, so index 2 below is
        // old.mp4.
        assertEquals("[Downloaded WhatsApp Stories, new.jpg, old.mp4]", names(downloads.files));

        View row = ((DownloadsAdapter.StatusHolder) holder(downloads.rvDownloads, 2)).itemView;
        row.performLongClick();
        assertEquals(View.GONE, Dialogs.INSTANCE.mDialog.findViewById(R.id.llDownload).getVisibility());
        click(Dialogs.INSTANCE.mDialog.findViewById(R.id.llShare));
        // The started intent carries the actual share intent in EXTRA_INTENT.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());

        action(row, R.id.llDelete);
        click(Dialogs.INSTANCE.mDialog.findViewById(R.id.btnYes));
        assertFalse(older.exists());
        assertEquals("[Downloaded WhatsApp Stories, new.jpg]", names(downloads.files));

        // Row 1 is now new.jpg; its captured slide-show intent is replayed into a real
        // SlideShowActivity, whose page dialog also hides download.
        click(holder(downloads.rvDownloads, 1).itemView);
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        SlideShowActivity slides = Robolectric.buildActivity(SlideShowActivity.class, intent).setup().get();
        click(SlideShowActivityTest.page(slides, "new.jpg").findViewById(R.id.imgDisplay));
        assertEquals(View.GONE, Dialogs.INSTANCE.mDialog.findViewById(R.id.llDownload).getVisibility());
    }

    @Test
    public void aRowBoundAgainBeforeAVideoDurationArrivesKeepsItsImageAndADeleteOfSeveralRowsTakesThoseRows() throws Exception {
        File video = file("Statuses/v.mp4", 10, 1_000_000L);
        file("Statuses/a.jpg", 10, 2_000_000L);
        file("Statuses/b.jpg", 10, 3_000_000L);
        // A 90500 ms duration is 90.5 seconds, expected as 01:30 with the half second dropped.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(video)), MediaMetadataRetriever.METADATA_KEY_DURATION, "90500");
        DownloadsFragment downloads = openDownloadsTab(launchMain(), 4);
        DownloadsAdapter.StatusHolder clip = holder(downloads.rvDownloads, 3);
        assertTrue(idleUntil(() -> clip.tvDuration.getText().toString().equals("01:30")));
        DownloadsAdapter.StatusHolder image = holder(downloads.rvDownloads, 1);
        // Binding the image row to the video and straight back starts a duration read that is
        // still pending; after settle(500) the row must still have its video icon hidden.
        image.bind(downloads.files.get(3));
        image.bind(downloads.files.get(1));
        settle(500);
        assertEquals(View.GONE, image.rlVideoIcon.getVisibility());

        // Positions 1 and 2 are the two images, and only v.mp4 remains, so each given row is
        // removed rather than a neighbour shifted into its place.
        downloads.mAdapter.delete(new ArrayList<>(Arrays.asList(1, 2)));
        assertEquals("[Downloaded WhatsApp Stories, v.mp4]", names(downloads.files));
    }

    @Test
    public void withoutSavedStatusesShowsTheNoDataViewThenTheGridOnceAStatusIsDownloaded() throws Exception {
        file(StatusFragmentTest.STATUSES + "a.jpg", 10, 1_000_000L);
        MainActivity main = launchMain();
        DownloadsFragment downloads = openDownloadsTab(main, 1);
        // Only a status source exists, so the list is just the header and the no-data view
        // replaces the grid.
        assertTrue(idleUntil(() -> downloads.llNoData.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, downloads.rvDownloads.getVisibility());

        main.viewPager.setCurrentItem(0);
        // Index 2 of the status list is a.jpg after its header and ad entries; downloading it and
        // returning to tab 1 makes two rows.
        action(((StatusAdapter.StatusHolder) holder(((StatusFragment) main.mAdapter.getItem(0)).rvStatus, 2)).cvMain, R.id.llDownload);
        main.viewPager.setCurrentItem(1);
        assertTrue(idleUntil(() -> downloads.files.size() == 2));
        assertEquals(View.VISIBLE, downloads.rvDownloads.getVisibility());
        assertEquals(View.GONE, downloads.llNoData.getVisibility());
    }
}
