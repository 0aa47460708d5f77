/*
 * Tests WhatsAppMediaActivity, whose five pager tabs are MediaFragment grids over folders under
 * WhatsApp/Media in the shared test storage. The tests cover tab titles, file-type icons, video
 * badges and durations, and rebinding a reused tile. They also cover refreshing without
 * duplicates, opening the slide show, the empty state, and the long-press selection mode with
 * share, delete and its ways of closing. open() grants storage before building the activity. tab()
 * waits until a fragment's load has finished with the expected count. indexOf() and tile() find a
 * file's row by name, since the fragment decides the order.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.Menu;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.models.FileModel;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities.SlideShowActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities.WhatsAppMediaActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters.ImageAdapterNew;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.fragments.MediaFragment;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.widgets.Dialogs;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.ResultIPC;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class WhatsAppMediaActivityTest extends TestSupport {
    /**
     * Relative to FileUtility.ROOT_PATH; file names are appended directly after the slash.
     */
    public static final String IMAGES = "WhatsApp/Media/WhatsApp Images/";

    private WhatsAppMediaActivity open() {
        grantStorage();
        return Robolectric.buildActivity(WhatsAppMediaActivity.class).setup().get();
    }

    /**
     * All three conditions must hold, so a list still being loaded, or a spinner still showing, is
     * never read as finished.
     */
    private static MediaFragment tab(WhatsAppMediaActivity media, int position, int files) {
        MediaFragment tab = (MediaFragment) media.mAdapter.getItem(position);
        assertTrue(idleUntil(() -> tab.fileList != null && tab.fileList.size() == files && tab.progressBar.getVisibility() == View.GONE));
        return tab;
    }

    /**
     * Returns -1 for a missing name; holder() would then wait its full 10 s and return null.
     */
    private static int indexOf(MediaFragment tab, String name) {
        for (int i = 0; i < tab.fileList.size(); i++) if (tab.fileList.get(i).getName().equals(name)) return i;
        return -1;
    }

    private static View tile(MediaFragment tab, String name) {
        return ((ImageAdapterNew.ViewHolderImage) holder(tab.rvItems, indexOf(tab, name))).itemView;
    }

    @Test
    public void fiveTabsOfMediaGridsThatRefreshWithoutDoublingAndOpenTheSlideShowAtTheTappedTile() throws Exception {
        // Modification times from 1000 to 5000 ms give each file a distinct place in newest-first
        // order.
        file(IMAGES + "i1.jpg", 10, 1000);
        file(IMAGES + "notes.pdf", 10, 2000);
        file(IMAGES + "Sent/s1.jpg", 10, 3000);
        File video = file("WhatsApp/Media/WhatsApp Video/v1.mp4", 10, 4000);
        file("WhatsApp/Media/WhatsApp Stickers/st.webp", 10, 5000);
        // Registers a 90500 ms duration for the video's data source. The grid should show it as
        // 01:30, since 90.5 s is 1 minute and 30 whole seconds.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(video)), MediaMetadataRetriever.METADATA_KEY_DURATION, "90500");
        WhatsAppMediaActivity media = open();
        String[] titles = {"WhatsApp Images", "Sent Images", "WhatsApp Videos", "Sent Videos", "WhatsApp Stickers"};
        for (int i = 0; i < titles.length; i++) assertEquals(titles[i], media.tablayout.getTabAt(i).getText().toString());

        MediaFragment images = tab(media, 0, 3);
        ImageAdapterNew.ViewHolderImage pdf = holder(images.rvItems, indexOf(images, "notes.pdf"));
        // A PDF tile shows the ic_pdf drawable instead of a thumbnail.
        assertEquals(R.drawable.ic_pdf, shadowOf(pdf.ivImage.getDrawable()).getCreatedFromResId());
        // The photo's holder is kept so it can be rebound below.
        ImageAdapterNew.ViewHolderImage photo = holder(images.rvItems, indexOf(images, "i1.jpg"));
        media.viewPager.setCurrentItem(2);
        MediaFragment videos = tab(media, 2, 1);
        ImageAdapterNew.ViewHolderImage clip = holder(videos.rvItems, 0);
        assertEquals(View.VISIBLE, clip.rlVideoIcon.getVisibility());
        // The duration arrives after the bind, so the test idles until the text appears.
        assertTrue(idleUntil(() -> clip.tvDuration.getText().toString().equals("01:30")));
        // a tile bound again before its video's duration arrives shows only its own image
        photo.bind(videos.fileList.get(0));
        photo.bind(images.fileList.get(indexOf(images, "i1.jpg")));
        // Half a second lets any pending duration load for the video deliver, so a late write onto
        // the reused tile would show.
        settle(500);
        assertEquals(View.GONE, photo.rlVideoIcon.getVisibility());
        assertEquals("", photo.tvDuration.getText().toString());
        // Tab 4 holds the sticker folder's webp.
        assertEquals("st.webp", tab(media, 4, 1).fileList.get(0).getName());

        // i2.jpg is the newest file, at 6000 ms.
        file(IMAGES + "i2.jpg", 10, 6000);
        refresh(images);
        // Four entries rather than seven or more shows that a refresh replaces the list instead of
        // appending to it.
        tab(media, 0, 4);

        media.viewPager.setCurrentItem(0);
        // The index is taken after the refresh, since i2.jpg now comes before i1.jpg.
        int tapped = indexOf(images, "i1.jpg");
        click(tile(images, "i1.jpg"));
        // The slide show is started for a result.
        Intent slides = shadowOf(media).getNextStartedActivityForResult().intent;
        assertEquals(SlideShowActivity.class.getName(), slides.getComponent().getClassName());
        assertEquals(tapped, slides.getIntExtra("position", -1));
        // The file list travels through ResultIPC, keyed by the int in the bigdata:synccode extra,
        // and its entry at the tapped index must be the tapped file.
        assertEquals("i1.jpg", ((FileModel) ((ArrayList<?>) ResultIPC.get().getLargeData(slides.getIntExtra("bigdata:synccode", 0))).get(tapped)).getName());
    }

    /**
     * Pulls the grid down as the user does to reload it.
     */
    private static void refresh(MediaFragment tab) throws Exception {
        // The listener has no public getter, so it is read from the private field and called as a
        // pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(tab.swipeRefresh)).onRefresh();
    }

    @Test
    public void emptyTabShowsTheNoDataViewUntilARefreshFindsFiles() throws Exception {
        WhatsAppMediaActivity media = open();
        // An empty folder must still finish loading, with zero entries, before the no-data view is
        // checked.
        MediaFragment images = tab(media, 0, 0);
        assertEquals(View.VISIBLE, images.llNoData.getVisibility());
        file(IMAGES + "a.jpg", 10, 1000);
        refresh(images);
        // After the refresh finds a.jpg, the no-data view is hidden.
        tab(media, 0, 1);
        assertEquals(View.GONE, images.llNoData.getVisibility());
    }

    @Test
    public void longPressStartsASelectionModeThatTabsAndBackClose() throws Exception {
        file(IMAGES + "a.jpg", 10, 1000);
        File b = file(IMAGES + "b.jpg", 10, 2000);
        file(IMAGES + "c.jpg", 10, 3000);
        WhatsAppMediaActivity media = open();
        MediaFragment images = tab(media, 0, 3);

        // A long press starts the action mode; its title is selected count over total, here 1/3.
        tile(images, "a.jpg").performLongClick();
        assertEquals("1/3", images.getActionMode().getTitle().toString());
        Menu menu = menu(images);
        // With one file selected, all four actions are offered.
        assertTrue(menu.findItem(R.id.action_delete).isVisible() && menu.findItem(R.id.action_share).isVisible());
        assertTrue(menu.findItem(R.id.action_details).isVisible() && menu.findItem(R.id.action_rename).isVisible());
        // In selection mode a tap toggles selection instead of opening the slide show; with two
        // files selected, details and rename are hidden.
        click(tile(images, "b.jpg"));
        assertEquals("2/3", images.getActionMode().getTitle().toString());
        assertFalse(menu(images).findItem(R.id.action_details).isVisible());
        assertFalse(menu(images).findItem(R.id.action_rename).isVisible());

        // Both selected files go out in one ACTION_SEND_MULTIPLE with two streams.
        actionItem(images, R.id.action_share);
        Intent share = shadowOf(media).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        // Confirming the delete removes a.jpg and b.jpg, leaves only c.jpg and ends the selection
        // mode.
        actionItem(images, R.id.action_delete);
        click(Dialogs.INSTANCE.mDialog.findViewById(R.id.btnYes));
        assertFalse(b.exists());
        assertEquals(1, images.fileList.size());
        assertNull(images.getActionMode());

        tile(images, "c.jpg").performLongClick();
        // Switching tabs ends the selection mode.
        media.viewPager.setCurrentItem(1);
        assertNull(images.getActionMode());
        media.viewPager.setCurrentItem(0);
        tile(images, "c.jpg").performLongClick();
        // Back first closes the selection mode without finishing the activity.
        media.onBackPressed();
        assertNull(images.getActionMode());
        assertFalse(media.isFinishing());
        // On another tab, back returns to tab 0, and only a back press on tab 0 finishes the
        // activity.
        media.viewPager.setCurrentItem(3);
        media.onBackPressed();
        assertEquals(0, media.viewPager.getCurrentItem());
        assertFalse(media.isFinishing());
        media.onBackPressed();
        assertTrue(media.isFinishing());
    }

    static Menu menu(MediaFragment tab) {
        return tab.getActionMode().getMenu();
    }

    static void actionItem(MediaFragment tab, int id) {
        // Flags 0 run the item's action as a tap on it would.
        menu(tab).performIdentifierAction(id, 0);
    }
}
