/*
 * Tests the status tab, page 0 of MainActivity's adapter, against files written under
 * WhatsApp/Media/.Statuses in the shared test storage. The tests cover row order and ad slots,
 * holder kinds after a delete, the empty state, and the long-press sheet's download, share and
 * delete. Each test writes files with TestSupport.file, then openStatusTab launches the main
 * screen and idles until filesList reaches the expected row count. That count includes the header
 * and ad-slot rows, and a row's index in filesList is also its adapter position in rvStatus.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.models.FileModel;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.sharedPref.AppPreferences;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities.MainActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters.HeaderHolder;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters.StatusAdapter;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.fragments.StatusFragment;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.widgets.Dialogs;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.FileUtility;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StatusFragmentTest extends TestSupport {
    /**
     * Relative to FileUtility.ROOT_PATH; the trailing slash lets file names be appended directly.
     */
    public static final String STATUSES = "WhatsApp/Media/.Statuses/";

    /**
     * The row count includes non-file rows: two statuses give 4 rows, namely the header, an ad
     * slot and the two files; the assertion fails if the count is not reached within 10 s.
     */
    private StatusFragment openStatusTab(int rows) {
        MainActivity main = launchMain();
        StatusFragment status = (StatusFragment) main.mAdapter.getItem(0);
        assertTrue(idleUntil(() -> status.filesList.size() == rows));
        return status;
    }

    @Test
    public void listsTheStatusesNewestFirstAfterTheHeaderWithAnAdSlotBeforeTheFirstAndAfterEveryFifth() throws Exception {
        // Odd numbers get .jpg and even ones .mp4, and s7 is modified last, at 7,000,000 ms. The
        // .nomedia file and notes.txt must be left out: 7 statuses plus the header and 2 ad slots
        // make 10 rows.
        for (int i = 1; i <= 7; i++) file(STATUSES + "s" + i + (i % 2 == 0 ? ".mp4" : ".jpg"), 10, 1_000_000L * i);
        file(STATUSES + ".nomedia", 0, 0);
        file(STATUSES + "notes.txt", 10, 9_000_000L);
        StatusFragment status = openStatusTab(10);

        // Ad slots sit at position 1, before the newest status, and at position 7, after the fifth
        // status (s3).
        assertEquals("[Available WhatsApp Stories, NATIVE_AD_SETUP, s7.jpg, s6.mp4, s5.jpg, s4.mp4, s3.jpg, NATIVE_AD_SETUP, s2.mp4, s1.jpg]", names(status.filesList));
        assertEquals(View.GONE, status.llNoData.getVisibility());
        // Position 3 holds s6.mp4, the newest video, whose holder shows VIDEO as its name and a
        // visible play icon.
        StatusAdapter.StatusHolder video = holder(status.rvStatus, 3);
        assertEquals("VIDEO", video.tvName.getText().toString());
        assertEquals(View.VISIBLE, video.ivPlayIcon.getVisibility());
    }

    @Test
    @Config(qualifiers = "h1000dp") // every row on screen, as on a tall phone
    public void deletingTheNewestOfSevenStatusesLeavesEachRowInAHolderOfItsKind() throws Exception {
        for (int i = 1; i <= 7; i++) file(STATUSES + "s" + i + ".jpg", 10, 1_000_000L * i);
        StatusFragment status = openStatusTab(10);
        // Position 2 is s7.jpg, the newest; the sheet's delete only asks, and the dialog's yes
        // button deletes.
        action(((StatusAdapter.StatusHolder) holder(status.rvStatus, 2)).cvMain, R.id.llDelete);
        click(Dialogs.INSTANCE.mDialog.findViewById(R.id.btnYes));

        // After the removal the second ad slot still follows the fifth remaining status (now s2
        // comes after it), and the list shrinks from 10 to 9 rows.
        assertEquals("[Available WhatsApp Stories, NATIVE_AD_SETUP, s6.jpg, s5.jpg, s4.jpg, s3.jpg, NATIVE_AD_SETUP, s2.jpg, s1.jpg]", names(status.filesList));
        for (int i = 0; i < status.filesList.size(); i++) {
            Object row = status.filesList.get(i);
            // Position 0 expects the header holder, String rows an ad holder and file rows a
            // StatusHolder, so rows that shifted up after the delete must have been rebound with
            // the view type of their new content.
            assertEquals(i == 0 ? HeaderHolder.class : row instanceof String ? StatusAdapter.NativeAdHolder.class : StatusAdapter.StatusHolder.class, holder(status.rvStatus, i).getClass());
        }
    }

    @Test
    public void withoutStatusesShowsTheNoDataView() {
        // One row means only the header is listed.
        StatusFragment status = openStatusTab(1);
        // Waits for the no-data view while the looper runs, instead of asserting it at once.
        assertTrue(idleUntil(() -> status.llNoData.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, status.rvStatus.getVisibility());
    }

    @Test
    public void longPressDownloadsOnceSharesThroughTheProviderAndDeletesAfterConfirming() throws Exception {
        // An odd size, so the copy's length shows the bytes were really copied.
        File status = file(STATUSES + "a.jpg", 1234, 2_000_000L);
        file(STATUSES + "b.mp4", 10, 1_000_000L);
        // Four rows: header, ad slot, a.jpg (newer at 2,000,000 ms), then b.mp4.
        StatusFragment fragment = openStatusTab(4);
        View row = ((StatusAdapter.StatusHolder) holder(fragment.rvStatus, 2)).cvMain;

        action(row, R.id.llDownload);
        File saved = new File(FileUtility.PATH_DOWNLOADED_STATUS, "a.jpg");
        assertEquals(1234, saved.length());
        assertEquals("Status downloaded", ShadowToast.getTextOfLatestToast());
        // A download sets the preferences' refresh-needed flag.
        assertTrue(AppPreferences.isRefreshNeeded());
        assertFalse(Dialogs.INSTANCE.isShowing());
        // Downloading the same status again only reports that it exists.
        action(row, R.id.llDownload);
        assertEquals("Already downloaded", ShadowToast.getTextOfLatestToast());

        action(row, R.id.llShare);
        // The share goes through a chooser, whose started intent carries the ACTION_SEND intent in
        // EXTRA_INTENT.
        Intent share = shadowOf(fragment.getActivity()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file leaves as a content URI of the app's provider authority rather than a file
        // path.
        assertEquals("com.mirora.filemanager.gallery.downloader.status.saver.photolocker.bilal.whatsmanager.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/a.jpg"));

        action(row, R.id.llDelete);
        // The sheet's delete only opens the confirmation, so the file is still there.
        assertTrue(status.exists());
        click(Dialogs.INSTANCE.mDialog.findViewById(R.id.btnYes));
        assertFalse(status.exists());
        // b.mp4 moves up to position 2, leaving header, ad slot and b.mp4.
        assertEquals("b.mp4", ((FileModel) fragment.filesList.get(2)).getName());
        assertEquals(3, fragment.filesList.size());
    }
}
